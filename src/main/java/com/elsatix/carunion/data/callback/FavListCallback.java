/*
 * Extends Callback with an onSuccess that receives a list of FavGoods entries.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.FavGoods;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface FavListCallback extends Callback {
    void onSuccess(List<FavGoods> favGoods);
}
