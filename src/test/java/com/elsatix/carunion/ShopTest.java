package com.elsatix.carunion;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.bean.OrderGoods;
import com.elsatix.carunion.data.callback.GoodsCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.OrderCallback;
import com.elsatix.carunion.databinding.OrderListFragBinding;
import com.elsatix.carunion.order.list.OrderListActivity;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers of the shop's tests (goods, cart, orders, presents, requirements, messages): what the
 * user sees in lists and bottom dialogs, and the data a user of the shop already has, made
 * through the app's data layer.
 */
public abstract class ShopTest extends AppTest {

    /**
     * The load-more footer of the refresh layout.
     */
    protected static View footer(ViewGroup refreshLayout) {
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof BallPulseFooter) {
                return refreshLayout.getChildAt(i);
            }
        }
        throw new AssertionError("no footer");
    }

    /**
     * Waits until the list shows at least the given number of rows.
     */
    protected static void waitForRows(final RecyclerView list, final int rows) throws Exception {
        waitUntil(rows + " rows", () -> {
            settle(20);
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
        });
    }

    /**
     * The texts a view shows, its own and its children's, in order, joined by "|".
     */
    protected static String texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View shown : views(view)) {
            if (shown instanceof TextView && shown.isShown()) {
                texts.add(text(shown));
            }
        }
        return String.join("|", texts);
    }

    /**
     * The list of the bottom dialog shown last on the activity, or null.
     */
    protected static ListView bottomDialogList(Activity activity) {
        ListView last = null;
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view.getId() == R.id.dialogplus_list) {
                last = (ListView) view;
            }
        }
        return last;
    }

    /**
     * Waits until the bottom dialog shown last lists the rows of the given adapter class.
     */
    protected static void waitForBottomDialog(final Activity activity, final Class<?> adapterClass) throws Exception {
        waitUntil("bottom dialog of " + adapterClass.getSimpleName(), () -> {
            ListView list = bottomDialogList(activity);
            return list != null && adapterClass.isInstance(list.getAdapter());
        });
    }

    /**
     * Taps the row of the bottom dialog shown last.
     */
    protected static void tapBottomDialogRow(Activity activity, int position) {
        ListView list = bottomDialogList(activity);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        settle(20);
    }

    /**
     * Opens the order list of the given status once it shows the given number of rows.
     */
    protected static OrderListFragBinding openOrders(int status, int rows) throws Exception {
        OrderListActivity orders = start(OrderListActivity.class,
                new Intent(app(), OrderListActivity.class).putExtra(OrderListActivity.ORDER_TYPE, status));
        OrderListFragBinding list = binding(orders, R.id.fl_order_list);
        waitForRows(list.rvOrder, rows);
        return list;
    }

    // ------------------------------------------------------------------------------------------
    // What the user already has, made through the app's data layer

    protected static void addToCart(String productId, int quantity) throws Exception {
        request("added to cart", NormalCallback.class,
                callback -> data().addToShoppingCart(productId, quantity, callback));
    }

    /**
     * Orders the quantity of the goods to the address (the order is unpaid) and returns it.
     */
    protected static Order order(String productId, int quantity, String addressId) throws Exception {
        Goods goods = request("goods", GoodsCallback.class, callback -> data().getProductById(productId, callback));
        OrderGoods orderGoods = new OrderGoods();
        orderGoods.setProduct(goods);
        orderGoods.setQuantity(quantity);
        return request("order", OrderCallback.class, callback -> data().addOrder(
                Collections.singletonList(orderGoods), addressId, null, false, callback));
    }
}
