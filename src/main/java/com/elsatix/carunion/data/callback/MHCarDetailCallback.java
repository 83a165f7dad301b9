/*
 * Extends Callback with an onSuccess that receives a single MHCarDetail object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.mh.MHCarDetail;
import com.elsatix.carunion.data.Callback;

public interface MHCarDetailCallback extends Callback {
    void onSuccess(MHCarDetail carDetail);
}
