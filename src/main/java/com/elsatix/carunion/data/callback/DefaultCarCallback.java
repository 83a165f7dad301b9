/*
 * Extends Callback with an onSuccess that receives a single Car object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.Car;
import com.elsatix.carunion.data.Callback;

public interface DefaultCarCallback extends Callback {
    void onSuccess(Car car);
}
