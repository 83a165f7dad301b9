/*
 * Extends Callback with an onSuccess that receives an HttpResponse from the remote package.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.data.Callback;
import com.elsatix.carunion.data.remote.HttpResponse;

public interface HttpCallback extends Callback {
    void onSuccess(HttpResponse response);
}
