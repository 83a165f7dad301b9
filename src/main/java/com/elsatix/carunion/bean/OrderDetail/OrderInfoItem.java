/*
 * An order-detail row carrying the order's id, time, payment way and carriage way as text, fixed
 * in the constructor and read through getters only.
 */
package com.elsatix.carunion.bean.OrderDetail;

//订单信息
public class OrderInfoItem extends OrderItem {
    private String orderId;
    private String orderTime;
    private String payWay;
    private String carriageWay;

    /**
     * Arguments are stored unchanged, nulls included.
     */
    public OrderInfoItem(String orderId, String orderTime, String payWay, String carriageWay) {
        this.orderId = orderId;
        this.orderTime = orderTime;
        this.payWay = payWay;
        this.carriageWay = carriageWay;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getCarriageWay() {
        return carriageWay;
    }
}
