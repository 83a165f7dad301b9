package com.elsatix.carunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsatix.carunion.account.login.LoginActivity;
import com.elsatix.carunion.backend.BackendServer;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.data.Callback;
import com.elsatix.carunion.data.DataManager;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.AddressListCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.remote.RemoteDataSource;
import com.elsatix.carunion.databinding.LoginFragBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Base of the app's tests: runs the app under Robolectric against the backend stand-in, which
 * starts once on a free port of 127.0.0.1. Each test starts with fresh app singletons; the
 * backend keeps its users, so each test makes its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static BackendServer backend;
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 1000000));

    protected static BackendServer backend() {
        return backend;
    }

    @Before
    public void startBackendAndResetApp() throws Exception {
        if (backend == null) {
            backend = new BackendServer();
            backend.start(0);
        }
        System.setProperty("carunion.api", "http://127.0.0.1:" + backend.getPort() + "/");
        ViewModelFactory.destroyInstance();
        for (Class<?> singleton : new Class<?>[]{DataRepository.class, DataManager.class}) {
            Field instance = singleton.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The toast of a call that cutBackend made fail. */
    protected static final String CUT_OFF = "Failed to connect to /127.0.0.1:1";

    /**
     * Makes the app's calls to the backend fail from now on, as with no network: the app is
     * pointed at a port of 127.0.0.1 where nothing listens. The next test points it back.
     */
    protected static void cutBackend() throws Exception {
        pointAppAt("http://127.0.0.1:1/");
    }

    /**
     * Points the app back at the backend after cutBackend.
     */
    protected static void reconnectBackend() throws Exception {
        pointAppAt("http://127.0.0.1:" + backend().getPort() + "/");
    }

    private static void pointAppAt(String api) throws Exception {
        System.setProperty("carunion.api", api);
        Field remote = DataManager.class.getDeclaredField("reomteDataSource");
        remote.setAccessible(true);
        Field field = RemoteDataSource.class.getDeclaredField("serviceApi");
        field.setAccessible(true);
        field.set(remote.get(data()), null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static DataRepository repository() {
        return DataRepository.getInstance(app());
    }

    protected static DataManager data() {
        return repository().getDataManager();
    }

    /**
     * Runs the main looper until the condition holds, while the network answers on its threads.
     */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Lets the main looper run what is due within the given time: layout passes and delayed
     * posts.
     */
    protected static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the app run for the given real time, its clock running as long.
     */
    protected static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle(20);
            Thread.sleep(20);
        }
    }

    /**
     * Makes a request through the app's data layer with a callback of the given type and waits
     * for the answer: returns what onSuccess got (true if it gets nothing); onFail fails the test.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T request(String what, Class<? extends Callback> callbackType, Consumer<Callback> request)
            throws Exception {
        final Object[] answer = new Object[1];
        request.accept((Callback) Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[]{callbackType},
                (callback, method, args) -> {
                    if (method.getName().equals("onFail")) {
                        fail((String) args[0]);
                    } else if (method.getName().equals("onSuccess")) {
                        answer[0] = args == null ? Boolean.TRUE : args[0];
                    }
                    return null;
                }));
        waitUntil(what, () -> answer[0] != null);
        return (T) answer[0];
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(app(), activityClass));
    }

    /**
     * The next activity the app started, asserted to be of the given class.
     */
    protected static Intent started(Class<? extends Activity> activityClass) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started, expected " + activityClass.getSimpleName());
        }
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Hands the result of a finished activity to the one that started it for a result.
     */
    protected static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /**
     * The binding of the fragment in the activity's container.
     */
    protected static <B extends ViewDataBinding> B binding(FragmentActivity activity, int containerId) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(containerId);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String string(int resId, Object... args) {
        return app().getString(resId, args);
    }

    protected static void waitForToast(final String text) throws Exception {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * A new, unused phone number.
     */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet() % 100000000);
    }

    /**
     * Registers a new user on the backend through the app's data layer, reading the SMS code the
     * way the user would, and returns its phone number.
     */
    protected static String newUser(String password) throws Exception {
        final String phone = newPhone();
        request("SMS code", NormalCallback.class, callback -> data().getSms(phone, callback));
        request("register", NormalCallback.class, callback -> data().register(phone, null, null, phone, null,
                password, backend.smsCode(phone), null, callback));
        return phone;
    }

    /**
     * Types the phone and the password on a new login screen and taps the login button.
     */
    protected static LoginActivity submitLogin(String phone, String password) {
        LoginActivity loginActivity = start(LoginActivity.class);
        LoginFragBinding binding = binding(loginActivity, R.id.fl_login);
        binding.etUsername.setText(phone);
        binding.etPassword.setText(password);
        binding.btnLogin.performClick();
        return loginActivity;
    }

    /**
     * Logs in on the login screen and returns the main screen that opens.
     */
    protected static MainActivity login(String phone, String password) throws Exception {
        LoginActivity loginActivity = submitLogin(phone, password);
        waitUntil("login", loginActivity::isFinishing);
        return start(MainActivity.class, started(MainActivity.class));
    }

    /**
     * A new user, logged in, on the main screen.
     */
    protected static MainActivity newLoggedInUser() throws Exception {
        String phone = newUser("secret1");
        return login(phone, "secret1");
    }

    // ------------------------------------------------------------------------------------------
    // What the user already has, made through the app's data layer

    /**
     * Saves an address of the logged-in user and returns its id.
     */
    protected static String addAddress(String name, String address, boolean isDefault) throws Exception {
        request("address " + name, NormalCallback.class,
                callback -> data().addAddress(name, "13800000000", address, isDefault, callback));
        List<Address> addresses = request("addresses", AddressListCallback.class, callback -> data().getAddressList(callback));
        return addresses.get(addresses.size() - 1).getId();
    }

    /**
     * Adds a car (a model id and a plate) to the logged-in user's cars.
     */
    protected static void addCar(String vehicleId, boolean isDefault, String plate) throws Exception {
        request("car " + plate, NormalCallback.class, callback -> data().addVehicle(vehicleId, isDefault, plate, callback));
    }

    /**
     * Adds a car as the user's default one; the main screen, opened again, picks it up.
     */
    protected static ActivityController<MainActivity> addDefaultCar(String vehicleId, String plate) throws Exception {
        addCar(vehicleId, true, plate);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("default car", () -> repository().getDefaultCar() != null);
        return main;
    }

    // ------------------------------------------------------------------------------------------
    // What the user sees and touches

    /**
     * Taps the main screen's tab at this position and returns the binding of the fragment it
     * shows.
     */
    protected static <B extends ViewDataBinding> B openTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tl_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        throw new AssertionError("no tab shows");
    }

    /**
     * Shows the main screen's Account tab and taps one of its cells.
     */
    protected static void tapOnAccountTab(MainActivity main, int cellId) {
        openTab(main, 3);
        main.findViewById(cellId).performClick();
    }

    /**
     * Measures and lays out the view's window at its size, as the next frame would.
     */
    protected static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /**
     * The view of the list's row at the adapter position, scrolled into view and laid out as the
     * screen shows it.
     */
    protected static View rowView(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = null;
        // A list that still has changes to apply shows the row after its next layout.
        for (int tries = 0; holder == null && tries < 10; tries++) {
            list.scrollToPosition(position);
            layOut(list);
            settle(20);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    /**
     * The binding of the list's row at the adapter position, scrolled into view.
     */
    protected static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(rowView(list, position));
    }

    /**
     * Scrolls the list of the refresh layout (its first child) to its top when pulling down, to
     * its end when pulling up, and pulls by dy.
     */
    protected static void pull(ViewGroup refreshLayout, float dy) {
        RecyclerView list = (RecyclerView) refreshLayout.getChildAt(0);
        rowView(list, dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        // the row may show only in part: the list scrolls on as far as it goes
        list.scrollBy(0, dy > 0 ? -list.getHeight() : list.getHeight());
        drag(refreshLayout, 0, dy);
    }

    /**
     * The view and all views under it, in drawing order.
     */
    protected static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    /**
     * The first view under root, in drawing order, that shows exactly this text, or null.
     */
    protected static TextView viewWithText(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof TextView && text.equals(text(view))) {
                return (TextView) view;
            }
        }
        return null;
    }

    /**
     * Taps the screen at the centre of the view as shown, reaching whatever is shown there.
     */
    protected static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * Taps the screen at a point of the view (in the view's coordinates).
     */
    protected static void tap(View view, float x, float y) {
        layOut(view);
        long down = SystemClock.uptimeMillis();
        touch(view, down, 0, MotionEvent.ACTION_DOWN, x, y);
        touch(view, down, 50, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Puts a finger on the middle of the view, moves it by (dx, dy) in steps and lifts it.
     */
    protected static void drag(View view, float dx, float dy) {
        drag(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, dy);
    }

    /**
     * Puts a finger on a point of the view (in the view's coordinates), moves it by (dx, dy) in
     * steps and lifts it.
     */
    protected static void drag(View view, float x, float y, float dx, float dy) {
        long down = press(view, x, y, dx, dy);
        touch(view, down, 110, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * Puts a finger on a point of the view (in the view's coordinates) and moves it by (dx, dy)
     * in ten steps, 10 ms apart, without lifting it; returns the time it went down.
     */
    protected static long press(View view, float x, float y, float dx, float dy) {
        layOut(view);
        long down = SystemClock.uptimeMillis();
        touch(view, down, 0, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(view, down, step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
        }
        return down;
    }

    /**
     * Hands the view's window one touch event, the given time after the finger went down, at a
     * point of the view (in the view's coordinates), as the screen would; then lets the main
     * looper run.
     */
    protected static void touch(View view, long down, long after, int action, float x, float y) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        MotionEvent event = MotionEvent.obtain(down, down + after, action, location[0] + x, location[1] + y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
