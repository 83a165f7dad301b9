package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of goods. number is the 0-based index of this page.
 */
public class GoodsPage {
    private List<Goods> content;
    private int totalPages;
    private int number;
    private int numberOfElements;

    public List<Goods> getContent() {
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
