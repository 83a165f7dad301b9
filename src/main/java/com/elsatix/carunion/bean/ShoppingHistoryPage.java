package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of credits earned by shopping.
 */
public class ShoppingHistoryPage extends Page {
    private List<ShoppingRecord> shoppingRecord;

    public List<ShoppingRecord> getShoppingRecord() {
        return shoppingRecord;
    }
}
