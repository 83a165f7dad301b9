/*
 * Holds one snapshot of a vehicle's door, window, tyre, light, brake and engine flags, plus its id
 * and report time, as Strings with a getter and setter for each. Nothing converts or checks the
 * values, so a flag may be any text or null, and each caller decides how to read it. The class
 * does nothing beyond storing these twenty-nine fields.
 */
package com.elsatix.carunion.bean.mh;

public class MHCarStatus {
    //True:开 False:关
    private String rightFrontDoor;  //右前车门
    /**
     * chip2TerminalStatus is a String like the other flags. MHCarPosition has a separate
     * onlineState String, and nothing here links the two.
     */
    private String chip2TerminalStatus;  //车辆是否在线
    /**
     * isInDefend also exists on MHCarPosition, also as a String. The two copies are independent
     * and can disagree if they are filled from different reports.
     */
    private String isInDefend;  //是否在防盗中
    private String leftLight; //左转灯
    private String leftBackTyre; //左后轮
    private String fireWithoutOrder; //是否熄火
    private String engine; //发动机
    private String lock; //车锁
    private String ignitionSwitch; //点火开关
    /**
     * vehicleId is a String here but an int in MHCarPosition, so joining status to position needs
     * Integer.parseInt or String.valueOf. parseInt throws NumberFormatException on null or
     * non-digit text.
     */
    private String vehicleId; //车辆ID
    private String footBrake; //驻车/脚刹
    private String rightBackDoor; //右后
    private String leftFrontWin; //左前窗
    private String rightLight; //右转灯
    private String leftBackWin; //左后窗
    private String rightBackWin; //右后窗
    private String leftFrontTyre; //左前轮
    private String hood; //引擎盖
    private String rightBackTyre; //右后轮
    private String trunk; //后备箱
    private String driverSeatBelt; //驾驶员座椅安全带
    private String smallLight; //小灯
    private String leftBackDoor; //左后门
    private String handBrake; //手刹(STM锁定）
    private String wiper; //雨刷
    private String rightFrontWin; //右前窗
    private String leftFrontDoor; //左前门
    /**
     * reportTime is unparsed text. Comparing two snapshots by it needs parsing, since String order
     * matches time order only when both values share one fixed-width format.
     */
    private String reportTime; //上报时间
    private String rightFrontTyre; //右前轮

    /**
     * Getters return the stored text unchanged. Boolean.parseBoolean ignores case, so "True" gives
     * true, while "False", any other word or null gives false; a missing flag therefore reads as
     * off.
     */
    public String getRightFrontDoor() {
        return rightFrontDoor;
    }

    /**
     * Setters store whatever they are given, including null or text other than True and False,
     * without any check.
     */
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

    /**
     * Takes a String, unlike MHCarPosition.setVehicleId, which takes an int. Passing a position's
     * id here needs String.valueOf, so 12 becomes "12".
     */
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

    public void setRightBackDoor(String rightBackDoor) {
        this.rightBackDoor = rightBackDoor;
    }

    public String getLeftFrontWin() {
        return leftFrontWin;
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

    public void setLeftBackWin(String leftBackWin) {
        this.leftBackWin = leftBackWin;
    }

    public String getRightBackWin() {
        return rightBackWin;
    }

    public void setRightBackWin(String rightBackWin) {
        this.rightBackWin = rightBackWin;
    }

    public String getLeftFrontTyre() {
        return leftFrontTyre;
    }

    public void setLeftFrontTyre(String leftFrontTyre) {
        this.leftFrontTyre = leftFrontTyre;
    }

    public String getHood() {
        return hood;
    }

    public void setHood(String hood) {
        this.hood = hood;
    }

    public String getRightBackTyre() {
        return rightBackTyre;
    }

    public void setRightBackTyre(String rightBackTyre) {
        this.rightBackTyre = rightBackTyre;
    }

    public String getTrunk() {
        return trunk;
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

    public void setLeftBackDoor(String leftBackDoor) {
        this.leftBackDoor = leftBackDoor;
    }

    public String getHandBrake() {
        return handBrake;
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

    public void setRightFrontWin(String rightFrontWin) {
        this.rightFrontWin = rightFrontWin;
    }

    public String getLeftFrontDoor() {
        return leftFrontDoor;
    }

    public void setLeftFrontDoor(String leftFrontDoor) {
        this.leftFrontDoor = leftFrontDoor;
    }

    /**
     * Returns exactly the text passed to setReportTime, so its format is whatever the source
     * supplied.
     */
    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getRightFrontTyre() {
        return rightFrontTyre;
    }

    public void setRightFrontTyre(String rightFrontTyre) {
        this.rightFrontTyre = rightFrontTyre;
    }
}
