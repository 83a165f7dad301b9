package com.elsatix.carunion.bean;

/**
 * A vehicle of the user's car list: the catalogue item, its plate number and whether it is the
 * default car.
 */
public class BindCar {
    private CarItem caritem;
    private String plateNum;
    private boolean isDefault;

    public CarItem getCaritem() {
        return caritem;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
