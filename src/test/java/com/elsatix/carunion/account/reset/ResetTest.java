/*
 * Covers the reset-password screen opened from the login screen's link. A registered phone
 * requests an SMS code, the code read from the test backend is entered with a new password, and
 * logging in with that password must then work. The second case checks that a password padded with
 * spaces is refused. It also checks that the SMS button starts its countdown and disables itself
 * even when the code request cannot reach the backend.
 */
package com.elsatix.carunion.account.reset;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.login.LoginActivity;
import com.elsatix.carunion.databinding.LoginFragBinding;
import com.elsatix.carunion.databinding.ResetFragBinding;

import org.junit.Test;

public class ResetTest extends AppTest {

    @Test
    public void resetWithSmsCodeThenLogInWithTheNewPassword() throws Exception {
        String phone = newUser("secret1");
        ResetActivity activity = openReset();
        ResetFragBinding binding = binding(activity, R.id.fl_reset);
        binding.etPhone.setText(phone);
        binding.btnSms.performClick();
        waitForToast(string(R.string.toast_sms_success));
        binding.etSms.setText(backend().smsCode(phone));
        binding.etPassword.setText("secret2");

        binding.btnReset.performClick();

        waitForToast(string(R.string.toast_reset_success));
        assertTrue(activity.isFinishing());
        // Logging in with secret2 confirms the backend accepted the new password, not only that
        // the screen closed.
        login(phone, "secret2");
    }

    @Test
    public void aFailedCodeRequestStillLocksTheButtonAndAPaddedShortPasswordIsRefused() throws Exception {
        String phone = newUser("secret1");
        ResetActivity activity = openReset();
        ResetFragBinding binding = binding(activity, R.id.fl_reset);
        binding.etPhone.setText(phone);
        binding.etSms.setText("123456");
        // The spaces around abc do not make the password valid: the reset is refused with the
        // invalid-password toast before any code is checked.
        binding.etPassword.setText("  abc  ");

        binding.btnReset.performClick();
        waitForToast(string(R.string.toast_wrong_invalidate_password));

        cutBackend();
        binding.btnSms.performClick();
        // The button leaving its default SMS label shows the countdown began, even though the
        // backend was cut and the request failed.
        waitUntil("the countdown", () -> !string(R.string.text_sms).equals(text(binding.btnSms)));
        assertFalse(binding.btnSms.isEnabled());
    }

    /** Opens the reset screen from the login screen's link. */
    private static ResetActivity openReset() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        LoginFragBinding loginBinding = binding(login, R.id.fl_login);
        loginBinding.tvReset.performClick();
        return start(ResetActivity.class, started(ResetActivity.class));
    }
}
