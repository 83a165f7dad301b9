/*
 * Extends Callback with an onSuccess that receives one CarInfo object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.CarInfo;
import com.elsatix.carunion.data.Callback;

public interface CarLocationCallback extends Callback {
    void onSuccess(CarInfo carInfo);
}
