/*
 * Extends Callback with an onSuccess that receives a single LoginReguest object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.LoginReguest;
import com.elsatix.carunion.data.Callback;

public interface LoginCallback extends Callback {
    void onSuccess(LoginReguest loginRequest);
}
