/*
 * Carries a vehicle's body and switch state as Gson fills it by reflection, each field under its
 * @SerializedName key. Plain getters and setters expose the raw values. Sixteen boolean helpers
 * read chosen flags on every call without caching, so a setter changes what the matching helper
 * returns next. The helpers differ on null: twelve are written as field.equals(...) and throw
 * NullPointerException when the key was absent, while isTrunkOpen and the left front, right back
 * and right front tyre helpers compare the constant first and return false.
 */
package com.elsatix.carunion.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson bean for a vehicle's door, window, tyre, light and switch flags, each kept as the raw
 * String sent. The is... helpers compare exactly, with no trimming or case folding. "1" gives true
 * for the Open helpers, isHandBrakeHike and isEngine, and "0" gives true for the tyre Normal
 * helpers. Any other value, such as "2" or " 1", reads as false.
 */
public class CarStatus {

    @SerializedName("rightFrontDoor")
    private String rightFrontDoor;
    /**
     * chip2TerminalStatus, like lock, ignitionSwitch, the lights, footBrake, driverSeatBelt, wiper
     * and fireWithoutOrder, has no helper and is reachable only as raw text.
     */
    @SerializedName("chip2TerminalStatus")
    private String chip2TerminalStatus;
    /**
     * reportTime is raw text and never parsed, so nothing here orders or compares reports by time.
     */
    @SerializedName("reportTime")
    private String reportTime;
    /**
     * isInDefend has no helper in this class, so callers compare its raw value themselves.
     */
    @SerializedName("isInDefend")
    private String isInDefend;
    @SerializedName("rightBackDoor")
    private String rightBackDoor;
    @SerializedName("leftLight")
    private String leftLight;
    @SerializedName("leftBackTyre")
    private String leftBackTyre;
    @SerializedName("fireWithoutOrder")
    private String fireWithoutOrder;
    @SerializedName("leftBackWin")
    private String leftBackWin;
    @SerializedName("engine")
    private String engine;
    @SerializedName("lock")
    private String lock;
    @SerializedName("rightFrontWin")
    private String rightFrontWin;
    @SerializedName("ignitionSwitch")
    private String ignitionSwitch;
    /**
     * vehicleId is a String here but an int in CarLocation, so joining the two needs a conversion;
     * for example, Integer.parseInt("17") gives 17 to compare with CarLocation.getVehicleId().
     */
    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("footBrake")
    private String footBrake;
    @SerializedName("rightLight")
    private String rightLight;
    @SerializedName("rightBackWin")
    private String rightBackWin;
    /**
     * Tyre fields are tested by their helpers against "0", the reverse of the "1" used by the Open
     * helpers, so "1" here makes isLeftFrontTyreNormal return false.
     */
    @SerializedName("leftFrontTyre")
    private String leftFrontTyre;
    @SerializedName("hood")
    private String hood;
    @SerializedName("rightBackTyre")
    private String rightBackTyre;
    @SerializedName("trunk")
    private String trunk;
    @SerializedName("driverSeatBelt")
    private String driverSeatBelt;
    @SerializedName("smallLight")
    private String smallLight;
    @SerializedName("leftBackDoor")
    private String leftBackDoor;
    @SerializedName("handBrake")
    private String handBrake;
    @SerializedName("wiper")
    private String wiper;
    @SerializedName("leftFrontWin")
    private String leftFrontWin;
    @SerializedName("leftFrontDoor")
    private String leftFrontDoor;
    @SerializedName("rightFrontTyre")
    private String rightFrontTyre;

    public String getRightFrontDoor() {
        return rightFrontDoor;
    }
    public boolean isRightFrontDoorOpen() {
        // A null rightFrontDoor, from a missing key or setRightFrontDoor(null), throws
        // NullPointerException here instead of giving false.
        return rightFrontDoor.equals("1");
    }
    public void setRightFrontDoor(String rightFrontDoor) {
        this.rightFrontDoor = rightFrontDoor;
    }

    public String getChip2TerminalStatus() {
        return chip2TerminalStatus;
    }

    public void setChip2TerminalStatus(String chip2TerminalStatus) {
        this.chip2TerminalStatus = chip2TerminalStatus;
    }

    public String getIsInDefend() {
        return isInDefend;
    }

    public void setIsInDefend(String isInDefend) {
        this.isInDefend = isInDefend;
    }

    public String getLeftLight() {
        return leftLight;
    }

    public void setLeftLight(String leftLight) {
        this.leftLight = leftLight;
    }

    public String getLeftBackTyre() {
        return leftBackTyre;
    }
    public boolean isLeftBackTyreNormal() {
        // Unlike the other three tyre helpers, this one calls equals on the field, so a null
        // leftBackTyre throws NullPointerException rather than reading as not normal.
        return leftBackTyre.equals("0");
    }
    public void setLeftBackTyre(String leftBackTyre) {
        this.leftBackTyre = leftBackTyre;
    }

    public String getFireWithoutOrder() {
        return fireWithoutOrder;
    }

    public void setFireWithoutOrder(String fireWithoutOrder) {
        this.fireWithoutOrder = fireWithoutOrder;
    }

    public String getEngine() {
        return engine;
    }
    /**
     * True only when engine is exactly "1". "0" or any other value gives false, and null throws
     * NullPointerException.
     */
    public boolean isEngine() {
        return engine.equals("1");
    }
    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String getIgnitionSwitch() {
        return ignitionSwitch;
    }

