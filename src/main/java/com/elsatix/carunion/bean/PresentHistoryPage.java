package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of exchanged presents. number is the 0-based index of this page.
 */
public class PresentHistoryPage {
    private List<PresentRecord> content;
    private int totalPages;
    private int number;
    private int numberOfElements;

    public List<PresentRecord> getContent() {
        return content;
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
