/*
 * Extends Callback with an onSuccess that receives a list of Store objects.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.Store;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface StoresCallback extends Callback {
    void onSuccess(List<Store> stores);
}
