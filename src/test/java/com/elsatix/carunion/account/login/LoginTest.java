/*
 * Checks the login screen by itself. Launched through the package's launcher intent, it must be
 * LoginActivity and prefill the phone and password saved in UserPrefs beforehand. Submitted with
 * an empty username, it must toast the username error and start nothing.
 */
package com.elsatix.carunion.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.data.prefs.UserPrefs;
import com.elsatix.carunion.databinding.LoginFragBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void launcherShowsTheLoginScreenFilledFromTheSavedUser() throws Exception {
        UserPrefs userPrefs = new UserPrefs(app());
        // The user is saved before the activity starts, so the saved values are there when the
        // screen builds its form.
        userPrefs.setUserPhone("13900000001");
        userPrefs.setPassword("secret1");
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());

        LoginActivity activity = start(LoginActivity.class, launch);

        // Resolving the launcher intent proves LoginActivity is the app's entry point, not only
        // that it can show the saved user.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginFragBinding binding = binding(activity, R.id.fl_login);
        assertEquals("13900000001", binding.etUsername.getText().toString());
        assertEquals("secret1", binding.etPassword.getText().toString());
    }

    @Test
    public void loginWithoutUsernameToastsAndStartsNothing() throws Exception {
        submitLogin("", "secret1");

        waitForToast(string(R.string.text_error_username));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
