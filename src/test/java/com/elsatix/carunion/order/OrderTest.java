/*
 * Drives the order list and order detail screens for a newly logged-in user with one address.
 * Orders are placed through order(...), and the list's RecyclerView rows are read back through
 * their data bindings. Paging is tested with pulls on refreshLayout. In the assertions below, a
 * negative pull adds the next page and a positive pull drops back to the first page of ten. The
 * detail tests tap a row, start the OrderDetailActivity it launched, then try paying and
 * cancelling and check the toasts and whether the detail closes. cutBackend() makes later requests
 * fail so the error paths show.
 */
package com.elsatix.carunion.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ShopTest;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.cart.DialogAdapter;
import com.elsatix.carunion.databinding.ItemOrderFragBinding;
import com.elsatix.carunion.databinding.ItemOrderGoodsFragBinding;
import com.elsatix.carunion.databinding.ItemOrderTitleFragBinding;
import com.elsatix.carunion.databinding.ItemPayFragBinding;
import com.elsatix.carunion.databinding.OrderDetailFragBinding;
import com.elsatix.carunion.databinding.OrderListFragBinding;
import com.elsatix.carunion.order.detail.OrderDetailActivity;
import com.elsatix.carunion.order.list.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class OrderTest extends ShopTest {

    /**
     * Binding of the order list, set by each test that opens the list and read both directly and
     * inside waitUntil lambdas.
     */
    private OrderListFragBinding list;

    @Test
    public void ordersComeTenAPageRefreshAndLoadMoreUntilTheLastPage() throws Exception {
        newLoggedInUser();
        String address = addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        List<Order> made = new ArrayList<>();
        // Eleven orders are one more than the first page of ten holds, so the second page brings
        // exactly one row.
        for (int i = 0; i < 11; i++) {
            made.add(order("p0301", 1, address));
        }
        list = openOrders(0, 10);
        assertEquals(10, list.rvOrder.getAdapter().getItemCount());

        // A negative pull is a pull up: it asks for page two, which holds the one remaining order.
        pull(list.refreshLayout, -300);
        waitForRows(list.rvOrder, 11);
        // Row 10, the eleventh, shows the first order placed, so the list runs newest first.
        assertEquals(orderNo(made.get(0)), text(this.<ItemOrderFragBinding>row(list.rvOrder, 10).tvOrderId));
        // Pulling up past the last page must add nothing; runFor(500) gives any late answer time
        // to land before the count is checked.
        pull(list.refreshLayout, -300);
        runFor(500);
        assertEquals(11, list.rvOrder.getAdapter().getItemCount());

        // A twelfth order placed after the list loaded can only appear after a refresh.
        Order newest = order("p0301", 1, address);
        // A positive pull refreshes: the list shrinks back to one page of ten, now headed by the
        // newest order.
        pull(list.refreshLayout, 300);
        waitUntil("first page again", () -> list.rvOrder.getAdapter().getItemCount() == 10);
        assertEquals(orderNo(newest), text(this.<ItemOrderFragBinding>row(list.rvOrder, 0).tvOrderId));
        // The refresh must have reset paging, so one pull up brings page two again and 12 rows in
        // all.
        pull(list.refreshLayout, -300);
        waitForRows(list.rvOrder, 12);
    }

    @Test
    public void anUnpaidOrdersDetailPaysUnpaidAndCancelsIt() throws Exception {
        newLoggedInUser();
        String address = addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        // Placed first, this order ends up in row 1 because the list is newest first; it is the
        // one opened and cancelled, leaving only kept.
        order("p0102", 2, address);
        Order kept = order("p0301", 1, address);
        // Built through a controller rather than start() so the list can be paused while the
        // detail is in front and resumed after it closes.
        ActivityController<OrderListActivity> orders = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(app(), OrderListActivity.class).putExtra(OrderListActivity.ORDER_TYPE, 0)).setup();
        list = binding(orders.get(), R.id.fl_order_list);
        waitForRows(list.rvOrder, 2);

        this.<ItemOrderFragBinding>row(list.rvOrder, 1).rlOrder.performClick();
        orders.pause();
        OrderDetailActivity detail = start(OrderDetailActivity.class, started(OrderDetailActivity.class));
        OrderDetailFragBinding page = binding(detail, R.id.fl_order_detail);
        // Row 0 of the detail list is the title: the to-pay status and the delivery address.
        ItemOrderTitleFragBinding title = row(page.rvOrderDetail, 0);
        assertEquals(string(R.string.text_order_to_pay), text(title.tvOrderStatus));
        assertEquals("Beijing, Chaoyang Road 1", text(title.tvAdress));
        // Row 2 is the goods row: the name, a unit price of 319.0 and the count of 2 ordered.
        ItemOrderGoodsFragBinding goods = row(page.rvOrderDetail, 2);
        assertEquals("壳牌 超凡喜力全合成机油 5W-40 4L|319.0|2",
                text(goods.tvGoodsName) + "|" + text(goods.tvPrice) + "|" + text(goods.tvNum));

        // Row 6 holds the pay and cancel buttons.
        ItemPayFragBinding pay = row(page.rvOrderDetail, 6);
        pay.tvPay.performClick();
        waitForBottomDialog(detail, DialogAdapter.class);
        // Choosing the first pay method ends in the pay-failed toast, so the order is still unpaid
        // when it is cancelled.
        tapBottomDialogRow(detail, 0);
        waitForToast(string(R.string.text_pay_fail));
        pay.tvCancel.performClick();

        // A successful cancel finishes the detail; on resume the list reloads and must show only
        // the other order.
        waitUntil("detail closed", detail::isFinishing);
        orders.resume();
        waitForRows(list.rvOrder, 1);
        assertEquals(1, list.rvOrder.getAdapter().getItemCount());
        assertEquals(orderNo(kept), text(this.<ItemOrderFragBinding>row(list.rvOrder, 0).tvOrderId));
    }

    @Test
    public void failedLoadMorePayAndCancelShowTheirErrorAndEndTheLoadMore() throws Exception {
        newLoggedInUser();
        String address = addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        order("p0301", 1, address);
        list = openOrders(0, 1);
        // From here on every request fails.
        cutBackend();

        // Toast counts below are relative to this baseline, so toasts shown earlier in the test do
        // not count.
        int toasts = ShadowToast.shownToastCount();
        pull(list.refreshLayout, -300);
        waitUntil("load-more error", () -> ShadowToast.shownToastCount() == toasts + 1);
        // A failed load-more must still end the loading: the footer is hidden again.
        assertEquals(View.GONE, footer(list.refreshLayout).getVisibility());

        this.<ItemOrderFragBinding>row(list.rvOrder, 0).rlOrder.performClick();
        OrderDetailActivity detail = start(OrderDetailActivity.class, started(OrderDetailActivity.class));
        OrderDetailFragBinding page = binding(detail, R.id.fl_order_detail);
        ItemPayFragBinding pay = row(page.rvOrderDetail, 6);
        pay.tvPay.performClick();
        // Each failure adds exactly one toast: load-more, then pay, then cancel.
        waitUntil("pay error", () -> ShadowToast.shownToastCount() == toasts + 2);
        pay.tvCancel.performClick();
        waitUntil("cancel error", () -> ShadowToast.shownToastCount() == toasts + 3);
        // Unlike a successful cancel, a failed one leaves the detail open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aRefreshEmptiesTheShownListAndImagesGetThePrefixFetchedLate() throws Exception {
        newLoggedInUser();
        String address = addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        // Ten orders are exactly one page.
        for (int i = 0; i < 10; i++) {
            order("p0301", 1, address);
        }
        // Clearing the photo URL prefix makes the list wait for it; the row's first image only
        // gets a drawable once the prefix is fetched.
        repository().setPhotoUrlHead(null);
        OrderListActivity orders = start(OrderListActivity.class,
                new Intent(app(), OrderListActivity.class).putExtra(OrderListActivity.ORDER_TYPE, 0));
        list = binding(orders, R.id.fl_order_list);
        waitForRows(list.rvOrder, 10);
        waitUntil("the image", () -> ((ImageView) this.<ItemOrderFragBinding>row(list.rvOrder, 0).rvOrderImg
                .getChildAt(0)).getDrawable() != null);

        // what a pull down does first, then the user scrolls before the answer comes
        OrderListActivity.obtainViewModel(orders).refresh();
        // Scrolling a full height while the refresh is pending must find no rows at all.
        list.rvOrder.scrollBy(0, list.rvOrder.getHeight());
        // No child views are laid out, so the refresh emptied the adapter at once, before its
        // answer came.
        assertEquals(0, list.rvOrder.getChildCount());
    }


    /**
     * An order's id as the list row shows it, formatted through text_order_id.
     */
    private static String orderNo(Order order) {
        return string(R.string.text_order_id, order.getOrderId());
    }
}
