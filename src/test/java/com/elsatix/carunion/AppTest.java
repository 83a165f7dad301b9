package com.elsatix.carunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.elsatix.carunion.account.login.LoginActivity;
import com.elsatix.carunion.backend.BackendServer;
import com.elsatix.carunion.data.Callback;
import com.elsatix.carunion.data.DataManager;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.databinding.LoginFragBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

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
            System.setProperty("carunion.api", "http://127.0.0.1:" + backend.getPort() + "/");
        }
        ViewModelFactory.destroyInstance();
        for (Class<?> singleton : new Class<?>[]{DataRepository.class, DataManager.class}) {
            Field instance = singleton.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static DataRepository repository() {
        return DataRepository.getInstance(app());
    }

    /**
     * Runs the main looper until the condition holds, while the network answers on its threads.
     */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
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
        final boolean[] done = new boolean[1];
        final DataManager dataManager = repository().getmDataManager();
        dataManager.getSms(phone, expectSuccess(done));
        waitUntil("SMS code", () -> done[0]);
        done[0] = false;
        dataManager.register(phone, null, null, phone, null, password, backend.smsCode(phone), null,
                expectSuccess(done));
        waitUntil("register", () -> done[0]);
        return phone;
    }

    private static Callback expectSuccess(final boolean[] done) {
        return new NormalCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFail(String message) {
                fail(message);
            }
        };
    }

    /**
     * Logs in on the login screen and returns the main screen that opens.
     */
    protected static MainActivity login(String phone, String password) throws Exception {
        LoginActivity loginActivity = start(LoginActivity.class);
        LoginFragBinding binding = binding(loginActivity, R.id.fl_login);
        binding.etUsername.setText(phone);
        binding.etPassword.setText(password);
        binding.btnLogin.performClick();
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
}
