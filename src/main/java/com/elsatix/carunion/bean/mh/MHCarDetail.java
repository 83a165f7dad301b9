/*
 * Carries one vehicle's identifiers and descriptive fields, all as Strings, and lets them cross
 * Android component boundaries as a Parcel. The only constructor reads a Parcel, so in this code
 * an instance comes from CREATOR and is then changed through setters. writeToParcel and that
 * constructor handle the fourteen fields in the same order, which keeps each value in its own
 * field after the round trip.
 */
package com.elsatix.carunion.bean.mh;

import android.os.Parcel;
import android.os.Parcelable;

public class MHCarDetail implements Parcelable {
    private String id; //#车辆ID
    private String hwId; //#华为ID
    private String plateNumber; //#车牌号码
    private String vin; //#车辆识别代码（车架号）
    /**
     * The brand, style and model ids are Strings here, while MHCarBrand holds brandId as an int.
     * Matching a detail to a brand needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String brand_id; //#车辆品牌ID
    private String style_id; //#车辆类型ID
    private String model_id; //#车辆型号ID
    /**
     * modelStr, styleStr and brandStr sit beside model_id, style_id and brand_id, but nothing here
     * keeps a text and its id in agreement when a setter changes one.
     */
    private String modelStr;//车辆型号
    private String styleStr;//车辆类型
    private String brandStr;//车辆品牌
    private String groupCode; //#车辆组别
    private String engineNumber; //#发动机型号
    private String equipmentCode; //#设备编码
    /**
     * purchaseDate is a plain String with no format enforced, so callers must parse it themselves.
     */
    private String purchaseDate; //#购买日期

    /**
     * Reads fourteen Strings in writeToParcel's order. A null written on one side comes back as
     * null, since writeString and readString carry null.
     */
    protected MHCarDetail(Parcel in) {
        id = in.readString();
        hwId = in.readString();
        plateNumber = in.readString();
        vin = in.readString();
        brand_id = in.readString();
        style_id = in.readString();
        model_id = in.readString();
        modelStr = in.readString();
        styleStr = in.readString();
        brandStr = in.readString();
        groupCode = in.readString();
        engineNumber = in.readString();
        equipmentCode = in.readString();
        purchaseDate = in.readString();
    }

    public static final Creator<MHCarDetail> CREATOR = new Creator<MHCarDetail>() {
        @Override
        public MHCarDetail createFromParcel(Parcel in) {
            return new MHCarDetail(in);
        }

        @Override
        public MHCarDetail[] newArray(int size) {
            return new MHCarDetail[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHwId() {
        return hwId;
    }

    public void setHwId(String hwId) {
        this.hwId = hwId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getModelStr() {
        return modelStr;
    }

    public void setModelStr(String modelStr) {
        this.modelStr = modelStr;
    }

    public String getStyleStr() {
        return styleStr;
    }

    public void setStyleStr(String styleStr) {
        this.styleStr = styleStr;
    }

    public String getBrandStr() {
        return brandStr;
    }

    public void setBrandStr(String brandStr) {
        this.brandStr = brandStr;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(hwId);
        parcel.writeString(plateNumber);
        parcel.writeString(vin);
        parcel.writeString(brand_id);
        parcel.writeString(style_id);
        parcel.writeString(model_id);
        parcel.writeString(modelStr);
        parcel.writeString(styleStr);
        parcel.writeString(brandStr);
        parcel.writeString(groupCode);
        parcel.writeString(engineNumber);
        parcel.writeString(equipmentCode);
        parcel.writeString(purchaseDate);
    }
}
