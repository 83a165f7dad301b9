/*
 * Checks the vehicle status screen, opened from the home tab's check button, for a user whose car
 * has a bound device. The status arrives after the screen opens, so the tests wait for the
 * binding's status object and then flush pending bindings before reading any text. One case checks
 * the words for a car with no commands sent: all doors, windows, hood and trunk closed, tyres
 * normal, handbrake on, engine off. The other sends engine and trunk commands first, then checks
 * that both the check screen and the control screen reflect them.
 */
package com.elsatix.carunion.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.bind.CarUserTest;
import com.elsatix.carunion.data.callback.MHControlCallback;
import com.elsatix.carunion.databinding.CheckFragBinding;
import com.elsatix.carunion.databinding.ControlFragBinding;
import com.elsatix.carunion.main.MainActivity;
import com.elsatix.carunion.mh.control.ControlActivity;

import org.junit.Test;

public class CheckTest extends CarUserTest {

    @Test
    public void checkShowsPlateVinAndEachStatusLineInWords() throws Exception {
        CheckFragBinding check = openCheck(newUserWithBoundCar().get());
        // The VIN and the status are awaited together, so none of the assertions below reads a
        // field that has not been filled yet.
        waitUntil("status shown", () -> "LFV2A21K0J3000001".equals(text(check.tvCheckVin))
                && check.getStatus() != null);
        // executePendingBindings pushes the status into the views now; data binding otherwise
        // updates views on a later frame.
        check.executePendingBindings();
        assertEquals(plate, text(check.tvCheckPlate));
        String closed = string(R.string.text_off);
        // With no commands sent, every door, window, the hood and the trunk read closed.
        for (View line : new View[]{check.tvCheckLeftFrontDoor, check.tvCheckRightFrontDoor, check.tvCheckLeftBackDoor,
                check.tvCheckRightBackDoor, check.tvCheckLeftFrontWin, check.tvCheckRightFrontWin,
                check.tvCheckLeftBackWin, check.tvCheckRightBackWin, check.tvCheckHood, check.tvCheckTrunk}) {
            assertEquals(closed, text(line));
        }
        for (View tyre : new View[]{check.tvCheckLeftFrontTyre, check.tvCheckRightFrontTyre,
                check.tvCheckLeftBackTyre, check.tvCheckRightBackTyre}) {
            assertEquals(string(R.string.text_normal), text(tyre));
        }
        assertEquals(string(R.string.text_handbrake_on), text(check.tvCheckHandBrake));
        assertEquals(string(R.string.text_engine_off), text(check.tvCheckEngin));
    }

    @Test
    public void aRunningEngineAndAnOpenTrunkShowAsOnAndOpenOnBothScreens() throws Exception {
        MainActivity main = newUserWithBoundCar().get();
        // Both commands are sent before the check screen opens, so its first status load already
        // reflects them.
        command("fire", 1, 10);
        command("trunk", 1, 0);

        CheckFragBinding check = openCheck(main);
        waitUntil("check status", () -> check.getStatus() != null);
        check.executePendingBindings();
        assertEquals(string(R.string.text_engine_on), text(check.tvCheckEngin));
        assertEquals(string(R.string.text_on), text(check.tvCheckTrunk));
        assertEquals(string(R.string.text_off), text(check.tvCheckLeftFrontDoor));

        homeButtons(main).tvStart.performClick();
        ControlActivity control = start(ControlActivity.class, started(ControlActivity.class));
        ControlFragBinding screen = binding(control, R.id.fl_control);
        // The control screen shows the same state through icons: the trunk icon appears when it is
        // open, the door icon is gone while that door is closed, and the engine icon animates
        // while the engine runs.
        waitUntil("control status", () -> screen.ivControlTrunk.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.ivLeftFrontDoor.getVisibility());
        assertNotNull(screen.ivEngine.getAnimation());
    }

    private static CheckFragBinding openCheck(MainActivity main) {
        homeButtons(main).tvCheck.performClick();
        return binding(start(CheckActivity.class, started(CheckActivity.class)), R.id.fl_check);
    }

    /** Sends a command to the car through the app's data layer. */
    private static void command(String key, int value, int minutes) throws Exception {
        // The key serves both as the command sent to the car and as the label request uses while
        // it waits for the callback.
        request(key, MHControlCallback.class, callback -> data().controlVehicle(key, value, minutes, callback));
    }
}
