/*
 * Extends Callback with an onSuccess that receives a single UpdateObj object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.UpdateObj;
import com.elsatix.carunion.data.Callback;

public interface UpdateCallback extends Callback {
    void onSuccess(UpdateObj updateObj);
}
