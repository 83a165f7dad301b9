/*
 * Extends Callback with an onSuccess that receives a list of MHCarAudi objects.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.mh.MHCarAudi;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface MHCarStyleCallback extends Callback {
    void onSuccess(List<MHCarAudi> styles);
}
