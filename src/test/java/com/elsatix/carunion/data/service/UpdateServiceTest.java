/*
 * Checks the login token refresh cycle. Logging in starts UpdateService, whose start command sets
 * an alarm aimed at UpdateReceive. Firing that alarm renews the stored token and starts the
 * service again. The second test calls the receiver directly with the backend cut and expects an
 * error log and the service restarted anyway.
 */
package com.elsatix.carunion.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.data.prefs.UserPrefs;
import com.elsatix.carunion.data.receiver.UpdateReceive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

public class UpdateServiceTest extends AppTest {

    @Test
    public void theMainScreenSchedulesTheTokenRefreshWhichRenewsTheTokenAndSchedulesAgain() throws Exception {
        newLoggedInUser();
        final UserPrefs prefs = new UserPrefs(app());
        final String token = prefs.getUserToken();
        // The first service started after login must be the refresh service; getNextStartedService
        // also removes it from the queue.
        Intent refresh = shadowOf(app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), refresh.getComponent().getClassName());

        // Running the start command is what sets the alarm read next.
        Robolectric.buildService(UpdateService.class, refresh).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(UpdateReceive.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarms.fireAlarm(alarm);

        // The refresh is asynchronous, so the prefs are polled until the token differs from the
        // one captured before the alarm fired.
        waitUntil("new token", () -> !token.equals(prefs.getUserToken()));
        assertNotEquals(null, prefs.getUserToken());
        assertEquals(UpdateService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aRefreshThatFailsIsLoggedAndTheNextIsStillScheduled() throws Exception {
        newLoggedInUser();
        // Drops the services started by login, so the final check sees only the one the receiver
        // started.
        shadowOf(app()).clearStartedServices();
        cutBackend();

        new UpdateReceive().onReceive(app(), new Intent(app(), UpdateReceive.class));

        // The failure shows only as an error-level log under this tag whose message begins with
        // that text.
        waitUntil("the failure's log", () -> ShadowLog.getLogsForTag("SmartSuperApp").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.startsWith("refeshToken failed")));
        assertEquals(UpdateService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }
}
