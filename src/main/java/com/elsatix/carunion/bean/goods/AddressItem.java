/*
 * Wraps one Address as a GoodsItem. The no-argument constructor leaves the address null for good,
 * since only the other constructor assigns it.
 */
package com.elsatix.carunion.bean.goods;

import com.elsatix.carunion.bean.Address;

//地址
public class AddressItem extends GoodsItem {
    private Address address;

    public AddressItem() {
    }

    public AddressItem(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
