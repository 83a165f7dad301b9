/*
 * Orders come under "order", not "content", so it extends Page directly.
 */
package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderPage extends Page {
    private List<Order> order;

    public List<Order> getOrder() {
        return order;
    }
}
