/*
 * Extends Callback with an onSuccess that receives a single ShoppingHistoryPage object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.ShoppingHistoryPage;
import com.elsatix.carunion.data.Callback;

public interface ShoppingHistoryCallback extends Callback {
    void onSuccess(ShoppingHistoryPage shoppingHistoryPage);
}
