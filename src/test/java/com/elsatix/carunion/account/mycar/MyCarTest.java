/*
 * Exercises the car list and the car catalogue, reached from the account tab and the home tab.
 * Cars are added through addCar before the list opens; cars then taps My cars on the account grid
 * and waits until the adapter holds one row per model and plate pair. The tests walk the
 * catalogue's brand, series and model levels and hand each activity result back by hand with
 * returnResult. They check default-car markers, deletion by swipe, reloads after the backend is
 * cut and restored, and how the catalogue's back button climbs the levels.
 */
package com.elsatix.carunion.account.mycar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.account.AccountScreenTest;
import com.elsatix.carunion.account.mycar.add.AddCarActivity;
import com.elsatix.carunion.account.mycar.carlist.CarlistActivity;
import com.elsatix.carunion.databinding.AccountFragBinding;
import com.elsatix.carunion.databinding.BrandFragBinding;
import com.elsatix.carunion.databinding.CarInfoFragBinding;
import com.elsatix.carunion.databinding.CarListFragBinding;
import com.elsatix.carunion.databinding.HomeFragBinding;
import com.elsatix.carunion.databinding.ItemAccountGridFragBinding;
import com.elsatix.carunion.databinding.ItemCarFragBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;

public class MyCarTest extends AccountScreenTest {

    /**
     * The car list, opened from the account tab, after the given cars (model id and plate, the
     * first one the default) were added.
     */
    private static CarlistActivity cars(MainActivity main, String... modelsAndPlates) throws Exception {
        // Arguments come in pairs, so the array must have an even length. For "m111", "浙A11111",
        // "m211", "浙A22222" the loop runs with i = 0 and i = 2, adding two cars, and only the
        // first is the default.
        for (int i = 0; i < modelsAndPlates.length; i += 2) {
            addCar(modelsAndPlates[i], i == 0, modelsAndPlates[i + 1]);
        }
        final CarlistActivity cars = open(tapMyCars(main)).get();
        // The target is half the array length, so two pairs wait for exactly 2 rows. The list
        // fills after the screen opens, so reading rows before this would race the load.
        waitUntil("the cars", () -> list(cars).rlCar.getAdapter().getItemCount() == modelsAndPlates.length / 2);
        return cars;
    }

    /**
     * Taps My cars on the account tab; the car list's class.
     */
    private static Class<CarlistActivity> tapMyCars(MainActivity main) {
        // openTab with index 3 yields the account tab's binding; the My cars link sits in its
        // grid's row at position 2.
        AccountFragBinding account = openTab(main, 3);
        ItemAccountGridFragBinding grid = row(account.rvAccount, 2);
        grid.tvMineCarport.performClick();
        // Returning the class lets callers write open(tapMyCars(main)), so the tap always happens
        // before the started activity is looked up.
        return CarlistActivity.class;
    }

    private static CarListFragBinding list(CarlistActivity cars) {
        return binding(cars, R.id.fl_car_list);
    }

    private static ItemCarFragBinding row(CarlistActivity cars, int position) {
        return row(list(cars).rlCar, position);
    }

    private static BrandFragBinding catalogue(BrandActivity brands) {
        return binding(brands, R.id.fl_region);
    }

