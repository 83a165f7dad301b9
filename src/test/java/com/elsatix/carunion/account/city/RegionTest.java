/*
 * Tests the city screen opened from the home tab. With the location permission granted, it lists
 * the current city above cities grouped by initial letter and saves the picked city; with the
 * permission refused, it explains why the current city is missing; with a cut backend, it shows a
 * failure toast. The device position comes from Robolectric's location manager shadow, and the
 * city name comes from CityGeocoder, which replaces Geocoder for this class through @Config.
 * placeTheDeviceIn sets both and has to run before the screen opens.
 */
package com.elsatix.carunion.account.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;

import com.elsatix.carunion.R;
import com.elsatix.carunion.account.AccountScreenTest;
import com.elsatix.carunion.databinding.HomeFragBinding;
import com.elsatix.carunion.databinding.RegionFragBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@Config(shadows = RegionTest.CityGeocoder.class)
public class RegionTest extends AccountScreenTest {

    /**
     * A geocoder that places every position in one city.
     */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static so that the test can set the city that every shadowed Geocoder returns.
         */
        static String city;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    /**
     * Gives the device a last known position from the network, which lies in the city.
     */
    private static void placeTheDeviceIn(String city) {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled and given a last known position, so asking it for the
        // last location has a result.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        CityGeocoder.city = city;
    }

    /**
     * The city screen, opened from the home tab's city.
     */
    private static RegionActivity openCities(MainActivity main) throws Exception {
        HomeFragBinding home = openTab(main, 0);
        home.tvGps.performClick();
        return open(RegionActivity.class).get();
    }

    /**
     * The rows of the city list, laid out as shown.
     */
    private static RecyclerView rows(RegionActivity region) {
        RegionFragBinding binding = binding(region, R.id.fl_region);
        // The indexed layout holds its RecyclerView as its first child; layOut gives that view
        // laid-out children to read.
        RecyclerView rows = (RecyclerView) binding.rlCity.getChildAt(0);
        layOut(rows);
        return rows;
    }

    /**
     * The texts of the first rows the city list shows.
     */
    private static List<String> shownRows(RegionActivity region, int count) {
        RecyclerView rows = rows(region);
        List<String> texts = new ArrayList<>();
        // Stops at the rows actually laid out, so fewer than count texts can come back while the
        // list is still loading.
        for (int i = 0; i < count && i < rows.getChildCount(); i++) {
            texts.add(text(rows.getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void citiesAreGroupedByLetterUnderTheCurrentCityWhichIsSavedWhenPicked() throws Exception {
        String phone = newUser("secret1");
        MainActivity main = login(phone, "secret1");
        // Granted before the screen opens so that the screen can locate the device without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        placeTheDeviceIn("杭州");

        final RegionActivity region = openCities(main);
        // Waits on contains rather than on the exact order because the rows arrive asynchronously.
        // Then the exact head of the list is checked: the header, the current city 杭州, the letter
        // B with 北京, then the letter C.
        waitUntil("the cities", () -> shownRows(region, 5).contains("北京") && shownRows(region, 5).contains("杭州"));
        assertEquals(Arrays.asList("当前城市", "杭州", "B", "北京", "C"), shownRows(region, 5));
        // Row 1 is the current city, 杭州.
        tap(rows(region).getChildAt(1));

        waitUntil("the city screen to close", region::isFinishing);
        // A fresh login with a new main activity still shows 杭州, so the pick was saved and not
        // just held by the open screen.
        HomeFragBinding home = openTab(login(phone, "secret1"), 0);
        assertEquals("杭州", text(home.tvGps));
    }

    @Test
    public void refusingTheLocationShowsWhyTheCurrentCityIsMissing() throws Exception {
        RegionActivity region = openCities(newLoggedInUser());
        // Without a grant, the screen asks for coarse location; the recorded request supplies the
        // code that the result has to carry.
        ShadowActivity.PermissionsRequest request = shadowOf(region).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);

        // The denial is delivered directly, as the permission dialog's answer would be.
        region.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        waitForToast(string(R.string.text_region_location_error));
    }

    @Test
    public void citiesThatFailToLoadAreTold() throws Exception {
        HomeFragBinding home = openTab(newLoggedInUser(), 0);
        // Cut after the home tab has loaded but before the city screen exists, so only the city
        // list request fails.
        cutBackend();

        home.tvGps.performClick();
        open(RegionActivity.class);

        waitForToast(CUT_OFF);
    }
}
