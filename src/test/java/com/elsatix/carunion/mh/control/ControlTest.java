/*
 * Checks the remote-control screen for a car bound to a device. It shows the car's plate, voltage
 * and status. Each command toasts, plays its sound, and shows up in the status after the screen's
 * 2.5 s refresh. The engine starts for the minutes picked and stops after confirmation. Settings
 * edit the bound model, and unbinding closes control and sends home back to binding. The helpers
 * open control from the home start button, reach settings once details load, drive the refresh by
 * advancing the main looper's clock, and read the view model's sound pool by reflection. The last
 * test stands up a local HTTP server to answer a command with null data.
 */
package com.elsatix.carunion.mh.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.SeekBar;

import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.NotificationPage;
import com.elsatix.carunion.bean.mh.MHCarDetail;
import com.elsatix.carunion.bind.BindActivity;
import com.elsatix.carunion.bind.CarUserTest;
import com.elsatix.carunion.data.callback.NotificationPageCallback;
import com.elsatix.carunion.databinding.BindFragBinding;
import com.elsatix.carunion.databinding.ControlFragBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

public class ControlTest extends CarUserTest {

    @Test
    public void controlShowsTheCarAndEachCommandToastsPlaysItsSoundAndTheStatusFollows() throws Exception {
        ControlActivity control = openControl(newUserWithBoundCar().get());
        ControlFragBinding screen = binding(control, R.id.fl_control);
        // Both the plate and the voltage "12.6" must appear before the status is considered
        // loaded.
        waitUntil("car shown", () -> plate.equals(text(screen.tvCarPlate))
                && string(R.string.text_control_voltage, "12.6").equals(text(screen.tvCarVolate)));
        assertEquals(string(R.string.text_control_online), text(screen.tvCarOnline));
        // Before any command, the trunk, lights, door and window icons are all hidden.
        assertEquals(View.GONE, screen.ivControlTrunk.getVisibility());
        assertEquals(View.GONE, screen.ivControlLight.getVisibility());
        assertEquals(View.GONE, screen.ivLeftFrontDoor.getVisibility());
        assertEquals(View.GONE, screen.ivRightBackWin.getVisibility());

        // Each command's toast comes before its sound check, so the sound being checked is the one
        // this command asked for.
        screen.tvLock.performClick();
        waitForToast(string(R.string.toast_on_lock));
        assertPlayed(control, R.raw.voice_lock_send);
        screen.tvControlUnlock.performClick();
        waitForToast(string(R.string.toast_off_lock));
        assertPlayed(control, R.raw.voice_unlock_send);
        screen.tvControlTrunk.performClick();
        waitForToast(string(R.string.toast_on_trunk));
        assertPlayed(control, R.raw.voice_trunk_send);
        screen.tvControlFindCar.performClick();
        waitForToast(string(R.string.toast_find_car));
        assertPlayed(control, R.raw.voice_findcar_send);

        // The lock, unlock, trunk and find-car commands above leave the trunk open and the lights
        // on once the status refreshes.
        waitForRefresh("trunk open and lights on", () -> screen.ivControlTrunk.getVisibility() == View.VISIBLE
                && screen.ivControlLight.getVisibility() == View.VISIBLE);
    }

    @Test
    public void engineStartsForTheMinutesPickedAndStopsAfterConfirmation() throws Exception {
        ControlActivity control = openControl(newUserWithBoundCar().get());
        ControlFragBinding screen = binding(control, R.id.fl_control);
        waitUntil("status loaded", () -> plate.equals(text(screen.tvCarPlate)));

        screen.ivEngineStart.performClick();
        // Running the queued main-thread work lets the dialog fragment be added before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        StartEngineDialog dialog = (StartEngineDialog) control.getSupportFragmentManager().findFragmentByTag("StartDialog");
        ((SeekBar) dialog.getDialog().findViewById(R.id.sb_min)).setProgress(2);
        // A slider position of 2 reads as 15 minutes.
        assertEquals(string(R.string.dialog_text_msg_start, 15), text(dialog.getDialog().findViewById(R.id.tv_min)));
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(string(R.string.toast_start_engine));
        assertPlayed(control, R.raw.voice_start_engine_send);
        // The notification written for the start carries the picked 15 minutes.
        assertTrue(latestNotice().contains("，15 分钟"));
        // A running engine shows as an animation on the engine icon and a voltage of 14.1.
        waitForRefresh("engine running", () -> screen.ivEngine.getAnimation() != null
                && string(R.string.text_control_voltage, "14.1").equals(text(screen.tvCarVolate)));

        // With the engine running, the same button asks for confirmation before stopping it.
        screen.ivEngineStart.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(string(R.string.toast_off_engine));
        assertPlayed(control, R.raw.voice_stop_engin_send);
        waitForRefresh("engine stopped", () -> screen.ivEngine.getAnimation() == null);
    }

