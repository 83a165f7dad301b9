package com.elsatix.carunion.bean;

/**
 * An exchange of credits for a present; totalCredit is what it cost.
 */
public class PresentRecord {
    private Present present;
    private int totalCredit;

    public Present getPresent() {
        return present;
    }

    public int getTotalCredit() {
        return totalCredit;
    }
}
