/*
 * Extends Callback with an onSuccess that receives a single String named url.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.data.Callback;

public interface PhotoPreCallback extends Callback {
    void onSuccess(String url);
}
