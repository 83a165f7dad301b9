package com.elsatix.carunion.bean;

/**
 * The paging the server sends with each page of a list. number is the 0-based index of this page.
 */
public class Page {
    private int totalPages;
    private int number;
    private int numberOfElements;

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
