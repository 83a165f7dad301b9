/*
 * Covers posting a parts requirement and the requirement list. The form takes a name, a detail, a
 * date from a DatePickerDialog and an address picked from a bottom dialog. It also needs a car,
 * added through addDefaultCar. The title bar's function button submits it, and the screen finishes
 * on success. addRequirements posts requirements straight through data().queryProduct so the list
 * tests can page through them twelve at a time, as the counts 12, 24 and 25 show. The last test
 * checks the toast shown without a car and the single toast when the address list request fails.
 */
package com.elsatix.carunion.requirement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ShopTest;
import com.elsatix.carunion.cart.AddressDialogAdapter;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.databinding.ItemRequirementFragBinding;
import com.elsatix.carunion.databinding.RequirementFragBinding;
import com.elsatix.carunion.databinding.RequirementListFragBinding;
import com.elsatix.carunion.requirement.list.RequirementListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

public class RequirementTest extends ShopTest {

    @Test
    public void aSubmittedRequirementShowsInTheRequirementList() throws Exception {
        newLoggedInUser();
        // The car added here is the vehicle the list later shows for the requirement.
        addDefaultCar("m111", "京A12345");
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", false);
        addAddress("Han Meimei", "Shanghai, Nanjing Road 2", false);
        RequireMentActivity activity = start(RequireMentActivity.class);
        RequirementFragBinding form = binding(activity, R.id.fl_requirement);

        form.etName.setText("Front bumper");
        form.etDetail.setText("A new front bumper, painted white");
        form.tvTime.performClick();
        // Next year's date is in the future whatever day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(year, Calendar.MARCH, 15);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.tvAdress.performClick();
        waitForBottomDialog(activity, AddressDialogAdapter.class);
        // Picks the second address, which the list row must then show.
        tapBottomDialogRow(activity, 1);
        activity.findViewById(R.id.tv_title_function).performClick();

        waitForToast(string(R.string.toast_requirement_success));
        assertTrue(activity.isFinishing());
        RequirementListFragBinding list = binding(start(RequirementListActivity.class), R.id.fl_requirement_list);
        waitForRows(list.rvRequirement, 1);
        ItemRequirementFragBinding requirement = row(list.rvRequirement, 0);
        assertEquals("Front bumper", text(requirement.tvName));
        assertEquals("奥迪 A4L 2019款 40 TFSI 进取型", text(requirement.tvVehicle));
        // Locale.US keeps the year's digits ASCII, matching the yyyy-03-15 text the row shows.
        assertEquals(String.format(Locale.US, "%d-03-15", year), text(requirement.tvReceiveDate));
        assertEquals("Shanghai, Nanjing Road 2", text(requirement.tvAddress));
    }

    @Test
    public void eachPullUpLoadsTheNextPage() throws Exception {
        newLoggedInUser();
        // Twenty-five requirements are two full pages of 12 and one more.
        addRequirements(25);
        RequirementListFragBinding list = binding(start(RequirementListActivity.class), R.id.fl_requirement_list);
        waitForRows(list.rvRequirement, 12);
        pull(list.refreshLayout, -400);
        waitForRows(list.rvRequirement, 24);
        pull(list.refreshLayout, -400);
        waitForRows(list.rvRequirement, 25);
    }

    @Test
    public void aFullLastPageEndsLoadMoreAndARefreshEmptiesTheShownList() throws Exception {
        newLoggedInUser();
        // Exactly one full page. The first pull up asks for a page two that has nothing in it, and
        // the next pull up must leave the footer hidden.
        addRequirements(12);
        RequirementListActivity activity = start(RequirementListActivity.class);
        RequirementListFragBinding list = binding(activity, R.id.fl_requirement_list);
        waitForRows(list.rvRequirement, 12);
        pull(list.refreshLayout, -400);
        runFor(500);
        pull(list.refreshLayout, -400);
        assertEquals(View.GONE, footer(list.refreshLayout).getVisibility());

        // what a pull down does first, then the user scrolls before the answer comes
        RequirementListActivity.obtainViewModel(activity).refresh();
        // Scrolls up a full height while the refresh is pending; an emptied adapter leaves no
        // child views.
        list.rvRequirement.scrollBy(0, -list.rvRequirement.getHeight());
        assertEquals(0, list.rvRequirement.getChildCount());
    }

    @Test
    public void withoutACarOrWithAFailedAddressListTheUserIsTold() throws Exception {
        newLoggedInUser();
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", false);
        RequireMentActivity activity = start(RequireMentActivity.class);
        RequirementFragBinding form = binding(activity, R.id.fl_requirement);
        form.etName.setText("Front bumper");
        form.etDetail.setText("A new front bumper");
        form.tvAdress.performClick();
        waitForBottomDialog(activity, AddressDialogAdapter.class);
        // No car was added, so submitting with the first address must be refused with the expected
        // toast.
        tapBottomDialogRow(activity, 0);
        activity.findViewById(R.id.tv_title_function).performClick();
        waitForToast("请先添加车辆");

        cutBackend();
        int toasts = ShadowToast.shownToastCount();
        form.tvAdress.performClick();
        // With the backend cut, opening the address list shows exactly one error toast.
        waitUntil("address list error", () -> ShadowToast.shownToastCount() == toasts + 1);
    }

    /**
     * Posts count requirements one after another through the data layer, each with the same car,
     * text, date and city and labelled by its index.
     */
    private static void addRequirements(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            request("requirement " + i, NormalCallback.class, callback -> data().queryProduct("m111", "Bumper",
                    "A new bumper", "2030-01-01", true, "Beijing", callback));
        }
    }
}
