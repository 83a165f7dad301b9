/*
 * Runs the shopping cart screen and its checkout. Cart rows come from the view model's order list
 * and talk back to it for selection, deletion and redraws, which arrive here as observed events.
 * Pressing pay asks the view model for addresses. Its address events open either a picker dialog
 * or the add-address screen; after a short delay, a picked address is recorded and followed by
 * onClickPay. The view model's pay event then carries the order string to a payment dialog, whose
 * first entry runs the Alipay request on a worker thread and returns the outcome through a
 * Handler, which shows a toast and reloads the cart.
 */
package com.elsatix.carunion.cart;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.address.detail.DetailAddressActivity;
import com.elsatix.carunion.account.address.detail.DetailAddressFragment;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.base.BaseDataBindingSwipeAdapter;
import com.elsatix.carunion.bean.OrderGoods;
import com.elsatix.carunion.bean.PayResult;
import com.elsatix.carunion.databinding.CartFragBinding;
import com.elsatix.carunion.databinding.ItemCartFragBinding;
import com.elsatix.carunion.utils.LogUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.List;
import java.util.Map;

public class CartFragment extends BaseDataBindingFragment<CartFragBinding, CartViewModel> {

    public static final String TAG = CartFragment.class.getSimpleName();

    private DialogAdapter dialogAdapter;
    private CartsAdapter cartsAdapter;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Written by openPayDiaiaog before its dialog is shown and read by payRunnable on the pay
     * thread, so it holds the order of the most recent pay event.
     */
    private String orderStr = "";
    private AddressDialogAdapter addressDialogAdapter;

    public CartFragment() {
    }

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    protected CartViewModel getViewModel() {
        return CartActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    /**
     * Observers are registered here during setup, so every event the view model sends after the
     * user starts checkout finds a listener.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setTitle(R.string.title_cart);
        setupCartsAdapter();
        setupNotifyEvent();
        setupDeleteItemEvent();
        setBackButton();
        setPayAction();
        setupPayListener();
        registerToast();
        setupAddressAction();
    }

    private void setupPayListener() {
        mViewDataBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.getAddressList();
            }
        });
    }

    private void setupCartsAdapter() {
        mViewDataBinding.rvCart.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter shares the view model's mOrderGoods list, so changes the view model makes to
        // it show only after the notify event triggers a redraw.
        cartsAdapter = new CartsAdapter(mViewModel.mOrderGoods, mViewModel);
        mViewDataBinding.rvCart.setAdapter(cartsAdapter);
    }

    private void setupNotifyEvent() {
        mViewModel.getNotifyListEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void dVoid) {
                cartsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setupDeleteItemEvent() {
        mViewModel.getDeleteItemEvent().observe(this, new Observer<OrderGoods>() {
            @Override
            public void onChanged(@Nullable OrderGoods orderGoods) {
                // Removal is done by the adapter itself, using the goods object carried by the
                // event.
                cartsAdapter.removeItem(orderGoods);
            }
        });
    }

    static class CartsAdapter extends BaseDataBindingSwipeAdapter<ItemCartFragBinding, OrderGoods> {
        private CartViewModel mActionHandler;

        public CartsAdapter(List<OrderGoods> items, CartViewModel cartViewModel) {
            super(R.layout.item_cart, items);
            mActionHandler = cartViewModel;
        }

        @Override
        protected void setVariable(ItemCartFragBinding viewDataBinding, OrderGoods item, int pos) {
            viewDataBinding.tvName.setText(item.getProduct().getName());
            viewDataBinding.tvPrice.setText(item.getProduct().getPrice() + "");
            viewDataBinding.tvQuality.setText(viewDataBinding.getRoot().getResources()
                    .getString(R.string.text_cart_quality, item.getQuantity()));
            // The row may be recycled from another item, so its old listener goes before the box
            // shows this item's selection.
            viewDataBinding.cbSelect.setOnCheckedChangeListener(null);
            // Selection lives in the view model, not the row, so a recycled row shows the state of
            // the goods it now holds.
            viewDataBinding.cbSelect.setChecked(mActionHandler.isSelected(item));
            viewDataBinding.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    mActionHandler.selectItem(item, b);
                }
            });
            // The picture address is the view model's URL head joined with the first entry of the
            // product's photo array.
            Glide.with(viewDataBinding.getRoot())
                    .load(mActionHandler.getUrlHead() + item.getProduct().getPhotoArray()[0])
                    .into(viewDataBinding.ivCart);
            // Delete only informs the view model; the list changes where the delete-item event is
            // observed.
            viewDataBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.deleteOrderGoods(item);
                }
            });
        }

        /**
         * Every row uses the same swipe container, whatever its position.
         */
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.sl_cart;
        }
    }

    private void setupAddressAction() {
        // The string in this event is not used; any emission opens the picker.
        mViewModel.getShowAddressEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                openAddressDiaiaog();
            }
        });

        mViewModel.getAddAddressEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                openAddAddressView();
            }
        });
    }

    private void setPayAction() {
        mViewModel.getPayEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                openPayDiaiaog(s);
            }
        });
    }

    /**
     * 支付对话框
     *
     * @param payTypeStr 订单信息
     */
    private void openPayDiaiaog(String payTypeStr) {
        // Trimmed so that surrounding whitespace from the event never reaches the pay request.
        orderStr = payTypeStr.trim();
        dialogAdapter = new DialogAdapter(getActivity(), false);

        final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setAdapter(dialogAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Only the first dialog entry starts payment; other entries do nothing and
                        // leave the dialog open.
                        if (position == 0) {
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            dialog.dismiss();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /*
     * 进行alipay支付
     */
    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // payV2 waits for the payment flow to finish, which is why this runs on its own thread
            // and the result travels back as a message.
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderStr, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /*
     * 处理支付结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The handler was built without a looper argument, so messages run on the thread that
            // created the fragment rather than on the pay thread, and the view model is updated
            // there.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast holds because payRunnable is the only sender of SDK_PAY_FLAG and
                    // puts the payV2 map in obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mViewModel.getToastMessage().setValue(R.string.text_pay_success);
                        // A successful payment reloads the cart list through the view model.
                        mViewModel.getCartList();
                    } else {
                        // Any other status, including a missing one, counts as failure, because
                        // TextUtils.equals returns false against null.
                        mViewModel.getToastMessage().setValue(R.string.text_pay_fail);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 选择地址对话框
     */
    private void openAddressDiaiaog() {
        addressDialogAdapter = new AddressDialogAdapter(getActivity(), mViewModel, false);
        final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setAdapter(addressDialogAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, final int position) {
                        LogUtil.d("" + position);
                        dialog.dismiss();
                        /**延时0.5秒执行*/
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog is already dismissed when this runs, and the address
                                // at the clicked position is recorded first so that onClickPay
                                // sees it.
                                mViewModel.onSelectAddress(position);
                                mViewModel.onClickPay();
                            }
                        }, 500);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Opens the address editor in add mode; the cart does not wait for a result from it.
     */
    private void openAddAddressView() {
        Intent intent = new Intent(getActivity(), DetailAddressActivity.class);
        intent.setAction(DetailAddressFragment.ACTION_ADD);
        startActivity(intent);
    }
}
