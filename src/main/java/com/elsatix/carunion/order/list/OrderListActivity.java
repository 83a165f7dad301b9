/*
 * Hosts the order list. On creation it attaches the list fragment to the fl_order_list container,
 * reusing one the fragment manager already holds, and then listens on the view model for item
 * clicks. obtainViewModel scopes the view model to the activity, and the fragment calls the same
 * method with its host, so both work on the one instance this activity observes. A clicked order
 * arrives through the open-detail event and is handed to OrderDetailActivity.
 */
package com.elsatix.carunion.order.list;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.base.BaseActivity;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.order.detail.OrderDetailActivity;
import com.elsatix.carunion.utils.ActivityUtils;

public class OrderListActivity extends BaseActivity {
    public static final String ORDER_TYPE = "order_type";
    /**
     * Request code passed to startActivityForResult when the detail screen is opened.
     */
    public static final int ORDER_LIST_ACTIVITY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        findOrCreateViewFragment();

        setUpOpenOrderDetailAction();
    }

    public static OrderListViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(OrderListViewModel.class);
    }

    /**
     * 查找OrderListFragment是否存在，若存在则返回该Fragment对象，否则创建一个
     *
     * @return OrderListFragment
     */
    @NonNull
    private OrderListFragment findOrCreateViewFragment() {
        // After a configuration change the fragment manager restores the earlier fragment, so
        // looking it up first keeps a second copy from being added to the same container.
        OrderListFragment orderListFragment =
                (OrderListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_order_list);
        if (orderListFragment == null) {
            orderListFragment = OrderListFragment.newInstance();

            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), orderListFragment, R.id.fl_order_list, OrderListFragment.TAG);
        }
        return orderListFragment;
    }

    /**
     * 设置打开订单详细信息动作
     * <p>
     * 在OrderListViewModel中设置了一个观察者，当条目被点击时，该被观察者的值将会有所改变
     */
    private void setUpOpenOrderDetailAction() {
        OrderListViewModel orderListViewModel = obtainViewModel(this);

        orderListViewModel.getOpenOrderDetailEvent().observe(this, new Observer<Order>() {
            @Override
            public void onChanged(@Nullable Order order) {
                openOrderDetailView(order);
            }
        });
    }

    /**
     * 打开订单详情
     */
    private void openOrderDetailView(Order order) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The whole Order goes into the intent under the key order_detail, which requires Order to
        // be Serializable or Parcelable for this putExtra call to compile.
        intent.putExtra("order_detail", order);
        startActivityForResult(intent, ORDER_LIST_ACTIVITY);
    }
}