    @Test
    public void settingsEditTheBoundModel() throws Exception {
        MainActivity main = newUserWithBoundCar().get();
        BindActivity settings = openSettings(openControl(main));
        BindFragBinding form = binding(settings, R.id.fl_bind);
        // The form opens with the bound model, and the equipment row hidden.
        assertEquals("A4L", text(form.tvBindAudi));
        assertEquals("40 TFSI", text(form.tvBindType));
        assertEquals(View.GONE, form.llEquip.getVisibility());

        pick(settings, form.tvBindType, "45 TFSI 2019款 2.0T");
        form.etBindVin.setText("LFV2A21K0J3000001");
        form.etBindEngine.setText("EN0001");
        form.btnBindUpdate.performClick();
        waitForToast(string(R.string.toast_bind_success));
        assertTrue(settings.isFinishing());

        // Control is opened again so that the settings intent carries the car as saved, not the
        // copy from before the edit.
        MHCarDetail saved = openSettingsIntent(openControl(main)).getParcelableExtra(BindActivity.KEY_MH_CAR);
        assertEquals("45 TFSI", saved.getModelStr());
    }

    @Test
    public void unbindingInSettingsClosesControlAndHomeAsksToBindAgain() throws Exception {
        ActivityController<MainActivity> main = newUserWithBoundCar();
        ControlActivity control = openControl(main.get());
        // Pausing the main screen here lets the resume below replay what home does when the user
        // comes back.
        main.pause();
        BindActivity settings = openSettings(control);
        BindFragBinding form = binding(settings, R.id.fl_bind);

        form.btnBindUnBind.performClick();
        waitForToast(string(R.string.toast_unbind_success));
        // The settings result is handed back to control, which must finish on an unbind.
        returnResult(settings, control);
        assertTrue(control.isFinishing());

        main.resume();
        // The check waits for the default car in the repository to lose its bound flag, since home
        // acts on that flag.
        waitUntil("home knows the car is unbound", () -> !repository().getDefaultCar().isIsBindMh());
        homeButtons(main.get()).tvStart.performClick();
        started(BindActivity.class);
    }

    private static ControlActivity openControl(MainActivity main) {
        homeButtons(main).tvStart.performClick();
        return start(ControlActivity.class, started(ControlActivity.class));
    }

    /** Taps the settings icon once the car's details have loaded; the update screen it asks for. */
    private static Intent openSettingsIntent(ControlActivity control) throws Exception {
        // The tap is repeated until it starts the bind screen, since it only does so once the
        // car's details have loaded.
        Intent intent = tapUntilStarted(control.findViewById(R.id.btn_title_function), BindActivity.class);
        assertEquals(BindActivity.ACTION_TYPE_UPDATE, intent.getAction());
        return intent;
    }

    private static BindActivity openSettings(ControlActivity control) throws Exception {
        return start(BindActivity.class, openSettingsIntent(control));
    }

    /** Lets the screen's 2.5 s refresh run until the condition holds. */
    private static void waitForRefresh(String what, Callable<Boolean> condition) throws Exception {
        waitUntil(what, () -> {
            // Each poll moves the main looper's clock on by one 2.5 s refresh period and runs what
            // falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            return condition.call();
        });
    }

    /** Finishes loading the sound the last command asked for and checks it was played. */
    private static void assertPlayed(ControlActivity control, int sound) throws Exception {
        // The pool is a private field of the view model, so it is read by reflection.
        Field field = ControlViewModel.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(ControlActivity.obtainViewModel(control)));
        // Marking the sound as loaded lets the play call that waits for it go through.
        pool.notifyResourceLoaded(sound, true);
        assertTrue(pool.wasResourcePlayed(sound));
    }

    /** The newest line of the user's notifications, read through the app. */
    private static String latestNotice() throws Exception {
        NotificationPage page = request("notifications", NotificationPageCallback.class,
                callback -> data().getLastestNotify(1, 1, callback));
        return page.getContent().get(0).getSpecificContent();
    }

    @Test
    public void aCommandAnsweredWithoutDataIsReportedAsSentOnly() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back below.
        com.sun.net.httpserver.HttpServer backend = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/", exchange -> {
            // Every path gets the same answer: a result code of 0 with null data.
            byte[] answer = "{\"result_code\":0,\"message\":\"ok\",\"data\":null}".getBytes("UTF-8");
            // The length sent in the headers must match the bytes written for the client to read
            // the whole body.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        backend.start();
        // The app's API base is pointed at this server, with a trailing slash so paths can be
        // appended to it.
        System.setProperty("carunion.api", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
        java.util.List<String> results = new java.util.ArrayList<>();

        data().controlVehicle("lock", 0, 0, new com.elsatix.carunion.data.callback.MHControlCallback() {
            @Override
            public void onSuccess(com.elsatix.carunion.bean.mh.MHControlObj controlObj) {
                results.add("sent");
            }

            @Override
            public void onFail(String message) {
                results.add("failed: " + message);
            }
        });
        // The callback runs on another thread, so the test waits until something is recorded.
        waitUntil("the command's result", () -> !results.isEmpty());
        backend.stop(0);
        // A reply with null data must count as sent, not as a failure.
        assertEquals(java.util.Collections.singletonList("sent"), results);
    }
}
