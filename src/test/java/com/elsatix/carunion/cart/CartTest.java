/*
 * Tests the shopping cart for a logged-in user whose goods and addresses are added through
 * ShopTest helpers. openCart starts the cart and waits for a given number of rows. payTo taps Pay
 * and picks an address in the bottom dialog; the cart then sends the order, and a second dialog
 * offers payment. PaymentAnswer.setPaid sets the payment answer the app receives, and it is reset
 * after every test so one test's setting does not reach the next. Other cases cover swipe
 * deletion, ticks on recycled rows, and failures while loading, ordering or signing.
 */
package com.elsatix.carunion.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alipay.sdk.app.PaymentAnswer;
import com.elsatix.carunion.R;
import com.elsatix.carunion.ShopTest;
import com.elsatix.carunion.databinding.CartFragBinding;
import com.elsatix.carunion.databinding.ItemCartFragBinding;
import com.elsatix.carunion.databinding.ItemOrderFragBinding;
import com.elsatix.carunion.databinding.ItemOrderTitleFragBinding;
import com.elsatix.carunion.databinding.OrderDetailFragBinding;
import com.elsatix.carunion.databinding.OrderListFragBinding;
import com.elsatix.carunion.order.detail.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CartTest extends ShopTest {

    /**
     * cart and page are set by openCart and used by payTo and the tests; page is replaced each
     * time the cart is reopened.
     */
    private CartActivity cart;
    private CartFragBinding page;

    @After
    public void answerUnpaidAgain() {
        // The flag is static, so it is reset to unpaid even after a test that failed midway.
        PaymentAnswer.setPaid(false);
    }

    @Test
    public void paysForTheTickedGoodsWithTheChosenAddress() throws Exception {
        newLoggedInUser();
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", false);
        addAddress("Han Meimei", "Shanghai, Nanjing Road 2", false);
        addToCart("p0101", 1);
        addToCart("p0301", 2);
        openCart(2);
        ItemCartFragBinding oil = row(page.rvCart, 0);
        // Row 0 is the oil, p0101 with quantity 1, shown with its name, a price of 299.0 and the
        // quantity text.
        assertEquals("壳牌 超凡喜力全合成机油 5W-30 4L|299.0|" + string(R.string.text_cart_quality, 1),
                text(oil.tvName) + "|" + text(oil.tvPrice) + "|" + text(oil.tvQuality));

        ItemCartFragBinding filter = row(page.rvCart, 1);
        // Tapping the filter's box leaves only the oil in the order, which the 299.0 total below
        // confirms.
        filter.cbSelect.performClick();
        // Address row 1 is the second address added, the one the order detail must show.
        payTo(1);
        // The cart sends the order 500 ms after the address is tapped, so settling covers that
        // delay before the payment dialog is awaited.
        settle(500);
        waitForBottomDialog(cart, DialogAdapter.class);
        tapBottomDialogRow(cart, 0);

        waitForToast(string(R.string.text_pay_fail));
        // With the answer unpaid, the order is still created and listed.
        OrderListFragBinding list = openOrders(0, 1);
        ItemOrderFragBinding order = row(list.rvOrder, 0);
        assertEquals(string(R.string.text_order_price, "299.0"), text(order.tvTotalPrice));
        order.rlOrder.performClick();
        OrderDetailActivity detail = start(OrderDetailActivity.class, started(OrderDetailActivity.class));
        OrderDetailFragBinding detailPage = binding(detail, R.id.fl_order_detail);
        ItemOrderTitleFragBinding title = row(detailPage.rvOrderDetail, 0);
        assertEquals("Shanghai, Nanjing Road 2", text(title.tvAdress));
    }

    @Test
    public void swipingARowAsideRevealsItsDelete() throws Exception {
        newLoggedInUser();
        addToCart("p0101", 1);
        addToCart("p0301", 2);
        openCart(2);

        View oil = rowView(page.rvCart, 0);
        // A 200 px drag left exposes the delete area at the right end of the row; the tap 20 px in
        // from the right edge lands on it.
        drag(oil, -200, 0);
        tap(oil, oil.getWidth() - 20, oil.getHeight() / 2f);

        waitUntil("one row left", () -> page.rvCart.getAdapter().getItemCount() == 1);
        // Reopening the cart shows the deletion reached the backend, not only the adapter.
        openCart(1);
        assertEquals(1, page.rvCart.getAdapter().getItemCount());
        ItemCartFragBinding filter = row(page.rvCart, 0);
        assertEquals("曼牌 机油滤清器 奥迪专用 HU7020z", text(filter.tvName));
    }

    @Test
    public void aPaidAnswerToastsSuccessAndReloadsTheCart() throws Exception {
        // The answer is set to paid before the flow starts; the After method sets it back.
        PaymentAnswer.setPaid(true);
        newLoggedInUser();
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        addToCart("p0101", 1);
        openCart(1);

        payTo(0);
        settle(500);
        waitForBottomDialog(cart, DialogAdapter.class);
        tapBottomDialogRow(cart, 0);

        waitForToast(string(R.string.text_pay_success));
        // After a successful payment the cart reloads without the paid goods.
        waitUntil("cart reloaded empty", () -> page.rvCart.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRecycledRowShowsItsOwnItemsTick() throws Exception {
        newLoggedInUser();
        // Nine goods give more rows than are shown at once, so walking down the list reuses row
        // views.
        String[] goods = {"p0101", "p0201", "p0301", "p0401", "p0501", "p0601", "p0701", "p0801", "p0901"};
        for (String id : goods) {
            addToCart(id, 1);
        }
        openCart(goods.length);
        ItemCartFragBinding first = row(page.rvCart, 0);
        first.cbSelect.performClick();

        for (int i = 1; i < goods.length; i++) {
            // Asking for every later row walks the list to its end, so views of earlier rows are
            // reused for later items.
            rowView(page.rvCart, i);
        }
        // Only row 0 was unticked, so any view now showing another item must be ticked; a reused
        // view must not carry row 0's state.
        for (int i = 0; i < page.rvCart.getChildCount(); i++) {
            ItemCartFragBinding shown = DataBindingUtil.getBinding(page.rvCart.getChildAt(i));
            assertTrue(text(shown.tvName), shown.cbSelect.isChecked());
        }
    }

    @Test
    public void aCartThatCannotLoadSaysSo() throws Exception {
        newLoggedInUser();
        addToCart("p0101", 1);
        // The backend is cut before the cart starts, so its first load fails; any toast counts as
        // saying so.
        cutBackend();
        cart = start(CartActivity.class);

        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void anOrderTheServerRefusesSaysWhy() throws Exception {
        newLoggedInUser();
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        addToCart("p0101", 1);
        openCart(1);
        ItemCartFragBinding oil = row(page.rvCart, 0);
        // Unticking the only row leaves the order with no goods, which the server refuses with its
        // own message.
        oil.cbSelect.performClick();

        payTo(0);
        settle(500);
        waitForToast("请选择商品");
    }

    @Test
    public void anOrderThatCannotBeSignedSaysSo() throws Exception {
        newLoggedInUser();
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        addToCart("p0101", 1);
        openCart(1);

        // Pay is tapped directly instead of through payTo, because the clock must be read just
        // before the address tap.
        page.btnPay.performClick();
        waitForBottomDialog(cart, AddressDialogAdapter.class);
        long tapped = SystemClock.uptimeMillis();
        tapBottomDialogRow(cart, 0);
        // The cart sends the order 500 ms after the address is tapped. The main looper's tasks run
        // one at a time up to that one, so the order's answer waits for the looper, and the signing
        // request after it finds no backend.
        while (SystemClock.uptimeMillis() < tapped + 500) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The backend is cut only after the send time has passed, so the order goes out but the
        // signing request that follows its answer fails.
        cutBackend();
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Taps Pay and picks the address of that row for the order. */
    private void payTo(int addressRow) throws Exception {
        page.btnPay.performClick();
        waitForBottomDialog(cart, AddressDialogAdapter.class);
        tapBottomDialogRow(cart, addressRow);
    }

    private void openCart(int rows) throws Exception {
        // Each call replaces cart and page, so rows read afterwards come from the newest screen;
        // rows is the count waitForRows waits for.
        cart = start(CartActivity.class);
        page = binding(cart, R.id.fl_cart);
        waitForRows(page.rvCart, rows);
    }
}
