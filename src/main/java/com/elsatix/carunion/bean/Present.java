/*
 * A present parcelled as four fields; the protected constructor reads id, name, photo and
 * creditValue in the order writeToParcel writes them, and CREATOR is what rebuilds it on the
 * receiving side.
 */
package com.elsatix.carunion.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A present that credits can be exchanged for. Travels to the exchange dialog in its arguments.
 */
public class Present implements Parcelable {
    private int id;
    private String name;
    private String photo;
    private int creditValue;

    protected Present(Parcel in) {
        // id is an int, read with readInt, so writeToParcel must use writeInt at the same
        // position; a string write there would shift every later field.
        id = in.readInt();
        name = in.readString();
        photo = in.readString();
        creditValue = in.readInt();
    }

    public static final Creator<Present> CREATOR = new Creator<Present>() {
        @Override
        public Present createFromParcel(Parcel in) {
            return new Present(in);
        }

        @Override
        public Present[] newArray(int size) {
            return new Present[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getCreditValue() {
        return creditValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(photo);
        parcel.writeInt(creditValue);
    }
}
