/*
 * Holds one vehicle position and sensor report as plain fields with getters and setters, all
 * Strings except vehicleId. It has no constructor of its own and does not implement Parcelable, so
 * it starts empty and is filled through setters, and any numeric reading must be parsed by the
 * caller.
 */
package com.elsatix.carunion.bean.mh;

public class MHCarPosition {

    /**
     * FCPH, PM25 and the other readings are Strings, so an absent value is null rather than zero.
     * For example, Float.parseFloat gives 12.5f for "12.5" but throws on null.
     */
    private String FCPH;
    private String PM25;
    private String al;
    private String enduranceMile;
    private String gpsSpeed;
    private String gpsState;
    private String hd;
    private String isInDefend;
    /**
     * lat and lon are separate Strings, and each needs parsing, for example
     * Double.parseDouble("30.5") gives 30.5, before they can serve as coordinates. A null in
     * either leaves the pair unusable.
     */
    private String lat;
    private String lon;
    private String onlineState;
    private String reportTime;
    private String residualOil;
    private String rpm;
    private String speed;
    private String temperature;
    private String totalMileage;
    /**
     * vehicleId is the only int field, so an unset value reads as 0 and can't be told apart from
     * an id of 0. MHCarStatus keeps its vehicleId as a String.
     */
    private int vehicleId;
    private String voltage;

    public String getResidualOil() {
        return residualOil;
    }

    public void setResidualOil(String residualOil) {
        this.residualOil = residualOil;
    }

    public String getPM25() {
        return PM25;
    }

    public void setPM25(String PM25) {
        this.PM25 = PM25;
    }



    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAl() {
        return al;
    }

    public void setAl(String al) {
        this.al = al;
    }

    public String getGpsSpeed() {
        return gpsSpeed;
    }

    public void setGpsSpeed(String gpsSpeed) {
        this.gpsSpeed = gpsSpeed;
    }

    public String getIsInDefend() {
        return isInDefend;
    }

    public void setIsInDefend(String isInDefend) {
        this.isInDefend = isInDefend;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getRpm() {
        return rpm;
    }

    public void setRpm(String rpm) {
        this.rpm = rpm;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getFCPH() {
        return FCPH;
    }

    public void setFCPH(String FCPH) {
        this.FCPH = FCPH;
    }

    public String getEnduranceMile() {
        return enduranceMile;
    }

    public void setEnduranceMile(String enduranceMile) {
        this.enduranceMile = enduranceMile;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getHd() {
        return hd;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getGpsState() {
        return gpsState;
    }

    public void setGpsState(String gpsState) {
        this.gpsState = gpsState;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

}
