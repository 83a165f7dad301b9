/*
 * Extends Callback with an onSuccess that receives a single CarDetail object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.CarDetail;
import com.elsatix.carunion.data.Callback;

public interface CarDetailCallback extends Callback {
    void onSuccess(CarDetail carDetail);
}
