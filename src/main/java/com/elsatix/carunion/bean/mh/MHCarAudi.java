/*
 * Parcelable id and name of a vehicle style. writeToParcel writes styleId as an int, then
 * styleName, and the protected Parcel constructor reads them in that same order, which is how
 * CREATOR rebuilds an object with the same values on the other side.
 */
package com.elsatix.carunion.bean.mh;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle style (series) of a brand, as the remote-control device's catalogue names it.
 */
public class MHCarAudi implements Parcelable {
    private int styleId;
    private String styleName;

    public MHCarAudi(int styleId, String styleName) {
        this.styleId = styleId;
        this.styleName = styleName;
    }

    protected MHCarAudi(Parcel in) {
        styleId = in.readInt();
        styleName = in.readString();
    }

    public static final Creator<MHCarAudi> CREATOR = new Creator<MHCarAudi>() {
        @Override
        public MHCarAudi createFromParcel(Parcel in) {
            return new MHCarAudi(in);
        }

        @Override
        public MHCarAudi[] newArray(int size) {
            return new MHCarAudi[size];
        }
    };

    public int getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(styleId);
        parcel.writeString(styleName);
    }
}
