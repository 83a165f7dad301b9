/*
 * Extends Callback with an onSuccess that receives a single String value.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.data.Callback;

public interface StringCallback extends Callback {
    void onSuccess(String value);
}
