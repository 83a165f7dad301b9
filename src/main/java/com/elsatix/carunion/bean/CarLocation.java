/*
 * Gson bean for one location and telemetry report of a vehicle, filled by reflection under each
 * field's @SerializedName key and read through getters and setters. Every value except vehicleId
 * stays the raw String sent, so no unit, range or format is checked here. A key absent from the
 * JSON leaves its field null. CarInfo holds a list of these, built from its "positions" array.
 */
package com.elsatix.carunion.bean;

import com.google.gson.annotations.SerializedName;

public class CarLocation {

    /**
     * PM25 and FCPH keep upper-case field names. The annotation, not the name, picks the JSON key,
     * and the accessors follow the same spelling as getPM25 and getFCPH.
     */
    @SerializedName("PM25")
    private String PM25;
    /**
     * reportTime is kept as text and never parsed, so this class does not order or compare reports
     * by time.
     */
    @SerializedName("reportTime")
    private String reportTime;
    @SerializedName("totalMileage")
    private String totalMileage;
    @SerializedName("residualOil")
    private String residualOil;
    @SerializedName("rpm")
    private String rpm;
    @SerializedName("speed")
    private String speed;
    @SerializedName("voltage")
    private String voltage;
    @SerializedName("FCPH")
    private String FCPH;
    @SerializedName("enduranceMile")
    private String enduranceMile;
    @SerializedName("temperature")
    private String temperature;
    /**
     * vehicleId is the only int field. Gson accepts 17 or "17" here, leaves 0 when the key is
     * missing, and fails with JsonSyntaxException on text such as "abc". CarStatus holds its
     * vehicleId as a String, so matching the two needs a conversion.
     */
    @SerializedName("vehicleId")
    private int vehicleId;
    @SerializedName("hd")
    private String hd;
    /**
     * lon and lat are Strings, so code that needs numbers must parse them and handle null when
     * either key was absent.
     */
    @SerializedName("lon")
    private String lon;
    @SerializedName("lat")
    private String lat;
    @SerializedName("al")
    private String al;
    @SerializedName("gpsSpeed")
    private String gpsSpeed;
    /**
     * isInDefend stays a String with no boolean helper, so callers must compare the raw value
     * themselves.
     */
    @SerializedName("isInDefend")
    private String isInDefend;
    @SerializedName("gpsState")
    private String gpsState;
    @SerializedName("onlineState")
    private String onlineState;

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
