/*
 * The order-detail header row, fixing at construction the order status and the merchant and
 * address that tell how the goods are received; nothing here changes them afterwards.
 */
package com.elsatix.carunion.bean.OrderDetail;

import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Store;

//订单状态及收货方式
public class TitleItem extends OrderItem {
    private int status;
    private Store merchant;
    private Address address;

    public TitleItem(int status, Store merchant, Address address) {
        this.status = status;
        this.merchant = merchant;
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public Store getMerchant() {
        return merchant;
    }

    public Address getAddress() {
        return address;
    }
}
