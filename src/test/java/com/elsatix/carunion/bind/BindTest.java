/*
 * Tests the device-binding form for a user with a car, reached from the home tab's start button.
 * Each test picks brand, series and model through pick, which opens a list screen, taps a row and
 * hands the choice back to the form. The form then refuses a blank VIN, engine number or equipment
 * code, one field at a time, before binding. Other cases cover brands loading again after a
 * rejected token, and a brand change that must drop the series list.
 */
package com.elsatix.carunion.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsatix.carunion.R;
import com.elsatix.carunion.databinding.BindFragBinding;
import com.elsatix.carunion.main.MainActivity;
import com.elsatix.carunion.mh.control.ControlActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class BindTest extends CarUserTest {

    @Test
    public void bindingADeviceFromHomeLetsTheStartButtonOpenControl() throws Exception {
        ActivityController<MainActivity> main = newUserWithCar();
        homeButtons(main.get()).tvStart.performClick();
        Intent bindIntent = started(BindActivity.class);
        // While the car has no bound device, the start button opens the bind screen with the bind
        // action.
        assertEquals(BindActivity.ACTION_TYPE_BIND, bindIntent.getAction());
        // Main is paused while the bind screen is in front and resumed after binding, so home can
        // pick up the bound state when it comes back.
        main.pause();
        BindActivity bind = start(BindActivity.class, bindIntent);
        BindFragBinding form = binding(bind, R.id.fl_bind);
        assertEquals(plate, text(form.tvBindPlate));

        pick(bind, form.tvBindBrand, "奥迪");
        pick(bind, form.tvBindAudi, "Q5L");
        pick(bind, form.tvBindType, "40 TFSI 2018款 2.0T");
        assertEquals("奥迪", text(form.tvBindBrand));
        assertEquals("Q5L", text(form.tvBindAudi));
        // The model field joins its parts without the separators of the picked row, so the row's
        // text and the field's text differ.
        assertEquals("40 TFSI2018款2.0T", text(form.tvBindType));

        form.btnBind.performClick();
        // Each round fills one more field, and the toasts come in the order VIN, engine,
        // equipment, so the form stops at the first blank field in that order.
        waitForToast(string(R.string.toast_wrong_bind_select_vin));
        form.etBindVin.setText("LFV2A21K0J3000001");
        form.btnBind.performClick();
        waitForToast(string(R.string.toast_wrong_bind_select_engin));
        form.etBindEngine.setText("EN0001");
        form.btnBind.performClick();
        waitForToast(string(R.string.toast_wrong_bind_select_equip));
        form.etBindEquipCode.setText("EQ" + plate);
        form.btnBind.performClick();
        waitForToast(string(R.string.toast_bind_success));
        assertTrue(bind.isFinishing());

        main.resume();
        // The repository's default car must report bound before start is tapped again, since that
        // flag decides whether control or binding opens.
        waitUntil("home knows the car is bound", () -> repository().getDefaultCar().isIsBindMh());
        homeButtons(main.get()).tvStart.performClick();
        started(ControlActivity.class);
    }

    @Test
    public void brandsThatFailedToLoadAreToldAndAskedForAgain() throws Exception {
        ActivityController<MainActivity> main = newUserWithCar();
        String token = repository().getUserPrefs().getUserToken();
        // A token the backend refuses makes the brand load fail when the form opens; the real
        // token is then restored so the later pick can load brands.
        repository().getUserPrefs().setUserToken("expired");
        homeButtons(main.get()).tvStart.performClick();
        BindActivity bind = start(BindActivity.class, started(BindActivity.class));
        waitForToast("登录已失效，请重新登录");
        repository().getUserPrefs().setUserToken(token);
        BindFragBinding form = binding(bind, R.id.fl_bind);

        // pick taps until the list screen starts, so the brands are fetched again after the failed
        // first load.
        pick(bind, form.tvBindBrand, "奥迪");

        assertEquals("奥迪", text(form.tvBindBrand));
    }

    @Test
    public void aNewBrandOffersOnlyItsOwnSeriesAndBlankNumbersAreRefused() throws Exception {
        ActivityController<MainActivity> main = newUserWithCar();
        homeButtons(main.get()).tvStart.performClick();
        BindActivity bind = start(BindActivity.class, started(BindActivity.class));
        BindFragBinding form = binding(bind, R.id.fl_bind);
        pick(bind, form.tvBindBrand, "奥迪");
        pick(bind, form.tvBindAudi, "A4L");
        // Changing the brand after a series was picked must drop the old brand's series.
        pick(bind, form.tvBindBrand, "宝马");

        form.tvBindAudi.performClick();
        // The first tap on series after the change opens nothing; the form toasts that its list is
        // still loading.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        waitForToast(string(R.string.text_bind_load));
        pick(bind, form.tvBindAudi, "3系");
        pick(bind, form.tvBindType, "325Li 2019款 2.0T");

        // A VIN of spaces counts as blank and gets the same toast as an empty field, even with
        // every other field filled.
        form.etBindVin.setText("  ");
        form.etBindEngine.setText("EN0001");
        form.etBindEquipCode.setText("EQ" + plate);
        form.btnBind.performClick();
        waitForToast(string(R.string.toast_wrong_bind_select_vin));
        assertFalse(bind.isFinishing());
    }
}
