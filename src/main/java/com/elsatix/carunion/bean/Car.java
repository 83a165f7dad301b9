package com.elsatix.carunion.bean;

/**
 * The user's default car. vehicle is its catalogue item; isBindMh tells whether a remote-control
 * device is bound to it.
 */
public class Car {
    private String id;
    private String plateNum;
    private boolean isBindMh;
    private CarItem vehicle;

    public String getId() {
        return id;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public boolean isIsBindMh() {
        return isBindMh;
    }

    public CarItem getVehicle() {
        return vehicle;
    }
}
