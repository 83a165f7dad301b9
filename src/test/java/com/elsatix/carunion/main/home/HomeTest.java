/*
 * Checks the home tab against what the backend serves. A user without a car sees an add-car
 * prompt, the saved region, a carousel and two bottom ads, and each of these opens its own screen.
 * A car without a device sends every car button to the bind screen. The bottom-ad row redraws once
 * per notify event, and when one side's ad is gone it keeps only the other side's image. Rows are
 * read through their data bindings by position in the home list: 0 holds the car buttons, 1 the
 * banner and 2 the bottom ads.
 */
package com.elsatix.carunion.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsatix.carunion.account.city.RegionActivity;
import com.elsatix.carunion.account.mycar.BrandActivity;
import com.elsatix.carunion.account.mycar.carlist.CarlistActivity;
import com.elsatix.carunion.bind.BindActivity;
import com.elsatix.carunion.bind.CarUserTest;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.databinding.BannerFragBinding;
import com.elsatix.carunion.databinding.HomeFragBinding;
import com.elsatix.carunion.databinding.HomeItemBottomAdFragBinding;
import com.elsatix.carunion.databinding.HomeItemFragBinding;
import com.elsatix.carunion.main.MainActivity;
import com.elsatix.carunion.member.MemberActivity;
import com.elsatix.carunion.msg.MessageActivity;
import com.elsatix.carunion.web.H5Activity;
import com.elsatix.carunion.web.H5Fragment;

import org.junit.Test;

import java.util.Collections;

public class HomeTest extends CarUserTest {

    @Test
    public void withoutACarHomeOffersToAddOneAndShowsTheRegionAndTheAdsEachOpeningItsPage() throws Exception {
        String phone = newUser("secret1");
        login(phone, "secret1");
        // The region is saved through the data layer, and the login below builds a fresh main
        // screen, so the home tab reads the saved value rather than one loaded before the change.
        request("region saved", NormalCallback.class,
                callback -> data().modifyUserInfo(Collections.singletonMap("region", "上海"), callback));
        MainActivity main = login(phone, "secret1");
        HomeFragBinding home = openTab(main, 0);
        // Row 1 holds the banner; the ViewPager is taken as its first child, and its pages are the
        // carousel ads.
        final ViewPager carousel = (ViewPager) ((BannerFragBinding) row(home.rlHome, 1)).banAd.getChildAt(0);
        final HomeItemBottomAdFragBinding bottomAds = row(home.rlHome, 2);
        // The checks below need the ads loaded: three carousel pages and images on both bottom
        // slots.
        waitUntil("ads", () -> carousel.getChildCount() == 3
                && bottomAds.ivLeftBottom.getDrawable() != null && bottomAds.ivRightBottom.getDrawable() != null);

        assertEquals(View.VISIBLE, home.tvAddCar.getVisibility());
        assertEquals(View.GONE, home.tvCarContent.getVisibility());
        assertEquals("上海", text(home.tvGps));
        home.tvAddCar.performClick();
        started(BrandActivity.class);
        ((HomeItemFragBinding) row(home.rlHome, 0)).tvCheck.performClick();
        started(BrandActivity.class);
        home.tvGps.performClick();
        started(RegionActivity.class);
        home.ivMsg.performClick();
        started(MessageActivity.class);
        // The first carousel page is expected to open the web screen as an ad, with the backend's
        // title and a URL under the same base as the API.
        carousel.getChildAt(0).performClick();
        Intent ad = started(H5Activity.class);
        assertEquals(H5Fragment.ACTION_AD, ad.getAction());
        assertEquals("春季保养节", ad.getStringExtra(H5Fragment.H5_TITLE));
        assertEquals(backendUrl("ad/1.html"), ad.getStringExtra(H5Fragment.H5_URL));
        bottomAds.ivRightBottom.performClick();
        ad = started(H5Activity.class);
        assertEquals("每日签到", ad.getStringExtra(H5Fragment.H5_TITLE));
        assertEquals(backendUrl("ad/5.html"), ad.getStringExtra(H5Fragment.H5_URL));
    }

    @Test
    public void aCarWithoutDeviceShowsOnHomeAndItsCarButtonsLeadToBinding() throws Exception {
        MainActivity main = newUserWithCar().get();
        HomeFragBinding home = openTab(main, 0);
        HomeItemFragBinding buttons = row(home.rlHome, 0);

        assertEquals(View.GONE, home.tvAddCar.getVisibility());
        assertEquals("奥迪 A4L 2019款 40 TFSI 进取型 " + plate, text(home.tvCarContent));
        // With no device bound, the start, locate and check buttons all lead to the bind screen
        // with the bind action, each checked after its own click.
        for (View button : new View[]{buttons.tvStart, buttons.tvGps, buttons.tvCheck}) {
            button.performClick();
            assertEquals(BindActivity.ACTION_TYPE_BIND, started(BindActivity.class).getAction());
        }
        buttons.tvMember.performClick();
        started(MemberActivity.class);
        home.tvCarContent.performClick();
        started(CarlistActivity.class);
    }

    @Test
    public void theBottomAdRowRedrawsOnceAnEventAndKeepsAnAdOnItsSideWhenTheOtherIsMissing() throws Exception {
        MainActivity main = newLoggedInUser();
        HomeFragBinding home = openTab(main, 0);
        final HomeItemBottomAdFragBinding bottomAds = row(home.rlHome, 2);
        waitUntil("ads", () -> bottomAds.ivLeftBottom.getDrawable() != null && bottomAds.ivRightBottom.getDrawable() != null);
        HomeViewModel viewModel = MainActivity.obtainHomeViewModel(main);
        // A one-element array lets the anonymous observer count calls into a variable the test can
        // read after it.
        final int[] redraws = new int[1];
        home.rlHome.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                redraws[0]++;
            }
        });

        // One call of the event must give exactly one range-changed notification, not one per ad.
        viewModel.getBottomAdNotifyEvent().call();
        assertEquals(1, redraws[0]);
        // as when the backend lists no right bottom ad
        viewModel.rightAd.set(null);
        viewModel.getBottomAdNotifyEvent().call();
        // The row is fetched again after the redraw, so the check runs on the view as it was
        // rebound.
        HomeItemBottomAdFragBinding shown = row(home.rlHome, 2);
        assertNotNull(shown.ivLeftBottom.getDrawable());
        assertNull(shown.ivRightBottom.getDrawable());
    }

    private static String backendUrl(String path) {
        return System.getProperty("carunion.api") + path;
    }
}