    public void setIgnitionSwitch(String ignitionSwitch) {
        this.ignitionSwitch = ignitionSwitch;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getFootBrake() {
        return footBrake;
    }

    public void setFootBrake(String footBrake) {
        this.footBrake = footBrake;
    }

    public String getRightBackDoor() {
        return rightBackDoor;
    }
    public boolean isRightBackDoorOpen() {
        // A null rightBackDoor throws NullPointerException; "0" gives false.
        return rightBackDoor.equals("1");
    }
    public void setRightBackDoor(String rightBackDoor) {
        this.rightBackDoor = rightBackDoor;
    }

    public String getLeftFrontWin() {
        return leftFrontWin;
    }
    public boolean isLeftFrontWinOpen() {
        // Window helpers give true only for "1"; a null leftFrontWin throws NullPointerException.
        return leftFrontWin.equals("1");
    }
    public void setLeftFrontWin(String leftFrontWin) {
        this.leftFrontWin = leftFrontWin;
    }

    public String getRightLight() {
        return rightLight;
    }

    public void setRightLight(String rightLight) {
        this.rightLight = rightLight;
    }

    public String getLeftBackWin() {
        return leftBackWin;
    }
    public boolean isLeftBackWinOpen() {
        // leftBackWin "1" is open; "0", "2" or " 1" give false, and null throws
        // NullPointerException.
        return leftBackWin.equals("1");
    }
    public void setLeftBackWin(String leftBackWin) {
        this.leftBackWin = leftBackWin;
    }

    public String getRightBackWin() {
        return rightBackWin;
    }
    public boolean isRightBackWinOpen() {
        // A null rightBackWin throws NullPointerException rather than reading as closed.
        return rightBackWin.equals("1");
    }
    public void setRightBackWin(String rightBackWin) {
        this.rightBackWin = rightBackWin;
    }

    public String getLeftFrontTyre() {
        return leftFrontTyre;
    }

    public boolean isLeftFrontTyreNormal(){
        // "0".equals(null) is false, so a missing leftFrontTyre reads as not normal instead of
        // throwing.
        return "0".equals(leftFrontTyre);
    }

    public void setLeftFrontTyre(String leftFrontTyre) {
        this.leftFrontTyre = leftFrontTyre;
    }

    public String getHood() {
        return hood;
    }
    public boolean isHoodOpen() {
        // A null hood throws NullPointerException; "0" or "2" gives false.
        return hood.equals("1");
    }
    public void setHood(String hood) {
        this.hood = hood;
    }

    public String getRightBackTyre() {
        return rightBackTyre;
    }
    public boolean isRightBackTyreNormal(){
        // Null-safe like isLeftFrontTyreNormal: a null rightBackTyre gives false.
        return "0".equals(rightBackTyre);
    }
    public void setRightBackTyre(String rightBackTyre) {
        this.rightBackTyre = rightBackTyre;
    }

    public String getTrunk() {
        return trunk;
    }
    public boolean isTrunkOpen() {
        // This is the only door, window, hood or trunk helper that compares the constant first, so
        // a null trunk gives false rather than throwing.
        return "1".equals(trunk);
    }
    public void setTrunk(String trunk) {
        this.trunk = trunk;
    }

    public String getDriverSeatBelt() {
        return driverSeatBelt;
    }

    public void setDriverSeatBelt(String driverSeatBelt) {
        this.driverSeatBelt = driverSeatBelt;
    }

    public String getSmallLight() {
        return smallLight;
    }

    public void setSmallLight(String smallLight) {
        this.smallLight = smallLight;
    }

    public String getLeftBackDoor() {
        return leftBackDoor;
    }
    public boolean isLeftBackDoorOpen() {
        // A null leftBackDoor throws NullPointerException; only "1" counts as open.
        return leftBackDoor.equals("1");
    }
    public void setLeftBackDoor(String leftBackDoor) {
        this.leftBackDoor = leftBackDoor;
    }

    public String getHandBrake() {
        return handBrake;
    }

    public boolean isHandBrakeHike(){
        // True only when handBrake is exactly "1"; "0" gives false and null throws
        // NullPointerException.
        return handBrake.equals("1");
    }
    public void setHandBrake(String handBrake) {
        this.handBrake = handBrake;
    }

    public String getWiper() {
        return wiper;
    }

    public void setWiper(String wiper) {
        this.wiper = wiper;
    }

    public String getRightFrontWin() {
        return rightFrontWin;
    }
    public boolean isRightFrontWinOpen() {
        // A null rightFrontWin throws NullPointerException; only "1" counts as open.
        return rightFrontWin.equals("1");
    }
    public void setRightFrontWin(String rightFrontWin) {
        this.rightFrontWin = rightFrontWin;
    }

    public String getLeftFrontDoor() {
        return leftFrontDoor;
    }
    public boolean isLeftFrontDoorOpen() {
        // Door helpers share this shape: exactly "1" is open, and a null field throws
        // NullPointerException.
        return leftFrontDoor.equals("1");
    }
    public void setLeftFrontDoor(String leftFrontDoor) {
        this.leftFrontDoor = leftFrontDoor;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getRightFrontTyre() {
        return rightFrontTyre;
    }
    public boolean isRightFrontTyreNormal(){
        // A null rightFrontTyre gives false, so an unreported tyre reads as not normal.
        return "0".equals(rightFrontTyre);
    }
    public void setRightFrontTyre(String rightFrontTyre) {
        this.rightFrontTyre = rightFrontTyre;
    }
}
