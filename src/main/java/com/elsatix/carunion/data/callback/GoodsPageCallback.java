/*
 * Extends Callback with an onSuccess that receives one GoodsPage object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.GoodsPage;
import com.elsatix.carunion.data.Callback;

public interface GoodsPageCallback extends Callback {
    void onSuccess(GoodsPage goodsPage);
}
