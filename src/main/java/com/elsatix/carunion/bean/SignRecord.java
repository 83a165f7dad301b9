package com.elsatix.carunion.bean;

/**
 * Credits earned by signing in on a date.
 */
public class SignRecord {
    private int addCredit;
    private String date;

    public int getAddCredit() {
        return addCredit;
    }

    public String getDate() {
        return date;
    }
}
