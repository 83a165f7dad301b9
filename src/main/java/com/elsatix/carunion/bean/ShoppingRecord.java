/*
 * Pairs an order id with the credits that order earned; it has getters only.
 */
package com.elsatix.carunion.bean;

/**
 * Credits earned by an order.
 */
public class ShoppingRecord {
    private String orderId;
    private int credit;

    public String getOrderId() {
        return orderId;
    }

    public int getCredit() {
        return credit;
    }
}
