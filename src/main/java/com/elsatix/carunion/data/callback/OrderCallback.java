/*
 * Extends Callback with an onSuccess that receives a single Order object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.data.Callback;

public interface OrderCallback extends Callback {
    void onSuccess(Order order);
}
