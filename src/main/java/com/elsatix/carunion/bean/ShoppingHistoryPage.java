package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of credits earned by shopping. number is the 0-based index of this page.
 */
public class ShoppingHistoryPage {
    private List<ShoppingRecord> shoppingRecord;
    private int totalPages;
    private int number;
    private int numberOfElements;

    public List<ShoppingRecord> getShoppingRecord() {
        return shoppingRecord;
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
