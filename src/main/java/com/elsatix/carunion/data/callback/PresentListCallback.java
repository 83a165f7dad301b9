/*
 * Extends Callback with an onSuccess that receives one PresentPage object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.PresentPage;
import com.elsatix.carunion.data.Callback;

public interface PresentListCallback extends Callback {
    void onSuccess(PresentPage presentPage);
}
