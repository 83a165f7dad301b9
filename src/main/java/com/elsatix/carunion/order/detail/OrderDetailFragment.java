/*
 * Shows one order's detail screen and runs its Alipay payment. The order arrives as a Parcelable
 * extra on the hosting activity's intent, is stored in the shared view model and is handed to
 * OrderDetailAdapter. A pay click goes from the adapter to the view model, whose signed order
 * string returns through the pay event and opens a choice dialog. Picking the first entry runs the
 * blocking PayTask on a worker thread, and its result map is posted to mHandler, which shows a
 * toast and, on success, marks the order paid. The cancel event closes the activity.
 */
package com.elsatix.carunion.order.detail;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.bean.PayResult;
import com.elsatix.carunion.cart.DialogAdapter;
import com.elsatix.carunion.databinding.OrderDetailFragBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.Map;

public class OrderDetailFragment extends BaseDataBindingFragment<OrderDetailFragBinding, OrderDetailViewModel> {
    public static final String TAG = OrderDetailFragment.class.getSimpleName();

    private OrderDetailAdapter orderDetailAdapter;
    private DialogAdapter dialogAdapter;
    private String orderStr = "";

    public static OrderDetailFragment newInstance() {
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        orderDetailFragment.setArguments(args);
        return orderDetailFragment;
    }

    @Override
    protected OrderDetailViewModel getViewModel() {
        return OrderDetailActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setupOrderDetailAdapter();
        setBackButton();
        setPayAction();
        setCancelAction();
        registerToast();
    }

    private void setupOrderDetailAdapter() {
        // A missing extra closes the activity and skips setup. Otherwise the same Order object
        // goes to both the view model and the adapter, so mHandler's status change reaches the
        // adapter's rows.
        Order order = getActivity().getIntent().getParcelableExtra("order_detail");
        if (order == null) {
            getActivity().finish();
            return;
        }
        mViewModel.setOrder(order);

        mViewDataBinding.rvOrderDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        orderDetailAdapter = new OrderDetailAdapter(order, mViewModel);
        mViewDataBinding.rvOrderDetail.setAdapter(orderDetailAdapter);
    }

    private void setPayAction() {
        mViewModel.getPayEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                openPayDiaiaog(s);

            }
        });
    }

    private void setCancelAction() {
        mViewModel.getCancelEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                getActivity().finish();

            }
        });
    }

    private void openPayDiaiaog(String s) {
        // Kept in a field because payRunnable reads it. It is written before the thread starts,
        // and Thread.start makes that write visible to the worker.
        orderStr = s.trim();
        dialogAdapter = new DialogAdapter(getActivity(), false);
        DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setAdapter(dialogAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Only the first dialog entry starts payment and dismisses the dialog;
                        // other entries leave it open.
                        if (position == 0) {
                            final Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            dialog.dismiss();
                        }
                    }
                })
                .create();
        dialog.show();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 获取接口调用结果
                    payResult.getResult();
                    // TextUtils.equals treats a null status as unequal, so a missing status counts
                    // as failure.
                    String resultStatus = payResult.getResultStatus();
                    //判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //该笔订单已支付成功
                        mViewModel.getToastMessage().setValue(R.string.text_pay_success);
                        // Mutates the shared Order and redraws every row; the adapter's row list
                        // itself is not rebuilt.
                        mViewModel.getOrder().setStatus(1);
                        orderDetailAdapter.notifyDataSetChanged();
                    } else {
                        mViewModel.getToastMessage().setValue(R.string.text_pay_fail);


                    }
                    break;
                default:
                    break;
            }
        }
    };

    //支付宝支付服务
    private static final int SDK_PAY_FLAG = 1;
    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            //构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());
            //调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderStr, true);
            // The result map travels as msg.obj and is cast back in mHandler; what must equal
            // SDK_PAY_FLAG, or the handler ignores the message.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
}
