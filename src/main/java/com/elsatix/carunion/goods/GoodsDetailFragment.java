/*
 * Shows one product's detail list and runs the add-to-cart, address and pay steps, using a view
 * model it gets from the host activity. afterCreate wires click listeners and observers on the
 * model's one-shot events; these rebuild the list, open the variant dialog, the address picker or
 * the add-address screen, or open the pay dialog. Buying makes the model create and sign an order,
 * and the signed string comes back through the pay event. Picking the first pay option runs the
 * Alipay PayTask on a worker thread, which posts the result map to mHandler so the toast is set on
 * the main thread. orderStr carries the signed string from the pay dialog to the worker thread.
 */
package com.elsatix.carunion.goods;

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

import com.alipay.sdk.app.PayTask;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.address.detail.DetailAddressActivity;
import com.elsatix.carunion.account.address.detail.DetailAddressFragment;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.PayResult;
import com.elsatix.carunion.cart.AddressDialogAdapter;
import com.elsatix.carunion.cart.DialogAdapter;
import com.elsatix.carunion.databinding.GoodsDetailFragBinding;
import com.elsatix.carunion.goods.sku.ProductSkuDialog;
import com.elsatix.carunion.utils.LogUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.Map;

public class GoodsDetailFragment extends BaseDataBindingFragment<GoodsDetailFragBinding,GoodsDetailViewModel> {


    private static final int SDK_PAY_FLAG = 1;
    private GoodsDetailAdapter detailAdapter;
    private ProductSkuDialog dialog;
    public static final String TAG = GoodsDetailFragment.class.getSimpleName();
    private AddressDialogAdapter addressDialogAdapter;
    private DialogAdapter dialogAdapter;
    private String orderStr = "";

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * fragment. That lets the worker thread hand the result back to the thread where LiveData
     * setValue is allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mViewModel.getToastMessage().setValue(R.string.text_pay_success);
                    } else {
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
     * The arguments bundle is empty; the product id is handled by the view model's getGoodInfo,
     * not by this fragment.
     */
    public static GoodsDetailFragment newInstance() {
        
        Bundle args = new Bundle();
        
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GoodsDetailViewModel getViewModel(){
        return GoodsDetailActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // If the goods are already loaded, the list is built at once; otherwise it waits for
        // goodsNotifyEvent. setUpNotifyAdapterEvent calls into detailAdapter, so the adapter must
        // be set by one of these paths before a variant refresh arrives.
        if (mViewModel.getGoods()!=null){
            setUpDetailAdapter();
        }
        setUpGetGoodsEvent();
        setShowSkuDialogEvent();
        setUpNotifyAdapterEvent();
        setBackButton();
        registerToast();
        setupAddCartsClickListener();
        setPayAction();
        setUpBuyClickListener();
        setOpenAddressListAction();
        setupAddressAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads addresses each time the screen comes back, so one added in DetailAddressActivity
        // is seen. When goods are loaded, a successful reload fires goodsNotifyEvent and the list
        // is rebuilt.
        mViewModel.getAddressList();
    }

    /**
     * Builds a new adapter on every call, so each goods notification replaces the list rather than
     * updating it. The list shows the chosen variant, the one the cart and the order take.
     */
    private void setUpDetailAdapter(){
        detailAdapter = new GoodsDetailAdapter(mViewModel.getSkuGoods(),mViewModel,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mViewDataBinding.rvGoodsDetail.setLayoutManager(linearLayoutManager);
        mViewDataBinding.rvGoodsDetail.setAdapter(detailAdapter);
    }
    /**
     * goodsNotifyEvent fires after the product loads and after each address reload that finds
     * goods present. Both cases rebuild the list and reset the title from the loaded product, not
     * from the variant.
     */
    private void setUpGetGoodsEvent(){
        mViewModel.getGoodsNotifyEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                setUpDetailAdapter();
                setTitle(mViewModel.getGoods().getName());
            }
        });
    }

    private void setupAddressAction(){
        mViewModel.getAddAddressEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                openAddAddressView();
            }
        });
    }

    /**
     * ACTION_ADD makes the address screen open empty, for a new entry.
     */
    private void openAddAddressView(){
        Intent intent = new Intent(getActivity(),DetailAddressActivity.class);
        intent.setAction(DetailAddressFragment.ACTION_ADD);
        startActivity(intent);
    }

    private void setShowSkuDialogEvent(){
        mViewModel.getGoodsSelectEvent().observe(this, new Observer<Goods>() {
            @Override
            public void onChanged(@Nullable Goods goods) {
              showSkuDialog(goods);
            }
        });
    }
    private void setUpNotifyAdapterEvent(){
        mViewModel.getRefreshGoodsSelectEvent().observe(this, new Observer<Goods>() {
            @Override
            public void onChanged(@Nullable Goods goods) {
                // Passes in the variant from the event itself, because the model fires this event
                // before it stores the variant in skuGoods.
                detailAdapter.replaceData(goods);
            }
        });
    }

    private void setupAddCartsClickListener(){
        mViewDataBinding.tvAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.addCarts();
            }
        });
    }

    private void setUpBuyClickListener(){
        mViewDataBinding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.onClickPay();
            }
        });
    }

    private void setOpenAddressListAction(){
        mViewModel.getGoodsAddressEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                openAddressDiaiaog();
            }
        });
    }


    /**
     * A new adapter and dialog are built on each call. They read the model's current addressList.
     */
    private void openAddressDiaiaog(){
        addressDialogAdapter = new AddressDialogAdapter(getActivity(),mViewModel,false);
        DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setAdapter(addressDialogAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        LogUtil.d(position+"");
                        // position indexes the model's addressList, and selecting sets
                        // defaultAddress there. The detail list is then redrawn so it reflects the
                        // new address.
                        mViewModel.onSelectAddress(position);
                        detailAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void showSkuDialog(Goods goods){
        // A new dialog is made only when none exists or the last one is hidden. If one is still
        // showing, show is called on it again and the goods argument is ignored.
        if (dialog==null||!dialog.isShowing()){
            dialog = new ProductSkuDialog(getActivity());
            dialog.setData(goods, new ProductSkuDialog.Callback() {
                @Override
                public void onAdded(Sku sku, int amount) {

                }
            });
        }
        dialog.show();
    }

    private void setPayAction(){
        mViewModel.getPayEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                openPayDiaiaog(s);
            }
        });
    }

    private void openPayDiaiaog(String s){
        // Kept in a field because payRunnable reads it later on another thread.
        orderStr = s.trim();
        dialogAdapter = new DialogAdapter(getActivity(),false);
        DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setAdapter(dialogAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Only the first item starts payment; tapping another item leaves the
                        // dialog open and does nothing.
                        if (position==0){
                            // The pay call runs off the main thread; its result comes back through
                            // mHandler.
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            dialog.dismiss();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 支付宝付款调用
     */
    private Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderStr, true);
            // Sends the raw result map to the main-thread handler. Its SDK_PAY_FLAG branch turns
            // the map into a PayResult and sets the toast.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

}
