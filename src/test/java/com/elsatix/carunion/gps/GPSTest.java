/*
 * Checks the car location screen for a user with a bound car. Opening it from the home button
 * shows one marker on the map. Navigation offers map apps: a missing app gives a toast, an
 * installed one opens a baidumap link to the car's position. The second test checks that
 * destroying the screen empties the map and that a cut backend toasts CUT_OFF. tapMapApp taps an
 * app's entry by its text, and carLocation reads the position through the data layer.
 */
package com.elsatix.carunion.gps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.AdapterView;

import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.CarInfo;
import com.elsatix.carunion.bean.CarLocation;
import com.elsatix.carunion.bind.CarUserTest;
import com.elsatix.carunion.data.callback.CarLocationCallback;
import com.elsatix.carunion.databinding.GPSFragBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class GPSTest extends CarUserTest {

    @Test
    public void mapShowsTheCarAndNavigationOffersTheMapApps() throws Exception {
        MainActivity main = newUserWithBoundCar().get();
        homeButtons(main).tvGps.performClick();
        GPSActivity gps = start(GPSActivity.class, started(GPSActivity.class));
        GPSFragBinding screen = binding(gps, R.id.fl_gps);
        // One child on the map view is taken as the car's marker.
        waitUntil("car marker on the map", () -> screen.mvGps.getChildCount() == 1);

        screen.ivNavigation.performClick();
        tapMapApp(gps, string(R.string.text_gps_gaode));
        // No map app is installed, so choosing one shows a toast instead of launching.
        waitForToast(string(R.string.toast_gps_no_gaode));

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering the package makes the app see that map app as installed.
        shadowOf(app().getPackageManager()).installPackage(baidu);
        screen.ivNavigation.performClick();
        tapMapApp(gps, string(R.string.text_gps_baidu));
        CarLocation car = carLocation();
        // The link holds latitude then longitude, compared with the last entry read by
        // carLocation.
        assertEquals("baidumap://map/navi?location=" + car.getLat() + "," + car.getLon(),
                shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPositionThatFailsToLoadIsToldAndTheMapGoesWithTheScreen() throws Exception {
        MainActivity main = newUserWithBoundCar().get();
        homeButtons(main).tvGps.performClick();
        Intent intent = started(GPSActivity.class);
        ActivityController<GPSActivity> gps = Robolectric.buildActivity(GPSActivity.class, intent).setup();
        GPSFragBinding screen = binding(gps.get(), R.id.fl_gps);
        waitUntil("car marker on the map", () -> screen.mvGps.getChildCount() == 1);
        gps.pause().stop().destroy();
        // Destroying the screen must leave the map view with no children.
        assertEquals(0, screen.mvGps.getChildCount());

        cutBackend();
        homeButtons(main).tvGps.performClick();
        // A new screen, this time against the cut backend.
        start(GPSActivity.class, started(GPSActivity.class));
        waitForToast(CUT_OFF);
    }

    /** Taps the map app's entry in the navigation dialog shown over the screen. */
    private static void tapMapApp(GPSActivity gps, String name) throws Exception {
        waitUntil("dialog shown", () -> viewWithText(gps.getWindow().getDecorView(), name) != null);
        View item = viewWithText(gps.getWindow().getDecorView(), name);
        // The entry's parent is the dialog's adapter view; performItemClick goes through its item
        // listener as a tap would.
        AdapterView<?> grid = (AdapterView<?>) item.getParent();
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        // Waits until the dialog has closed before the test goes on.
        waitUntil("dialog gone", () -> viewWithText(gps.getWindow().getDecorView(), name) == null);
    }

    /** The car's position as the backend reports it, read through the app. */
    private static CarLocation carLocation() throws Exception {
        CarInfo info = request("car position", CarLocationCallback.class, callback -> data().getVehiclePosition(callback));
        List<CarLocation> locations = info.getCarLocationList();
        // The last entry of the reported list is the position compared with the link.
        return locations.get(locations.size() - 1);
    }
}
