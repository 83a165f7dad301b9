/*
 * Extends Callback with an onSuccess that receives one SignHistoryPage object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.SignHistoryPage;
import com.elsatix.carunion.data.Callback;

public interface SignHistoryCallback extends Callback {
    void onSuccess(SignHistoryPage signHistoryPage);
}
