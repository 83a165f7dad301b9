/*
 * A row of the order detail list showing one product of the order; it only holds the Goods.
 */
package com.elsatix.carunion.bean.OrderDetail;

import com.elsatix.carunion.bean.Goods;

//订单商品
public class OrderGoodsItem extends OrderItem {
    private Goods goods;

    public OrderGoodsItem(Goods goods) {
        this.goods = goods;
    }

    public Goods getGoods() {
        return goods;
    }
}
