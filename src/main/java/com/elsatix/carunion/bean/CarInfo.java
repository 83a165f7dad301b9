/*
 * Gson wrapper that maps the JSON "positions" array to a list of CarLocation; if that key is
 * absent, the list stays null rather than empty.
 */
package com.elsatix.carunion.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarInfo {

    @SerializedName("positions")
    private List<CarLocation> carLocationList;

    public List<CarLocation> getCarLocationList() {
        return carLocationList;
    }

    public void setCarLocationList(List<CarLocation> carLocationList) {
        this.carLocationList = carLocationList;
    }
}
