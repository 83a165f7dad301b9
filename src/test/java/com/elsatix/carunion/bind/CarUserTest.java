package com.elsatix.carunion.bind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bind.carlist.BindListActivity;
import com.elsatix.carunion.data.callback.MHControlCallback;
import com.elsatix.carunion.databinding.HomeFragBinding;
import com.elsatix.carunion.databinding.HomeItemFragBinding;
import com.elsatix.carunion.main.MainActivity;
import com.elsatix.carunion.utils.DateUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the car tests: a new user who has added a car, on a fresh main screen that has loaded
 * it as the default car; optionally with a remote-control device bound to it.
 */
public abstract class CarUserTest extends AppTest {

    /** The plate of the user's car. */
    protected String plate;

    /**
     * Logs a new user in, adds a car through the app's data layer and opens the main screen again,
     * which loads it as the default car.
     */
    protected ActivityController<MainActivity> newUserWithCar() throws Exception {
        newLoggedInUser();
        plate = "京A" + newPhone().substring(6);
        return addDefaultCar("m111", plate);
    }

    /**
     * A new user with a car and a device bound to it (bound through the app's data layer), on a
     * main screen that knows the car is bound.
     */
    protected ActivityController<MainActivity> newUserWithBoundCar() throws Exception {
        newUserWithCar();
        request("device bound", MHControlCallback.class, callback -> data().bindVehicle(plate,
                "LFV2A21K0J3000001", 1, "奥迪", 101, "A4L", 10101, "40 TFSI", "EN0001", "EQ" + plate.substring(2),
                DateUtil.now(), callback));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("bound default car", () -> repository().getDefaultCar().isIsBindMh());
        return main;
    }

    /** The home tab's top row of buttons (start, locate, check, member). */
    protected static HomeItemFragBinding homeButtons(MainActivity main) {
        HomeFragBinding home = binding(main, R.id.fl_main);
        return DataBindingUtil.getBinding(home.rlHome.getChildAt(0));
    }

    /**
     * Taps the view until the app has loaded what the screen it opens needs and starts it, asserted
     * to be of the given class.
     */
    protected static Intent tapUntilStarted(View view, Class<? extends Activity> activityClass) throws Exception {
        waitUntil(activityClass.getSimpleName() + " to start", () -> {
            view.performClick();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        return started(activityClass);
    }

    /**
     * Taps a list field of the form until its list has loaded and opens, taps the row showing the
     * text there and hands the pick back to the form.
     */
    protected static void pick(BindActivity bind, View field, String row) throws Exception {
        BindListActivity list = start(BindListActivity.class, tapUntilStarted(field, BindListActivity.class));
        View view = viewWithText(list.getWindow().getDecorView(), row);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        returnResult(list, bind);
    }
}
