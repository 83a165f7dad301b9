package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of orders. number is the 0-based index of this page.
 */
public class OrderPage {
    private List<Order> order;
    private int totalPages;
    private int number;
    private int numberOfElements;

    public List<Order> getOrder() {
        return order;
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
