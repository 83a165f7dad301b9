/*
 * Started service that arms one wake-up alarm and then stops. When a user update token is stored,
 * it sets an elapsed-time alarm one REFRESH_INTERVAL ahead that broadcasts to UpdateReceive; with
 * no token nothing is set, which ends the chain.
 */
package com.elsatix.carunion.data.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.receiver.UpdateReceive;

/**
 * Schedules the next token refresh: while a user is logged in, UpdateReceive is called again after
 * REFRESH_INTERVAL, refreshes the token and starts this service once more.
 */
public class UpdateService extends Service {

    public static final long REFRESH_INTERVAL = AlarmManager.INTERVAL_HOUR;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!TextUtils.isEmpty(DataRepository.getInstance(this).getUserPrefs().getUserUpdateToken())) {
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
            // a new alarm replaces any pending one instead of stacking.
            PendingIntent refresh = PendingIntent.getBroadcast(this, 0,
                    new Intent(this, UpdateReceive.class), PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + REFRESH_INTERVAL, refresh);
        }
        // Stops only if no newer start came in; the alarm, not the service, carries the schedule,
        // hence START_NOT_STICKY.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
