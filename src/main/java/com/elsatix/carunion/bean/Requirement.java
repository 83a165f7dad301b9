/*
 * One entry of the requirement list with getters only; every field, queryTime and deliverBy
 * included, is kept as text with no parsing here.
 */
package com.elsatix.carunion.bean;

/**
 * A product the user asked the shop to find.
 */
public class Requirement {
    private String productName;
    private String address;
    private String queryTitle;
    private String queryTime;
    private String deliverBy;

    public String getProductName() {
        return productName;
    }

    public String getAddress() {
        return address;
    }

    public String getQueryTitle() {
        return queryTitle;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public String getDeliverBy() {
        return deliverBy;
    }
}
