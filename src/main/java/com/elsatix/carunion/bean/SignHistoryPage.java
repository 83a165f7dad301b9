package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of credits earned by signing in. number is the 0-based index of this page.
 */
public class SignHistoryPage {
    private List<SignRecord> signRecord;
    private int totalPages;
    private int number;
    private int numberOfElements;

    public List<SignRecord> getSignRecord() {
        return signRecord;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getNumber() {
        return number;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }
}
