/*
 * Shows the paged order list with pull-to-refresh and load-more. All list state lives in the
 * activity-scoped OrderListViewModel: refreshing clears the orders and resets the page number, and
 * each request appends one page. The view model's notify event triggers notifyDataSetChanged and
 * ends any running refresh or load-more animation. The order status to load comes from the hosting
 * activity's intent.
 */
package com.elsatix.carunion.order.list;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.OrderListFragBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderListFragment extends BaseDataBindingFragment<OrderListFragBinding, OrderListViewModel> {

    public static final String TAG = OrderListFragment.class.getSimpleName();
    private OrderListAdapter orderListAdapter;


    public static OrderListFragment newInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderListViewModel getViewModel() {
        return OrderListActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The adapter must exist before setupAdapterNotify registers an observer that calls
        // notifyDataSetChanged on it.
        setupOrderRecycler();

        setupAdapterNotify();

        setupRefreshLayout();

        setBackButton();

        registerToast();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the detail screen, so the list restarts
        // from page one with an empty order list before the first page is requested.
        mViewModel.refresh();
        getOrderList();
    }

    private void setupOrderRecycler() {
        mViewDataBinding.rvOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        orderListAdapter = new OrderListAdapter(mViewModel);
        mViewDataBinding.rvOrder.setAdapter(orderListAdapter);
    }

    private void setupAdapterNotify() {
        mViewModel.getNotifyOrderEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Fires after a page arrives, when a request fails, when refresh clears the list,
                // or when the photo prefix arrives. Stopping both animations here covers whichever
                // one started the request.
                orderListAdapter.notifyDataSetChanged();
                mViewDataBinding.refreshLayout.finishRefresh();
                mViewDataBinding.refreshLayout.finishLoadmore();
            }
        });

        mViewModel.getOrderPageLoadFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The view model sends this when a page comes back with no elements, which stops
                // load-more until a pull refresh resets it.
                mViewDataBinding.refreshLayout.finishLoadmoreWithNoMoreData();
            }
        });

    }

    /**
     * 根据订单状态获取订单列表
     */
    private void getOrderList() {
        // If the extra is missing, status 0 is requested.
        int order_type = getActivity().getIntent().getIntExtra(OrderListActivity.ORDER_TYPE, 0);
        mViewModel.getOrderItem(order_type);
    }

    private void setupRefreshLayout() {

        mViewDataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mViewDataBinding.refreshLayout.setRefreshFooter(
                new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mViewModel.refresh();
                // Clears the no-more-data state left by the empty-page event, so load-more works
                // again after the list restarts.
                mViewDataBinding.refreshLayout.resetNoMoreData();
                getOrderList();
            }
        });
        mViewDataBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses the page index the view model advanced after the last
                // successful page.
                getOrderList();
            }
        });
    }

}
