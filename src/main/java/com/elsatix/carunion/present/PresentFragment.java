/*
 * Lists presents from the activity-scoped PresentViewModel in a RecyclerView and runs the exchange
 * flow. A click event from the view model opens ExchangeDialog, and its callback stores the
 * present and quantity in fields and asks the view model for addresses. When they arrive,
 * showAddressEvent opens an address picker, and picking a row calls exchange with the stored
 * present, the stored quantity and that row's address. The fields are set before the asynchronous
 * address request starts, so they are in place when showAddressEvent fires.
 */
package com.elsatix.carunion.present;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingAdapter;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.Present;
import com.elsatix.carunion.cart.AddressDialogAdapter;
import com.elsatix.carunion.databinding.ItemPresentFragBinding;
import com.elsatix.carunion.databinding.PresentFragBinding;
import com.elsatix.carunion.utils.LogUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.List;

public class PresentFragment extends BaseDataBindingFragment<PresentFragBinding, PresentViewModel> implements ExchangeDialog.OnClickBtnListener {
    public static final String TAG = PresentFragment.class.getSimpleName();
    private PresentsAdapter presentsAdapter;
    private AddressDialogAdapter addressDialogAdapter;

    public static PresentFragment newInstance() {
        
        Bundle args = new Bundle();
        
        PresentFragment fragment = new PresentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PresentViewModel getViewModel() {
        return PresentActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_present;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setTitle(R.string.title_credit_present);
        setBackButton();
        registerToast();
        setupPresentAdapter();
        enableTitleFunctionTv(R.string.text_credit_present_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fires the view model's history event; PresentActivity observes it and
                // starts HistoryActivity.
                mViewModel.onClickHistory();
            }
        });
    }
    private void setupPresentAdapter(){
        mViewDataBinding.rvPresent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the view model's presentList; notifyDataSetChanged runs when
        // notifyListEvent fires, after that list grows or after the photo prefix arrives.
        presentsAdapter = new PresentsAdapter(mViewModel.presentList, mViewModel);
        mViewDataBinding.rvPresent.setAdapter(presentsAdapter);
        mViewModel.getNotifyListEvent().observe(this, new android.arch.lifecycle.Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                presentsAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.getClickPresentEvent().observe(this, new android.arch.lifecycle.Observer<Present>() {
            @Override
            public void onChanged(@Nullable Present present) {
                openExchangeDialog(present);
            }
        });
        mViewModel.getShowAddressEvent().observe(this, new android.arch.lifecycle.Observer<Void>(){

            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Uses the present and quantity stored by onClick, since this event carries no
                // data.
                openAddressDiaiaog(selectPredent,num);
            }
        });
    }

    private void openExchangeDialog(Present present){
        ExchangeDialog exchangeDialog = new ExchangeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExchangeDialog.KEY_PRESENT,present);
        exchangeDialog.setArguments(bundle);
        // This fragment becomes the dialog's listener, so its onClick receives the chosen present
        // and quantity.
        exchangeDialog.setOnClickBtnListener(PresentFragment.this);
        exchangeDialog.show(getFragmentManager(),"PresentDialog");
    }
    /**
     * Hold the chosen present and quantity between the quantity dialog and the address dialog.
     */
    private Present selectPredent;
    private int num;

    private void openAddressDiaiaog(final Present p , final int n){
        addressDialogAdapter = new AddressDialogAdapter(getActivity(), mViewModel,false);
        final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setAdapter(addressDialogAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        LogUtil.d(""+position);
                        // position is used as an index into addressList, which getAddressList
                        // refilled just before firing showAddressEvent.
                        mViewModel.exchange(p,n,mViewModel.addressList.get(position).getAddress());
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onClick(Dialog dialog, Present present, int num) {
        // The quantity dialog closes first; the address picker appears only if the address request
        // succeeds.
        dialog.dismiss();
        selectPredent = present;
        this.num = num;
        mViewModel.getAddressList();

    }

    /**
     * Each row is bound to its Present and to the view model, and its photo is loaded from the
     * view model's URL prefix plus the present's photo path.
     */
    static class PresentsAdapter extends BaseDataBindingAdapter<ItemPresentFragBinding,Present>{
        private PresentViewModel mActionHandler;
        public PresentsAdapter( List<Present> items, PresentViewModel presentViewModel) {
            super(R.layout.item_present, items);
            mActionHandler = presentViewModel;
        }

        @Override
        protected void setVariable(ItemPresentFragBinding viewDataBinding, Present item, int pos) {
            viewDataBinding.setPresent(item);
            viewDataBinding.setViewModel(mActionHandler);
            Glide.with(viewDataBinding.getRoot()).load(mActionHandler.getUrlHead()+item.getPhoto())
                    .into(viewDataBinding.ivPresent);
        }
    }
}
