/*
 * Refreshes the stored session token when a broadcast arrives and then starts UpdateService. The
 * refresh call is asynchronous, so the service starts at once, without waiting for the new token
 * to arrive.
 */
package com.elsatix.carunion.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.StringCallback;
import com.elsatix.carunion.data.prefs.UserPrefs;
import com.elsatix.carunion.data.service.UpdateService;
import com.elsatix.carunion.utils.LogUtil;

public class UpdateReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        //刷新TOKEN
        DataRepository dataRepository = DataRepository.getInstance(context);
        final UserPrefs userPrefs = dataRepository.getUserPrefs();

        // The refresh uses the user id and refresh token held in UserPrefs. Only the callback
        // writes a result back.
        dataRepository.getDataManager().updateToken(userPrefs.getUserId(), userPrefs.getUserUpdateToken(), new StringCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.i("refeshToken");
                // The returned string replaces the saved user token in UserPrefs.
                userPrefs.setUserToken(data);
            }

            @Override
            public void onFail(String message) {
                // On failure only a log line is written, so the previous token stays in place.
                LogUtil.e("refeshToken failed: " + message);
            }
        });

        // This runs straight after the refresh is requested, so the service may start before the
        // token has been replaced.
        Intent intent_service = new Intent(context, UpdateService.class);
        context.startService(intent_service);

    }
}
