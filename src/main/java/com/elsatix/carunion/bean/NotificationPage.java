package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of notifications. number is the 0-based index of this page.
 */
public class NotificationPage {
    private List<NotificationMsg> content;
    private int totalPages;
    private int number;
    private int numberOfElements;

    public List<NotificationMsg> getContent() {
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
