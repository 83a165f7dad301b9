package com.elsatix.carunion.bean;

/**
 * A line of the shopping cart, or of an order being placed: the product and its quantity.
 */
public class OrderGoods {
    private Goods product;
    private int quantity;

    public Goods getProduct() {
        return product;
    }

    public void setProduct(Goods product) {
        this.product = product;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
