/*
 * Describes a car brand that Android can pass as a Parcel and that the indexablerv library can
 * index through IndexableEntity. writeToParcel and the Parcel constructor move ten fields in one
 * fixed order, and CREATOR rebuilds instances from that stream. The IndexableEntity methods read
 * and overwrite brandName and initials, the same values the getters return.
 */
package com.elsatix.carunion.bean.mh;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

public class MHCarBrand implements Parcelable,IndexableEntity{
    private String peccancyPrice;
    private String brandName;
    private String creator;
    private String createTime;
    private String initials;
    private String modifier;
    private int brandId;
    private String remark;
    private String vehicleLogoUrl;
    private String tableName;

    /**
     * Only the name and id are set; every other String stays null and is written as null if the
     * brand is parcelled.
     */
    public MHCarBrand(String brandName, int brandId) {
        this.brandName = brandName;
        this.brandId = brandId;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, with brandId as the seventh
     * value read by readInt. Adding, removing or reordering a field on one side only shifts every
     * later value into the wrong field.
     */
    protected MHCarBrand(Parcel in) {
        peccancyPrice = in.readString();
        brandName = in.readString();
        creator = in.readString();
        createTime = in.readString();
        initials = in.readString();
        modifier = in.readString();
        brandId = in.readInt();
        remark = in.readString();
        vehicleLogoUrl = in.readString();
        tableName = in.readString();
    }

    /**
     * Parcelable needs a public static field named CREATOR. newArray returns an array of the given
     * size whose slots are all null.
     */
    public static final Creator<MHCarBrand> CREATOR = new Creator<MHCarBrand>() {
        @Override
        public MHCarBrand createFromParcel(Parcel in) {
            return new MHCarBrand(in);
        }

        @Override
        public MHCarBrand[] newArray(int size) {
            return new MHCarBrand[size];
        }
    };

    public String getPeccancyPrice() {
        return peccancyPrice;
    }

    public void setPeccancyPrice(String peccancyPrice) {
        this.peccancyPrice = peccancyPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVehicleLogoUrl() {
        return vehicleLogoUrl;
    }

    public void setVehicleLogoUrl(String vehicleLogoUrl) {
        this.vehicleLogoUrl = vehicleLogoUrl;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(peccancyPrice);
        parcel.writeString(brandName);
        parcel.writeString(creator);
        parcel.writeString(createTime);
        parcel.writeString(initials);
        parcel.writeString(modifier);
        parcel.writeInt(brandId);
        parcel.writeString(remark);
        parcel.writeString(vehicleLogoUrl);
        parcel.writeString(tableName);
    }

    @Override
    public String getFieldIndexBy() {
        return this.brandName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Overwrites brandName itself, so a value written here replaces the name that getBrandName
        // returns.
        this.brandName=indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Stores the given pinyin in initials, replacing any initials set earlier or read from a
        // Parcel.
        this.initials=pinyin;
    }

}
