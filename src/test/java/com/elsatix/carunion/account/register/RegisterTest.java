/*
 * Drives registration from the login screen's register link. A phone number is typed and the SMS
 * button tapped, and the code is read back from the test backend's record for that phone. One case
 * registers and then logs in with the chosen password. The other checks that an empty code and
 * then a wrong code each toast an error and keep the screen open.
 */
package com.elsatix.carunion.account.register;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.login.LoginActivity;
import com.elsatix.carunion.databinding.LoginFragBinding;
import com.elsatix.carunion.databinding.RegisterFragBinding;

import org.junit.Test;

public class RegisterTest extends AppTest {

    @Test
    public void newPhoneRegistersWithItsSmsCodeAndGoesBackToLogin() throws Exception {
        RegisterActivity activity = openRegister();
        RegisterFragBinding binding = binding(activity, R.id.fl_register);
        String phone = newPhone();
        String code = requestSms(binding, phone);
        binding.etSms.setText(code);
        binding.etPassword.setText("secret1");
        binding.cbPremssion.performClick();

        binding.btnRegister.performClick();

        waitForToast(string(R.string.toast_register_success));
        assertTrue(activity.isFinishing());
        // the new account logs in with the password just chosen
        login(phone, "secret1");
    }

    @Test
    public void emptyOrWrongCodeIsRefusedAndTheScreenStays() throws Exception {
        RegisterActivity activity = openRegister();
        RegisterFragBinding binding = binding(activity, R.id.fl_register);
        String code = requestSms(binding, newPhone());
        binding.etPassword.setText("secret1");
        // The password is filled and the agreement box ticked, so the first refusal can only come
        // from the empty code field.
        binding.cbPremssion.performClick();

        binding.btnRegister.performClick();
        waitForToast(string(R.string.toast_wrong_empty_verify));

        // Any six digits other than the code sent are wrong: 000000, or 111111 when the backend
        // happened to send 000000.
        binding.etSms.setText(code.equals("000000") ? "111111" : "000000");
        binding.btnRegister.performClick();
        // The wrong code is refused with the backend's own message text rather than an app string.
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
    }

    /**
     * Opens the register screen through the login screen's register link.
     */
    private static RegisterActivity openRegister() {
        LoginActivity login = start(LoginActivity.class);
        LoginFragBinding loginBinding = binding(login, R.id.fl_login);
        loginBinding.tvRegister.performClick();
        // The intent the register link queued is taken from the started queue and used to start
        // RegisterActivity, so the screen gets whatever the link put in it.
        return start(RegisterActivity.class, started(RegisterActivity.class));
    }

    /**
     * Types the phone, taps the SMS button and returns the code the phone received.
     */
    private static String requestSms(RegisterFragBinding binding, String phone) throws Exception {
        binding.etPhone.setText(phone);
        binding.btnSms.performClick();
        waitForToast(string(R.string.toast_sms_success));
        // The code is read from the backend only after the success toast, so the request has
        // reached the backend by then.
        return backend().smsCode(phone);
    }
}