    @Test
    public void aCarPickedFromTheCatalogueShowsInTheList() throws Exception {
        // The one existing car, m211, is the default, so the new car ticked as default must take
        // the marker away from row 0.
        final CarlistActivity cars = cars(newLoggedInUser(), "m211", "浙A22222");
        // The toolbar button opens the catalogue; each tapRow below then goes down one level:
        // brand, series, model.
        list(cars).toolbar.btnTitleFunction.performClick();
        BrandActivity brands = open(BrandActivity.class).get();
        tapRow(catalogue(brands).rlBrand, "奥迪");
        tapRow(catalogue(brands).rlBrand, "A4L");
        tapRow(catalogue(brands).rlBrand, "2019款 40 TFSI 进取型");
        AddCarActivity addCar = open(AddCarActivity.class).get();
        final CarInfoFragBinding form = binding(addCar, R.id.fl_addcar);
        // The model field fills in after the pick; it joins brand, series and model with hyphens,
        // in pick order.
        waitUntil("the model", () -> "奥迪-A4L-2019款 40 TFSI 进取型".equals(text(form.tvSelectCarType)));
        form.etPlate.setText("浙A12345");
        form.cbDefaultCar.performClick();

        form.btnAddcar.performClick();

        waitUntil("the car to be added", addCar::isFinishing);
        // Results are handed back innermost first: add-car to catalogue, then catalogue to list.
        // Only the list's reload after the last hand-back makes the second row appear.
        returnResult(addCar, brands);
        returnResult(brands, cars);
        waitUntil("the new car", () -> list(cars).rlCar.getAdapter().getItemCount() == 2);
        ItemCarFragBinding row = row(cars, 1);
        assertEquals("浙A12345", text(row.tvCarPlate));
        // The row joins the same three names with spaces, where the form used hyphens.
        assertEquals("奥迪 A4L 2019款 40 TFSI 进取型", text(row.tvCarName));
        assertEquals(View.VISIBLE, row.tvCarDefault.getVisibility());
        assertEquals(View.GONE, row(cars, 0).tvCarDefault.getVisibility());
    }

    @Test
    public void anotherCarSetAsDefaultShowsOnTheHomeTab() throws Exception {
        String phone = newUser("secret1");
        final CarlistActivity cars = cars(login(phone, "secret1"), "m111", "浙A11111", "m211", "浙A22222");

        // Tapping the second car's plate makes it the default.
        tap(row(cars, 1).tvCarPlate);

        waitUntil("the new default", () -> row(cars, 1).tvCarDefault.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(cars, 0).tvCarDefault.getVisibility());
        // Logging the same user in again yields a fresh main screen whose home tab loads the
        // default car anew, now the second car with its model name and plate.
        HomeFragBinding home = openTab(login(phone, "secret1"), 0);
        waitUntil("the default car", () -> home.tvCarContent.getVisibility() == View.VISIBLE);
        assertEquals("宝马 3系 2019款 325Li M运动套装 浙A22222", text(home.tvCarContent));
    }

    @Test
    public void aNewDefaultClearsTheOldOneFurtherDownTheList() throws Exception {
        MainActivity main = newLoggedInUser();
        // Ten m111 cars get plates 浙A10011 to 浙A10020, since i = 1 gives 10 + 1 = 11 and i = 10
        // gives 20. Only the last added is the default, and the assertion below expects its marker
        // on row 9.
        for (int i = 1; i <= 10; i++) {
            addCar("m111", i == 10, "浙A100" + (10 + i));
        }
        final CarlistActivity cars = open(tapMyCars(main)).get();
        waitUntil("the cars", () -> list(cars).rlCar.getAdapter().getItemCount() == 10);

        // The tapped row is at the top while the old default is at the bottom, so clearing the
        // marker must reach a row far from the tapped one.
        tap(row(cars, 0).tvCarPlate);

        waitUntil("the new default", () -> row(cars, 0).tvCarDefault.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(cars, 9).tvCarDefault.getVisibility());
    }

