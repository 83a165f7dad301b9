/*
 * Extends Callback with an onSuccess that receives a list of CarStatus entries.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.CarStatus;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface StatusCallback extends Callback {
    void onSuccess(List<CarStatus> carStatus);
}
