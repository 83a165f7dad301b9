/*
 * Extends Callback with an onSuccess that receives one OrderPage object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.OrderPage;
import com.elsatix.carunion.data.Callback;

public interface OrderPageCallback extends Callback {
    void onSuccess(OrderPage orderPage);
}