    @Test
    public void carsThatFailToLoadAreToldAndReloadsShowEachCarOnce() throws Exception {
        MainActivity main = newLoggedInUser();
        addCar("m111", true, "浙A11111");
        addCar("m211", false, "浙A22222");
        // The backend is cut before the list opens, so its first load fails and the CUT_OFF toast
        // must appear.
        cutBackend();
        open(tapMyCars(main)).get();
        waitForToast(CUT_OFF);

        reconnectBackend();
        final CarlistActivity cars = open(tapMyCars(main)).get();
        // Each pass makes a catalogue round trip that returns RESULT_OK with no data, so the list
        // may reload twice in quick succession.
        for (int i = 0; i < 2; i++) {
            list(cars).toolbar.btnTitleFunction.performClick();
            // receiveResult needs the exact intent that started BrandActivity, which started
            // fetches from the queue.
            shadowOf(cars).receiveResult(started(BrandActivity.class), Activity.RESULT_OK, null);
        }
        waitUntil("the cars", () -> list(cars).rlCar.getAdapter().getItemCount() >= 2);
        // Running on for half a second lets any late reload land, so a count of exactly 2 means no
        // reload appended rows twice, not that one had simply not arrived yet.
        runFor(500);
        assertEquals(2, list(cars).rlCar.getAdapter().getItemCount());
    }

    @Test
    public void aCarSwipedAsideIsDeleted() throws Exception {
        final CarlistActivity cars = cars(newLoggedInUser(), "m111", "浙A11111", "m211", "浙A22222");
        ItemCarFragBinding row = row(cars, 0);
        // The swipe layout's first child is the delete view; swiping left by its width uncovers it
        // so the tap lands on it.
        View delete = row.slCar.getChildAt(0);
        swipeLeft(row.slCar, delete.getWidth());

        tap(delete);

        waitUntil("the row to go", () -> list(cars).rlCar.getAdapter().getItemCount() == 1);
        // Once row 0 is deleted, the former second car moves up to row 0.
        assertEquals("浙A22222", text(row(cars, 0).tvCarPlate));
    }

    @Test
    public void backGoesUpOneLevelOfTheCatalogueAndThenCloses() throws Exception {
        // The home tab's add-car link opens the catalogue at the brand level.
        HomeFragBinding home = openTab(newLoggedInUser(), 0);
        home.tvAddCar.performClick();
        BrandActivity brands = open(BrandActivity.class).get();
        // The back view belongs to the activity, not to a level, so it is looked up once and
        // reused across all three presses.
        View back = brands.findViewById(R.id.iv_back);
        tapRow(catalogue(brands).rlBrand, "宝马");
        tapRow(catalogue(brands).rlBrand, "3系");
        tapRow(catalogue(brands).rlBrand, "2019款 330Li xDrive");
        // Picking a model opens the add-car screen; finishing it returns to the catalogue, still
        // at the model level.
        open(AddCarActivity.class).get().finish();

        // Each press climbs one level: the model list goes back to BMW's series, where X3 shows,
        // then to the brands, and a third press closes the catalogue.
        back.performClick();
        waitUntil("the series", () -> shownRow(catalogue(brands).rlBrand, "X3") != null);
        back.performClick();
        waitUntil("the brands", () -> shownRow(catalogue(brands).rlBrand, "奔驰") != null);
        back.performClick();

        waitUntil("the catalogue to close", brands::isFinishing);
    }

    @Test
    public void backAfterALevelFailedToOpenGoesUpFromTheLevelShown() throws Exception {
        HomeFragBinding home = openTab(newLoggedInUser(), 0);
        home.tvAddCar.performClick();
        BrandActivity brands = open(BrandActivity.class).get();
        tapRow(catalogue(brands).rlBrand, "宝马");
        waitUntil("the series", () -> shownRow(catalogue(brands).rlBrand, "3系") != null);
        // With the backend cut, tapping the series cannot open the model level, so the catalogue
        // stays on the series.
        cutBackend();
        tap(shownRow(catalogue(brands).rlBrand, "3系"));
        // The failed request is given time to finish before the backend returns, so no late answer
        // opens the model level afterwards.
        runFor(500);
        reconnectBackend();

        // Back must climb from the series level on screen to the brands, not act as if the model
        // level had opened.
        brands.findViewById(R.id.iv_back).performClick();

        waitUntil("the brands", () -> shownRow(catalogue(brands).rlBrand, "奔驰") != null);
    }
}
