/*
 * Parcelable vehicle model: id, name, year and displacement. The Parcel constructor and
 * writeToParcel both handle the id first as an int, then name, year and displacement as strings,
 * and CREATOR uses that constructor to rebuild copies.
 */
package com.elsatix.carunion.bean.mh;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle model of a style, with its year and displacement.
 */
public class MHCarModel implements Parcelable {
    private int modelId;
    private String modelName;
    private String year;
    private String displacement;

    /**
     * Only the name and id are set; year and displacement stay null.
     */
    public MHCarModel(String modelName, int modelId) {
        // The arguments come name first, id second, while the parcel order puts the id first.
        this.modelName = modelName;
        this.modelId = modelId;
    }

    /**
     * writeString accepts null, so year and displacement read back as null when the sender came
     * from the two-argument constructor.
     */
    protected MHCarModel(Parcel in) {
        modelId = in.readInt();
        modelName = in.readString();
        year = in.readString();
        displacement = in.readString();
    }

    public static final Creator<MHCarModel> CREATOR = new Creator<MHCarModel>() {
        @Override
        public MHCarModel createFromParcel(Parcel in) {
            return new MHCarModel(in);
        }

        @Override
        public MHCarModel[] newArray(int size) {
            return new MHCarModel[size];
        }
    };

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getYear() {
        return year;
    }

    public String getDisplacement() {
        return displacement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(modelId);
        parcel.writeString(modelName);
        parcel.writeString(year);
        parcel.writeString(displacement);
    }
}
