/*
 * Extends Callback with an onSuccess that receives a single PresentHistoryPage object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.PresentHistoryPage;
import com.elsatix.carunion.data.Callback;

public interface PresentHostoryCallback extends Callback {
    void onSuccess(PresentHistoryPage presentHistoryPage);
}
