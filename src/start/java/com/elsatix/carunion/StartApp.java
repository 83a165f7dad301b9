package com.elsatix.carunion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elsatix.carunion.web.js.JavaScriptObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Starts the app as the README says: the backend stand-in on 127.0.0.1, the manifest's launcher
 * activity under Robolectric, and prints what the screen shows, each visible text with its view id.
 * The system property "steps" may hold a user's steps, separated by ";", each followed by the
 * screen (see the README). "{sms:PHONE}" in a text stands for the code the stand-in sent to that
 * phone. Between steps it does the host's part as Android would: it covers, uncovers and returns
 * results to screens, answers permission requests as a user who allows them, runs the services the
 * app starts, lets the app's clock run while it waits and sets off the alarms that come due. The
 * screen is tall, so that forms and details are laid out whole.
 */
@Config(qualifiers = "h1600dp", shadows = {StartApp.PlacedGeocoder.class, StartApp.PageWebView.class})
public class StartApp extends AppTest {

    private static final long STEP_WAIT = 1500;

    /**
     * The device's geocoder: it knows the city of each position the device was given.
     */
    @Implements(Geocoder.class)
    public static class PlacedGeocoder {
        static final Map<String, String> cities = new HashMap<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            String city = cities.get(latitude + "," + longitude);
            if (city == null) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    /**
     * A web view that notes each script the app loads into its page: the app's answers to the
     * page.
     */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (url.startsWith("javascript:")) {
                scripts.add(url);
            }
            super.loadUrl(url);
        }
    }

    /**
     * A screen on the stack, with the screen that started it and the request code, for a result.
     * As on Android, a screen started together with others above it is created only when it
     * comes back: until then it has no controller.
     */
    private static class Screen {
        final Intent intent;
        final Screen caller;
        final int requestCode;
        ActivityController<? extends Activity> controller;

        Screen(Intent intent, Screen caller, int requestCode) {
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        @SuppressWarnings("unchecked")
        void create() throws ClassNotFoundException {
            Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            controller = Robolectric.buildActivity(activity, intent).setup();
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Deque<Screen> screens = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Integer, String> notificationsShown = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private final Set<ShadowActivity.PermissionsRequest> permissionsAnswered = new HashSet<>();
    private int serviceStarts;
    private int toastsShown;

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + System.getProperty("carunion.api"));
        open(Collections.singletonList(
                new Screen(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()), null, -1)));
        waitAndAnswer(0);
        print("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            waitAndAnswer(run(step));
            print(step);
        }
    }

    /**
     * Plays one step on the screen on top; returns how far the app's clock goes ahead after it.
     */
    private long run(String step) throws InterruptedException {
        if (step.equals("back")) {
            top().onBackPressed();
        } else if (step.startsWith("wait:")) {
            return (long) (Double.parseDouble(step.substring(5)) * 1000);
        } else if (step.startsWith("location:")) {
            String[] place = step.substring(9).split("=", 2);
            String[] position = place[0].split(",");
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            here.setLatitude(Double.parseDouble(position[0]));
            here.setLongitude(Double.parseDouble(position[1]));
            here.setTime(System.currentTimeMillis());
            PlacedGeocoder.cities.put(here.getLatitude() + "," + here.getLongitude(), place[1]);
            LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            shadowOf(locationManager).simulateLocation(here);
        } else if (step.startsWith("install:")) {
            PackageInfo other = new PackageInfo();
            other.packageName = step.substring(8);
            shadowOf(app().getPackageManager()).installPackage(other);
        } else if (step.startsWith("js:")) {
            // the page's script reaches the bridge on a thread of the web view's own
            JavaScriptObject bridge = (JavaScriptObject) shadowOf(shown(WebView.class)).getJavascriptInterface("CarUnion");
            String message = step.substring(3);
            Thread script = new Thread(() -> bridge.postMessage(message));
            script.start();
            script.join();
        } else if (step.startsWith("type:")) {
            String[] field = step.substring(5).split("=", 2);
            View editText = field[0].isEmpty() ? root().findFocus() : find(field[0], true);
            ((EditText) editText).setText(withSmsCodes(field[1]));
        } else if (step.startsWith("click:")) {
            click(find(step.substring(6), false));
        } else if (step.equals("pull:down") || step.equals("pull:up")) {
            pull(shown(SmartRefreshLayout.class), step.equals("pull:down") ? 400 : -400);
        } else if (step.equals("scroll:down") || step.equals("scroll:up")) {
            int direction = step.equals("scroll:down") ? 1 : -1;
            View list = null;
            for (View view : views(root())) {
                if (list == null && view.isShown() && view.canScrollVertically(direction)) {
                    list = view;
                }
            }
            drag(list, 0, -direction * list.getHeight() / 2f);
        } else if (step.startsWith("slide:")) {
            String[] slider = step.substring(6).split("=", 2);
            SeekBar seekBar = (SeekBar) find(slider[0], false);
            int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
            tap(seekBar, seekBar.getPaddingLeft() + track * Float.parseFloat(slider[1]) / seekBar.getMax(),
                    seekBar.getHeight() / 2f);
        } else if (step.startsWith("swipe:")) {
            View row = find(step.substring(6), false);
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            drag(row, row.getWidth() - 2, row.getHeight() / 2f, -row.getWidth() / 2f, 0);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        return 0;
    }

    /**
     * A tap lands on the clickable view that holds the view, as on a tab, or on the row of a list
     * that takes item clicks.
     */
    private static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private String withSmsCodes(String text) {
        int start = text.indexOf("{sms:");
        if (start < 0) {
            return text;
        }
        int end = text.indexOf('}', start);
        return text.substring(0, start) + backend().smsCode(text.substring(start + 5, end))
                + withSmsCodes(text.substring(end + 1));
    }

    /**
     * Moves the app's clock the given time ahead, then lets the app, its clock and the network run
     * a while and does what the host does in answer, and again until the app asks nothing more of
     * it.
     */
    private void waitAndAnswer(long clockAhead) throws Exception {
        setOffAlarms(clockAhead);
        boolean changed = true;
        while (changed) {
            runFor(STEP_WAIT);
            // each, whether or not the one before changed something
            changed = setOffAlarms(0) | answerPermissions() | runServices() | openStarted() | closeFinished();
        }
    }

    /**
     * Runs the app's clock the given time ahead; each alarm that comes due on the way goes off at
     * its time: its PendingIntent is sent. Returns whether one went off.
     */
    private boolean setOffAlarms(long clockAhead) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        long end = SystemClock.elapsedRealtime() + clockAhead;
        boolean wentOff = false;
        ShadowAlarmManager.ScheduledAlarm alarm;
        while ((alarm = alarms.peekNextScheduledAlarm()) != null) {
            boolean wallClock = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP;
            long now = wallClock ? ShadowSystem.currentTimeMillis() : SystemClock.elapsedRealtime();
            long comesDueIn = alarm.triggerAtTime - now;
            if (comesDueIn > end - SystemClock.elapsedRealtime()) {
                break;
            }
            settle(Math.max(0, comesDueIn));
            alarms.fireAlarm(alarm);
            String receiver = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
            events.add("alarm: " + receiver.substring(receiver.lastIndexOf('.') + 1));
            wentOff = true;
        }
        settle(end - SystemClock.elapsedRealtime());
        return wentOff;
    }

    /**
     * Notes the notifications the app posted or changed, before a service that posted them stops.
     */
    private void notePostedNotifications() {
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : shadowOf(notifications).getActiveNotifications()) {
            Notification notification = posted.getNotification();
            String line = notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (!line.equals(notificationsShown.put(posted.getId(), line))) {
                events.add("notification: " + line);
            }
        }
    }

    private boolean answerPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null || !permissionsAnswered.add(request)) {
            return false;
        }
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        events.add("permission allowed: " + String.join(", ", request.requestedPermissions));
        return true;
    }

    @SuppressWarnings("unchecked")
    private boolean runServices() throws ClassNotFoundException {
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
                events.add("service started: " + service.get().getClass().getSimpleName());
            }
            service.withIntent(intent).startCommand(0, ++serviceStarts);
            changed = true;
        }
        notePostedNotifications(); // before a service that stops takes its notification with it
        for (Iterator<ServiceController<? extends Service>> running = services.values().iterator(); running.hasNext(); ) {
            ServiceController<? extends Service> service = running.next();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                running.remove();
                events.add("service stopped: " + service.get().getClass().getSimpleName());
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Opens the screens the app started, in the order it started them, over the screen on top;
     * what another app would open is printed.
     */
    private boolean openStarted() throws ClassNotFoundException {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app()).getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        List<Screen> opened = new ArrayList<>();
        for (ShadowActivity.IntentForResult start : started) {
            ResolveInfo resolved = app().getPackageManager().resolveActivity(start.intent, 0);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(start.intent.getAction())) {
                continue; // the permission dialog: answered by answerPermissions
            } else if (resolved != null && app().getPackageName().equals(resolved.activityInfo.packageName)) {
                opened.add(new Screen(start.intent.setClassName(app(), resolved.activityInfo.name), screens.peek(),
                        start.requestCode));
            } else {
                events.add("to another app:" + (start.intent.getAction() == null ? "" : " " + start.intent.getAction())
                        + " " + start.intent.getData() + (start.intent.getType() == null ? "" : " " + start.intent.getType()));
            }
        }
        if (!opened.isEmpty()) {
            open(opened);
        }
        return !started.isEmpty();
    }

    /**
     * Puts the screens on the stack in order and shows the last one over the screen on top.
     */
    private void open(List<Screen> opened) throws ClassNotFoundException {
        Screen covered = screens.peek();
        if (covered != null) {
            covered.controller.pause();
        }
        for (Screen screen : opened) {
            screens.push(screen);
        }
        screens.peek().create();
        if (covered != null) {
            covered.controller.stop();
        }
    }

    /**
     * Closes the screens that finished: a finished screen on top hands its result to the screen
     * that started it for one, and the screen under it comes back.
     */
    private boolean closeFinished() throws ClassNotFoundException {
        boolean changed = false;
        for (Iterator<Screen> below = screens.descendingIterator(); below.hasNext(); ) {
            Screen screen = below.next();
            if (screen != screens.peek() && screen.controller != null && screen.activity().isFinishing()) {
                screen.controller.destroy();
                below.remove();
                changed = true;
            }
        }
        while (screens.size() > 1 && top().isFinishing()) {
            Screen done = screens.pop();
            Screen back = screens.peek();
            done.controller.pause();
            if (back.controller == null) {
                back.create();
            } else {
                back.controller.restart();
                if (done.requestCode >= 0 && done.caller == back) {
                    shadowOf(back.activity()).callOnActivityResult(done.requestCode,
                            shadowOf(done.activity()).getResultCode(), shadowOf(done.activity()).getResultIntent());
                }
                back.controller.resume();
            }
            done.controller.stop().destroy();
            changed = true;
        }
        return changed;
    }

    private Activity top() {
        return screens.peek().activity();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    private boolean dialogShown() {
        return root() != top().getWindow().getDecorView();
    }

    private <V extends View> V shown(Class<V> type) {
        for (View view : views(root())) {
            if (view.isShown() && type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new IllegalArgumentException("nothing on the screen is a " + type.getSimpleName());
    }

    /**
     * The shown view with that id, or the text view showing that text (its hint while it is
     * empty), or, by hint, the text view with that hint.
     */
    private View find(String label, boolean byHint) {
        for (View view : views(root())) {
            if (view.isShown() && label.equals(idOf(view))) {
                return view;
            }
            if (view.isShown() && view instanceof TextView) {
                TextView textView = (TextView) view;
                CharSequence shown = byHint || textView.length() == 0 ? textView.getHint() : textView.getText();
                if (shown != null && label.equals(shown.toString())) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("nothing on the screen shows " + label);
    }

    private void print(String after) {
        System.out.println();
        System.out.println("== after " + after + ": " + top().getClass().getSimpleName());
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (String event : events) {
            System.out.println(event);
        }
        events.clear();
        for (String script : PageWebView.scripts) {
            System.out.println("to the page: " + script);
        }
        PageWebView.scripts.clear();
        print(top().getWindow().getDecorView());
        if (dialogShown()) {
            System.out.println("-- dialog:");
            print(root());
        }
    }

    private static void print(View root) {
        for (View view : views(root)) {
            if (view.isShown() && view instanceof ImageView && view.isClickable() && view.getId() != View.NO_ID) {
                System.out.println(idOf(view) + ": [image]");
            } else if (view.isShown() && view instanceof TextView) {
                TextView textView = (TextView) view;
                StringBuilder line = new StringBuilder(idOf(view)).append(": ").append(textView.getText());
                if ((view instanceof EditText || textView.length() == 0) && textView.getHint() != null) {
                    line.append("  [hint: ").append(textView.getHint()).append(']');
                }
                if (view instanceof CompoundButton) {
                    line.append(((CompoundButton) view).isChecked() ? "  [checked]" : "  [unchecked]");
                }
                if (textView.length() > 0 || textView.getHint() != null || view instanceof CompoundButton) {
                    System.out.println(line);
                }
            }
        }
    }

    private static String idOf(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "-";
        }
    }
}
