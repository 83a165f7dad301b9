/*
 * A delivery address parcelled field by field; its only constructor is the protected Parcel one,
 * which CREATOR calls to rebuild the address from an extra.
 */
package com.elsatix.carunion.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user. Travels to the address editor as a Parcelable extra.
 */
public class Address implements Parcelable {
    private String id;
    private String name;
    private String phone;
    private String address;
    private boolean isDefault;

    /**
     * Reads must follow the order writeToParcel writes in; a new field goes at the same position
     * in both, or every later field reads shifted.
     */
    protected Address(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        isDefault = in.readByte() != 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(address);
        parcel.writeByte((byte) (isDefault ? 1 : 0));
    }
}
