package com.elsatix.carunion;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.bean.OrderGoods;
import com.elsatix.carunion.data.DataManager;
import com.elsatix.carunion.data.callback.AddressListCallback;
import com.elsatix.carunion.data.callback.GoodsCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.OrderCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers of the shop's tests (goods, cart, orders, presents, requirements): what the user sees
 * in lists and bottom dialogs, the touches he makes, and the data a user of the shop already has,
 * made through the app's data layer.
 */
public abstract class ShopTest extends AppTest {

    /**
     * Lets the main looper run what is due within the given time: layout passes and delayed
     * posts.
     */
    protected static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the app run for the given real time, for answers that should change nothing.
     */
    protected static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle(20);
            Thread.sleep(20);
        }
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
     * The binding of the row at the adapter position, scrolled into view.
     */
    protected static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return DataBindingUtil.getBinding(holder.itemView);
    }

    /**
     * The view of the row at the adapter position, scrolled into view.
     */
    protected static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    /**
     * The texts a view shows, its own and its children's, in order, joined by "|".
     */
    protected static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return String.join("|", texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The first view under root, in drawing order, that shows exactly this text.
     */
    protected static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The list of the bottom dialog shown last on the activity, or null.
     */
    protected static ListView bottomDialogList(Activity activity) {
        List<View> lists = new ArrayList<>();
        collectById(activity.getWindow().getDecorView(), R.id.dialogplus_list, lists);
        return lists.isEmpty() ? null : (ListView) lists.get(lists.size() - 1);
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

    private static void collectById(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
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
     * Taps the view at a point (in the view's coordinates).
     */
    protected static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(200);
    }

    // ------------------------------------------------------------------------------------------
    // What the user already has, made through the app's data layer

    private static DataManager data() {
        return repository().getmDataManager();
    }

    /**
     * Saves an address of the logged-in user and returns its id.
     */
    protected static String addAddress(String name, String address, boolean isDefault) throws Exception {
        final boolean[] done = new boolean[1];
        data().addAddress(name, "13800000000", address, isDefault, new NormalCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFail(String message) {
                fail(message);
            }
        });
        waitUntil("address saved", () -> done[0]);
        final List<Address> addresses = new ArrayList<>();
        data().getAddressList(new AddressListCallback() {
            @Override
            public void onSuccess(List<Address> list) {
                addresses.addAll(list);
            }

            @Override
            public void onFail(String message) {
                fail(message);
            }
        });
        waitUntil("addresses", () -> !addresses.isEmpty());
        return addresses.get(addresses.size() - 1).getId();
    }

    protected static void addToCart(String productId, int quantity) throws Exception {
        final boolean[] done = new boolean[1];
        data().addToShoppingCart(productId, quantity, new NormalCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFail(String message) {
                fail(message);
            }
        });
        waitUntil("added to cart", () -> done[0]);
    }

    /**
     * Orders the quantity of the goods to the address (the order is unpaid) and returns it.
     */
    protected static Order order(String productId, int quantity, String addressId) throws Exception {
        final Goods[] goods = new Goods[1];
        data().getProductById(productId, new GoodsCallback() {
            @Override
            public void onSuccess(Goods loaded) {
                goods[0] = loaded;
            }

            @Override
            public void onFail(String message) {
                fail(message);
            }
        });
        waitUntil("goods", () -> goods[0] != null);
        OrderGoods orderGoods = new OrderGoods();
        orderGoods.setProduct(goods[0]);
        orderGoods.setQuantity(quantity);
        final Order[] order = new Order[1];
        data().addOrder(Collections.singletonList(orderGoods), addressId, null, false, new OrderCallback() {
            @Override
            public void onSuccess(Order made) {
                order[0] = made;
            }

            @Override
            public void onFail(String message) {
                fail(message);
            }
        });
        waitUntil("order", () -> order[0] != null);
        return order[0];
    }
}
