package com.elsatix.carunion.bind;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.mh.MHControlObj;
import com.elsatix.carunion.bind.carlist.BindListActivity;
import com.elsatix.carunion.data.DataManager;
import com.elsatix.carunion.data.callback.MHControlCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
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
        final boolean[] done = new boolean[1];
        repository().getmDataManager().addVehicle("m111", true, plate, new NormalCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFail(String message) {
                fail(message);
            }
        });
        waitUntil("car added", () -> done[0]);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("default car", () -> repository().getDefaultCar() != null);
        return main;
    }

    /**
     * A new user with a car and a device bound to it (bound through the app's data layer), on a
     * main screen that knows the car is bound.
     */
    protected ActivityController<MainActivity> newUserWithBoundCar() throws Exception {
        newUserWithCar();
        final boolean[] done = new boolean[1];
        DataManager dataManager = repository().getmDataManager();
        dataManager.bindVehicle(plate, "LFV2A21K0J3000001", 1, "奥迪", 101, "A4L", 10101, "40 TFSI",
                "EN0001", "EQ" + plate.substring(2), DateUtil.now(), new MHControlCallback() {
                    @Override
                    public void onSuccess(MHControlObj controlObj) {
                        done[0] = true;
                    }

                    @Override
                    public void onFail(String message) {
                        fail(message);
                    }
                });
        waitUntil("device bound", () -> done[0]);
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
     * Taps a list field of the form until its list has loaded and opens, taps the row showing the
     * text there and hands the pick back to the form.
     */
    protected static void pick(BindActivity bind, View field, String row) throws Exception {
        waitUntil("list opens", () -> {
            field.performClick();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        Intent listIntent = started(BindListActivity.class);
        BindListActivity list = start(BindListActivity.class, listIntent);
        clickRow(list.getWindow().getDecorView(), row);
        assertTrue(list.isFinishing());
        shadowOf(bind).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    protected static void clickRow(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
