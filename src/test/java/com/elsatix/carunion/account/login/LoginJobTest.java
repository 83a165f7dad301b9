/*
 * Drives the login screen against the test backend. A newly registered user logs in, and the test
 * checks that the phone, password and a token were saved in UserPrefs. A wrong password must toast
 * the backend's own message, leave the login screen open and start no other screen.
 */
package com.elsatix.carunion.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.data.prefs.UserPrefs;

import org.junit.Test;

public class LoginJobTest extends AppTest {

    @Test
    public void registeredUserLogsInIsSavedAndTheMainScreenOpens() throws Exception {
        String phone = newUser("secret1");

        login(phone, "secret1");

        UserPrefs userPrefs = new UserPrefs(app());
        assertEquals(phone, userPrefs.getUserPhone());
        assertEquals("secret1", userPrefs.getPassword());
        assertNotNull(userPrefs.getUserToken());
    }

    @Test
    public void wrongPasswordShowsTheBackendMessageAndStays() throws Exception {
        String phone = newUser("secret1");

        LoginActivity activity = submitLogin(phone, "secret2");

        waitForToast("密码错误");
        assertFalse(activity.isFinishing());
        // getNextStartedActivity removes and returns the next queued start intent, so null here
        // means the failed login started no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
