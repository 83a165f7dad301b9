/*
 * Extends Callback with an onSuccess that receives a list of BindCar entries.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.BindCar;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface VechiclesCallback extends Callback {
    void onSuccess(List<BindCar> cars);
}
