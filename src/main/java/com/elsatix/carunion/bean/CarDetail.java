/*
 * Gson bean for one vehicle's identity and registration data. Each field is a String filled by
 * reflection under its @SerializedName key and read back through plain getters and setters. No
 * field is checked, parsed or defaulted, so a key absent from the JSON leaves that field null.
 */
package com.elsatix.carunion.bean;

import com.google.gson.annotations.SerializedName;

public class CarDetail {

    /**
     * Gson reads a JSON number into a String field as its text, so an id sent as 42 is held as
     * "42".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("hwId")
    private String hwId;
    @SerializedName("plateNumber")
    private String plateNumber;
    @SerializedName("vin")
    private String vin;
    /**
     * brand_id, style_id and model_id are the only underscored keys here. The annotation alone
     * sets the JSON key, so the Java name can change while the key stays the same.
     */
    @SerializedName("brand_id")
    private String brand_id;
    @SerializedName("style_id")
    private String style_id;
    @SerializedName("model_id")
    private String model_id;
    @SerializedName("groupCode")
    private String groupCode;
    @SerializedName("engineNumber")
    private String engineNumber;
    @SerializedName("equipmentCode")
    private String equipmentCode;
    /**
     * purchaseDate is never parsed, so any date format passes through unchanged and a malformed
     * one is not rejected.
     */
    @SerializedName("purchaseDate")
    private String purchaseDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHwId() {
        return hwId;
    }

    public void setHwId(String hwId) {
        this.hwId = hwId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }
}
