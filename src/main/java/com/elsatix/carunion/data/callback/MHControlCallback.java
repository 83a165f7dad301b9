/*
 * Extends Callback with an onSuccess that receives a single MHControlObj object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.mh.MHControlObj;
import com.elsatix.carunion.data.Callback;

public interface MHControlCallback extends Callback {
    void onSuccess(MHControlObj controlObj);
}
