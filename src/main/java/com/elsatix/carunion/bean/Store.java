/*
 * A store parcelled as six strings in a fixed order: the protected constructor reads name,
 * address, contact, logo, latitude and longitude in the order writeToParcel writes them, and
 * CREATOR rebuilds it on the map screen.
 */
package com.elsatix.carunion.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A merchant's store. latitude and longitude are decimal degrees as text. Travels to the store
 * map as a Parcelable extra.
 */
public class Store implements Parcelable {
    private String name;
    private String address;
    private String contact;
    private String logo;
    /**
     * Coordinates stay text, so a map must parse them, e.g. "31.23" gives 31.23 through
     * Double.parseDouble, which throws on null or malformed text.
     */
    private String latitude;
    private String longitude;

    protected Store(Parcel in) {
        name = in.readString();
        address = in.readString();
        contact = in.readString();
        logo = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getLogo() {
        return logo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Reordering these writes without the constructor would swap fields, e.g. the name would
        // read back as the address.
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeString(contact);
        parcel.writeString(logo);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
    }
}
