/*
 * Extends Callback with an onSuccess that receives a list of Advertise objects.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.Advertise;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface AdCallback extends Callback {
    void onSuccess(List<Advertise> advertises);
}
