/*
 * Drives the address list and the address form the way a user would, starting from a new logged-in
 * user's info screen. Each test builds the list with addresses(), which saves addresses through
 * the data layer before the list activity is created. It then checks what the list shows after the
 * form is saved, after a row is swiped aside and deleted, or after the backend is cut. The form
 * runs as its own activity, and returnTo brings the covered list back so that its reload can be
 * observed.
 */
package com.elsatix.carunion.account.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.account.AccountScreenTest;
import com.elsatix.carunion.account.address.detail.DetailAddressActivity;
import com.elsatix.carunion.databinding.AddressFragBinding;
import com.elsatix.carunion.databinding.DetailAddressFragBinding;
import com.elsatix.carunion.databinding.ItemAddressFragBinding;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AddressTest extends AccountScreenTest {

    /**
     * A new user's address list, opened from the info screen, with the given addresses saved
     * before.
     */
    private static ActivityController<AddressActivity> addresses(String... names) throws Exception {
        // Tapping the address entry only records the start of the list activity. open() builds it
        // later, so the addresses saved in between are already there when the list first loads.
        openInfo(newLoggedInUser()).llInfoAddress.performClick();
        for (String name : names) {
            addAddress(name, name + "路1号", true);
        }
        ActivityController<AddressActivity> list = open(AddressActivity.class);
        final AddressFragBinding binding = list(list);
        // With no names this waits for an empty list, so every test starts from a loaded list of
        // known length: for example, two rows for addresses("王五", "赵六").
        waitUntil("addresses", () -> binding.rlAddress.getAdapter().getItemCount() == names.length);
        return list;
    }

    private static AddressFragBinding list(ActivityController<AddressActivity> list) {
        return binding(list.get(), R.id.fl_address);
    }

    private static ItemAddressFragBinding row(ActivityController<AddressActivity> list, int position) {
        return row(list(list).rlAddress, position);
    }

    private static DetailAddressFragBinding form(DetailAddressActivity form) {
        return binding(form, R.id.fl_detail_address);
    }

    @Test
    public void anAddedAddressShowsInTheList() throws Exception {
        ActivityController<AddressActivity> list = addresses();
        // The toolbar's function button starts the form for a new address, and open() then builds
        // that form.
        list(list).toolbar.btnTitleFunction.performClick();
        DetailAddressActivity form = open(DetailAddressActivity.class).get();
        form(form).etAddressName.setText("王五");
        form(form).etAddressPhone.setText("13800000001");
        form(form).etAddressAdress.setText("人民路8号");

        form.findViewById(R.id.tv_title_function).performClick();

        waitForToast(string(R.string.toast_add_address_success));
        // A successful save closes the form. The list was covered until now; returnTo resumes it,
        // and the test relies on it loading again to show the one new row.
        assertTrue(form.isFinishing());
        returnTo(list);
        waitUntil("the new address", () -> list(list).rlAddress.getAdapter().getItemCount() == 1);
        ItemAddressFragBinding row = row(list, 0);
        assertEquals("王五", text(row.tvCarName));
        assertEquals("人民路8号", text(row.tvCarPlate));
        assertEquals(View.VISIBLE, row.tvDffault.getVisibility());
    }

    @Test
    public void aModifiedAddressShowsInTheList() throws Exception {
        ActivityController<AddressActivity> list = addresses("王五");
        tap(row(list, 0).tvCarName);
        // The tap starts the form with an intent that carries the tapped address, as the prefilled
        // name shows. start builds the form from that same intent.
        Intent modify = started(DetailAddressActivity.class);
        DetailAddressActivity form = start(DetailAddressActivity.class, modify);
        assertEquals("王五", text(form(form).etAddressName));
        form(form).etAddressAdress.setText("解放路2号");

        form.findViewById(R.id.tv_title_function).performClick();

        waitForToast(string(R.string.toast_modify_address_success));
        assertTrue(form.isFinishing());
        returnTo(list);
        waitUntil("the modified address", () -> "解放路2号".equals(text(row(list, 0).tvCarPlate)));
        // There is still one row, so the modification replaced the address instead of adding a
        // second one.
        assertEquals(1, list(list).rlAddress.getAdapter().getItemCount());
    }

    @Test
    public void anAddressSwipedAsideIsDeletedAfterTheConfirmation() throws Exception {
        ActivityController<AddressActivity> list = addresses("王五", "赵六");
        ItemAddressFragBinding row = row(list, 0);
        // Dragging by the width of the hidden part uncovers it, so the following tap reaches the
        // delete action.
        swipeLeft(row.slAddress, row.bottomWrapper.getWidth());
        tap(row.bottomWrapper);

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.text_dialog_delete_address), text(confirm.findViewById(android.R.id.message)));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Of the two rows, the first, 王五, is removed, so 赵六 moves to position 0.
        waitUntil("the row to go", () -> list(list).rlAddress.getAdapter().getItemCount() == 1);
        assertEquals("赵六", text(row(list, 0).tvCarName));
    }

    @Test
    public void addressesThatFailToLoadAreTold() throws Exception {
        ActivityController<AddressActivity> list = addresses("王五");
        // The list has already loaded once. Only its reload on resume meets the cut backend and
        // brings up the failure toast.
        cutBackend();

        returnTo(list);

        waitForToast(CUT_OFF);
    }

    @Test
    public void eachEmptyFieldOfANewAddressShowsItsToast() throws Exception {
        addresses().get().findViewById(R.id.btn_title_function).performClick();
        DetailAddressActivity form = open(DetailAddressActivity.class).get();
        View save = form.findViewById(R.id.tv_title_function);

        // Each save stops at the first empty field, in the order name, phone, address. Filling one
        // field at a time therefore steps through all three toasts, and the form never finishes.
        save.performClick();
        waitForToast(string(R.string.toast_name_msg));
        form(form).etAddressName.setText("王五");
        save.performClick();
        waitForToast(string(R.string.toast_phone_msg));
        form(form).etAddressPhone.setText("13800000001");
        save.performClick();
        waitForToast(string(R.string.toast_address_msg));

        assertFalse(form.isFinishing());
    }
}
