/*
 * Extends Callback with an onSuccess that receives a single NotificationPage object as its result.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.NotificationPage;
import com.elsatix.carunion.data.Callback;

public interface NotificationPageCallback extends Callback {
    void onSuccess(NotificationPage notificationPage);
}
