/*
 * Covers credits: a paid order earns them, an exchanged present spends them, and the history and
 * member screens show both. Payment signs the order through data().signForOrder and pays the
 * signed string with PayTask.payV2. PaymentAnswer.setPaid(true) makes that payment answer paid,
 * and the @After hook sets it back to unpaid after every test. An exchange goes through the dialog
 * fragment tagged "PresentDialog" and an address chosen from a bottom dialog. Other tests use
 * cutBackend() to reach error toasts and check the history's paging, including a late answer for a
 * tab no longer shown.
 */
package com.elsatix.carunion.present;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.app.PaymentAnswer;
import com.elsatix.carunion.R;
import com.elsatix.carunion.ShopTest;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.cart.AddressDialogAdapter;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.SignOrderCallback;
import com.elsatix.carunion.databinding.HistoryFragBinding;
import com.elsatix.carunion.databinding.ItemPresentFragBinding;
import com.elsatix.carunion.databinding.MemberFragBinding;
import com.elsatix.carunion.databinding.PresentFragBinding;
import com.elsatix.carunion.member.MemberActivity;
import com.elsatix.carunion.present.history.HistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PresentTest extends ShopTest {

    @After
    public void answerUnpaidAgain() {
        // Sets the paid answer back so a test that turned it on cannot leave it on for the next
        // test.
        PaymentAnswer.setPaid(false);
    }

    @Test
    public void aPaidOrderEarnsAndAnExchangedPresentSpendsCreditsBothShownInTheHistory() throws Exception {
        newLoggedInUser();
        // Two addresses are added so the exchange's address dialog has a second row to pick.
        String address = addAddress("Li Lei", "Beijing, Chaoyang Road 1", false);
        addAddress("Han Meimei", "Shanghai, Nanjing Road 2", false);
        Order paid = order("p0101", 1, address);
        PaymentAnswer.setPaid(true);
        // With the paid answer on, payV2 posts the order string to its notify_url, which is how
        // the order becomes paid and earns its 299 credits.
        new PayTask(null).payV2(request("order signed", SignOrderCallback.class,
                callback -> data().signForOrder(paid.getOrderId(), callback)), true);
        PresentActivity presents = start(PresentActivity.class);
        PresentFragBinding page = binding(presents, R.id.fl_present);
        // Five presents are listed; row 0 is the one exchanged.
        waitForRows(page.rvPresent, 5);
        assertEquals(5, page.rvPresent.getAdapter().getItemCount());
        ItemPresentFragBinding holder = row(page.rvPresent, 0);
        assertEquals("车载手机支架", text(holder.tvPresentName));

        holder.getRoot().performClick();
        // Lets the click's dialog fragment be committed before it is looked up by its tag.
        settle(20);
        DialogFragment dialog = (DialogFragment) presents.getSupportFragmentManager().findFragmentByTag("PresentDialog");
        View exchange = dialog.getView();
        exchange.findViewById(R.id.btn_sku_quantity_plus).performClick();
        exchange.findViewById(R.id.btn_exchange_present).performClick();
        waitForBottomDialog(presents, AddressDialogAdapter.class);
        // The second address row is picked; the exchange then runs and ends in the success toast.
        tapBottomDialogRow(presents, 1);

        waitForToast(string(R.string.text_credit_present_success));
        MemberFragBinding member = binding(start(MemberActivity.class), R.id.fl_member);
        // The member screen loads its figures asynchronously, so the test waits for the total. 399
        // fits a new user's 300 plus the 299 earned, minus the 200 spent.
        waitUntil("credits", () -> "399".equals(text(member.tvTotalCredit)));
        assertEquals("299|200", text(member.tvShoppingCredit) + "|" + text(member.tvUsedCredit));
        assertEquals("黄金会员", text(member.vipLevel));
        // The VIP icon is checked by the resource it was created from.
        assertEquals(R.mipmap.ic_vip_huangjin, shadowOf(member.ivVip.getDrawable()).getCreatedFromResId());

        // The title bar's function button on the presents screen opens the history.
        presents.findViewById(R.id.tv_title_function).performClick();
        HistoryActivity history = start(HistoryActivity.class, started(HistoryActivity.class));
        HistoryFragBinding tabs = binding(history, R.id.fl_history);
        assertEquals(3, tabs.tlHistory.getTabCount());
        waitForRows(tabs.rvHistory, 1);
        // Tab 0 lists what was earned: the paid order's id and its 299 credits.
        assertEquals(paid.getOrderId() + "|299" + string(R.string.text_credit_present), texts(rowView(tabs.rvHistory, 0)));
        tabs.tlHistory.getTabAt(1).select();
        waitForRows(tabs.rvHistory, 1);
        // Tab 1 lists what was spent: the present's name and its 200 credits.
        assertEquals("车载手机支架|200" + string(R.string.text_credit_present), texts(rowView(tabs.rvHistory, 0)));
    }

    @Test
    public void imagesGetALatePrefixAndAnEmptyQuantityOrAFailedAddressListExchangesNothing() throws Exception {
        newLoggedInUser();
        // Waits until the home screen has fetched the photo prefix and only then clears it, so the
        // present list must fetch it again itself.
        waitUntil("the home's images", () -> repository().getPhotoUrlHead() != null);
        repository().setPhotoUrlHead(null);
        PresentActivity presents = start(PresentActivity.class);
        PresentFragBinding page = binding(presents, R.id.fl_present);
        waitForRows(page.rvPresent, 5);
        waitUntil("the image", () -> this.<ItemPresentFragBinding>row(page.rvPresent, 0).ivPresent
                .getDrawable() != null);

        this.<ItemPresentFragBinding>row(page.rvPresent, 0).getRoot().performClick();
        settle(20);
        DialogFragment dialog = (DialogFragment) presents.getSupportFragmentManager().findFragmentByTag("PresentDialog");
        View exchange = dialog.getView();
        ((EditText) exchange.findViewById(R.id.et_sku_quantity_input)).setText("");
        exchange.findViewById(R.id.btn_exchange_present).performClick();
        ((EditText) exchange.findViewById(R.id.et_sku_quantity_input)).setText("1");
        cutBackend();
        int toasts = ShadowToast.shownToastCount();
        exchange.findViewById(R.id.btn_exchange_present).performClick();
        // With the backend cut, the tap on exchange fails at the address list and shows exactly
        // one toast.
        waitUntil("address list error", () -> ShadowToast.shownToastCount() == toasts + 1);
    }

    @Test
    public void aLateReplyOfTheListLeftDoesNotEndTheLoadMoreOfTheListShown() throws Exception {
        newLoggedInUser();
        String address = addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        PaymentAnswer.setPaid(true);
        // Thirteen paid orders and thirteen exchanges of present 5 give each of the first two tabs
        // 13 records. That is one more than the first page of 12.
        for (int i = 0; i < 13; i++) {
            Order paid = order("p0101", 1, address);
            new PayTask(null).payV2(request("order signed", SignOrderCallback.class,
                    callback -> data().signForOrder(paid.getOrderId(), callback)), true);
            request("exchange", NormalCallback.class, callback -> data().exchange(5, 1, address, callback));
        }
        HistoryActivity history = start(HistoryActivity.class);
        HistoryFragBinding tabs = binding(history, R.id.fl_history);
        waitForRows(tabs.rvHistory, 12);

        // Pulls up on tab 0 and switches to tab 1 before the answer comes. Tab 1 then shows its
        // own first page, and runFor(500) lets tab 0's late answer arrive.
        pull(tabs.refreshLayout, -400);
        tabs.tlHistory.getTabAt(1).select();
        waitForRows(tabs.rvHistory, 12);
        runFor(500);
        // The late answer must not have ended tab 1's load-more: a pull up still brings its
        // thirteenth record.
        pull(tabs.refreshLayout, -400);
        waitForRows(tabs.rvHistory, 13);

        // what a pull down does first, then the user scrolls before the answer comes
        HistoryActivity.obtainViewModel(history).refresh();
        // Scrolls up a full height while the refresh is pending; no rows may be laid out.
        tabs.rvHistory.scrollBy(0, -tabs.rvHistory.getHeight());
        assertEquals(0, tabs.rvHistory.getChildCount());
    }

    @Test
    public void anEmptyHistoryEndsTheLoadMore() throws Exception {
        newLoggedInUser();
        HistoryFragBinding tabs = binding(start(HistoryActivity.class), R.id.fl_history);
        runFor(500);
        // Dragging up on an empty history must leave the load-more footer hidden.
        drag(tabs.refreshLayout, 0, -400);
        assertEquals(View.GONE, footer(tabs.refreshLayout).getVisibility());
    }
}
