package com.elsatix.carunion.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ShopTest;
import com.elsatix.carunion.databinding.MessageListBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageTest extends ShopTest {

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
        assertEquals("订单消息", line(list, 0, 0));
        assertTrue(line(list, 0, 1).contains(orderIds.get(11)));
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(line(list, 0, 2)).getTime();
        assertTrue(time >= before && time <= new Date().getTime());
        assertTrue(line(list, 11, 1).contains(orderIds.get(0)));

        pull(binding.refreshLayout, -400);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("系统消息", line(list, 12, 0));
        // the end: pulling up again loads nothing
        pull(binding.refreshLayout, -400);
        assertEquals(View.GONE, footer(binding.refreshLayout).getVisibility());

        String newest = placeOrders(1).get(0);
        pull(binding.refreshLayout, 400);
        waitUntil("refreshed", () -> list.getAdapter().getItemCount() == 12
                && line(list, 0, 1).contains(newest));
    }

    @Test
    public void aFullLastPageEndsLoadMoreAndARefreshEmptiesTheShownList() throws Exception {
        MainActivity main = newLoggedInUser();
        // 11 orders and the welcome message: one full page, the last
        placeOrders(11);
        main.findViewById(R.id.iv_msg).performClick();
        MessageActivity activity = start(MessageActivity.class, started(MessageActivity.class));
        final MessageListBinding binding = binding(activity, R.id.fl_message);
        final RecyclerView list = binding.rlMsgList;
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 12);
        pull(binding.refreshLayout, -400);
        waitUntil("empty page", () -> footer(binding.refreshLayout).getVisibility() == View.GONE);
        pull(binding.refreshLayout, -400);
        assertEquals(View.GONE, footer(binding.refreshLayout).getVisibility());

        // what a pull down does first, then the user scrolls before the answer comes
        MessageActivity.obtainViewModel(activity).refresh();
        list.scrollBy(0, -list.getHeight());
        assertEquals(0, list.getChildCount());
    }


    /**
     * The text of a line (0 the kind, 1 the content, 2 the time) of the row at the position,
     * scrolled into view as the user would.
     */
    private static String line(RecyclerView list, int position, int line) {
        return text(((ViewGroup) rowView(list, position)).getChildAt(line));
    }

    /**
     * Orders one goods the given number of times, each order making a notification, and returns
     * the order ids in the order they were placed.
     */
    private static List<String> placeOrders(int count) throws Exception {
        String address = addAddress("Zhang San", "1 Main Road", true);
        List<String> orderIds = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            orderIds.add(order("p0101", 1, address).getOrderId());
        }
        return orderIds;
    }
}
