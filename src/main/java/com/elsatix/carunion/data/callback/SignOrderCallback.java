/*
 * Extends Callback with an onSuccess that receives a String named signOrderId.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.data.Callback;

public interface SignOrderCallback extends Callback {
    void onSuccess(String signOrderId);
}
