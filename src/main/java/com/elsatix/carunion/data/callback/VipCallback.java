/*
 * Extends Callback with an onSuccess that receives a single VipData object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.VipData;
import com.elsatix.carunion.data.Callback;

public interface VipCallback extends Callback {
    void onSuccess(VipData vipData);
}
