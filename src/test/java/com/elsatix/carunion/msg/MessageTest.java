package com.elsatix.carunion.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.Screens;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.GoodsPage;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.bean.OrderGoods;
import com.elsatix.carunion.data.DataManager;
import com.elsatix.carunion.data.callback.AddressListCallback;
import com.elsatix.carunion.data.callback.GoodsPageCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.OrderCallback;
import com.elsatix.carunion.databinding.MessageListBinding;
import com.elsatix.carunion.main.MainActivity;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageTest extends AppTest {

    @Test
    public void notificationsShowNewestFirstWithTimeRefreshAndLoadMoreToTheEnd() throws Exception {
        MainActivity main = newLoggedInUser();
        long before = new Date().getTime() / 1000 * 1000;
        // 12 orders and the welcome message: one page of 12 and one more
        List<String> orderIds = placeOrders(12);

        main.findViewById(R.id.iv_msg).performClick();
        MessageActivity activity = start(MessageActivity.class, started(MessageActivity.class));
        final MessageListBinding binding = binding(activity, R.id.fl_message);
        final RecyclerView list = binding.rlMsgList;
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 12);
        ViewGroup first = row(list, 0);
        assertEquals("订单消息", text(first.getChildAt(0)));
        assertTrue(text(first.getChildAt(1)).contains(orderIds.get(11)));
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text(first.getChildAt(2))).getTime();
        assertTrue(time >= before && time <= new Date().getTime());
        assertTrue(text(row(list, 11).getChildAt(1)).contains(orderIds.get(0)));

        Screens.drag(binding.refreshLayout, 0, -400);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("系统消息", text(row(list, 12).getChildAt(0)));
        // the end: pulling up again loads nothing
        Screens.drag(binding.refreshLayout, 0, -400);
        assertEquals(View.GONE, footer(binding).getVisibility());

        String newest = placeOrders(1).get(0);
        row(list, 0);
        Screens.drag(binding.refreshLayout, 0, 400);
        waitUntil("refreshed", () -> list.getAdapter().getItemCount() == 12
                && text(row(list, 0).getChildAt(1)).contains(newest));
    }

    private static View footer(MessageListBinding binding) {
        for (int i = 0; i < binding.refreshLayout.getChildCount(); i++) {
            if (binding.refreshLayout.getChildAt(i) instanceof BallPulseFooter) {
                return binding.refreshLayout.getChildAt(i);
            }
        }
        throw new AssertionError("no footer");
    }

    /**
     * Scrolls the list to a row, as the user would, and returns the row's view.
     */
    private static ViewGroup row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Orders one goods the given number of times, each order making a notification, and returns
     * the order ids in the order they were placed.
     */
    private static List<String> placeOrders(int count) throws Exception {
        final DataManager dataManager = repository().getmDataManager();
        final Object[] got = new Object[1];
        dataManager.addAddress("Zhang San", "13900000000", "1 Main Road", true, new NormalCallback() {
            @Override
            public void onSuccess() {
                got[0] = "";
            }

            @Override
            public void onFail(String msg) {
                fail(msg);
            }
        });
        waitUntil("address added", () -> got[0] != null);
        got[0] = null;
        dataManager.getAddressList(new AddressListCallback() {
            @Override
            public void onSuccess(List<Address> addresses) {
                got[0] = addresses.get(0).getId();
            }

            @Override
            public void onFail(String msg) {
                fail(msg);
            }
        });
        waitUntil("addresses", () -> got[0] != null);
        String addressId = (String) got[0];
        got[0] = null;
        dataManager.getProductByClassAndVehicle("", "", "", 0, 1, 12, new GoodsPageCallback() {
            @Override
            public void onSuccess(GoodsPage goodsPage) {
                got[0] = goodsPage.getContent().get(0);
            }

            @Override
            public void onFail(String msg) {
                fail(msg);
            }
        });
        waitUntil("goods", () -> got[0] != null);
        OrderGoods line = new OrderGoods();
        line.setProduct((Goods) got[0]);
        line.setQuantity(1);
        final List<String> orderIds = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            dataManager.addOrder(Collections.singletonList(line), addressId, null, false, new OrderCallback() {
                @Override
                public void onSuccess(Order order) {
                    orderIds.add(order.getOrderId());
                }

                @Override
                public void onFail(String msg) {
                    fail(msg);
                }
            });
            final int placed = i + 1;
            waitUntil("order placed", () -> orderIds.size() == placed);
        }
        return orderIds;
    }
}
