/*
 * Extends Callback with an onSuccess that receives a list of CarItem objects.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.CarItem;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface CarItemCallback extends Callback {
    void onSuccess(List<CarItem> carItems);
}
