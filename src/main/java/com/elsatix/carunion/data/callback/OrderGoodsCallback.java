/*
 * Extends Callback with an onSuccess that receives a list of OrderGoods entries.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.OrderGoods;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface OrderGoodsCallback extends Callback {
    void onSuccess(List<OrderGoods> orderGoods);
}
