/*
 * GoodsItem holding a title and a value that can cross a Parcel: writeToParcel writes title then
 * value, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.elsatix.carunion.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

//规格参数：名称与值
public class SpecificationItem extends GoodsItem implements Parcelable {
    private String title;
    private String value;

    /**
     * Leaves both fields null; the class has no setters.
     */
    public SpecificationItem() {
    }

    protected SpecificationItem(Parcel in) {
        title = in.readString();
        value = in.readString();
    }

    public static final Creator<SpecificationItem> CREATOR = new Creator<SpecificationItem>() {
        @Override
        public SpecificationItem createFromParcel(Parcel in) {
            return new SpecificationItem(in);
        }

        @Override
        public SpecificationItem[] newArray(int size) {
            return new SpecificationItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the Parcel constructor's order, or title and value swap on reading.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(value);
    }
}
