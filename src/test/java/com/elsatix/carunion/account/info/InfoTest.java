/*
 * Checks that the info screen, opened from the account tab, shows a new user's phone as both the
 * name and the phone along with a default nickname. It also checks that a saved nickname survives
 * a new login.
 */
package com.elsatix.carunion.account.info;

import static org.junit.Assert.assertEquals;

import com.elsatix.carunion.R;
import com.elsatix.carunion.account.AccountScreenTest;
import com.elsatix.carunion.databinding.InfoFragBinding;

import org.junit.Test;

public class InfoTest extends AccountScreenTest {

    @Test
    public void infoShowsTheUserAndARenameIsSaved() throws Exception {
        String phone = newUser("secret1");
        InfoFragBinding info = openInfo(login(phone, "secret1"));
        assertEquals(phone, text(info.tvInfoName));
        // The default nickname ends with the phone number from index 7 onward: for example, 车主0001
        // for 13800000001.
        assertEquals("车主" + phone.substring(7), text(info.etInfoNickname));
        assertEquals(phone, text(info.tvInfoPhone));

        info.etInfoNickname.setText("老王");
        info.btnInfoSave.performClick();
        waitForToast(string(R.string.toast_rename_success));

        info = openInfo(login(phone, "secret1"));
        assertEquals("老王", text(info.etInfoNickname));
    }
}
