/*
 * Extends Callback with an onSuccess that receives a single Goods object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.data.Callback;

public interface GoodsCallback extends Callback {
    void onSuccess(Goods goods);
}
