/*
 * Shows the stores held by the StoreViewModel from MainActivity as a vertical list, and redraws it
 * each time the view model fires its list-notify event. The adapter wraps the view model's own
 * list object, so entries the view model appends show up after the next notify. Each row binds a
 * store's logo, name, address and contact. Taps on a row's card go back to the view model through
 * onClickStore.
 */
package com.elsatix.carunion.main.store;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingAdapter;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.Store;
import com.elsatix.carunion.databinding.ItemStoreFragBinding;
import com.elsatix.carunion.databinding.StoreFragBinding;
import com.elsatix.carunion.main.MainActivity;

import java.util.List;

public class StoreFragment extends BaseDataBindingFragment<StoreFragBinding, StoreViewModel> {
    public static final String TAG = StoreFragment.class.getSimpleName();


    private StoreAdapter storeAdapter;

    public StoreFragment() {
        // Requires empty public constructor
    }

    public static StoreFragment newInstance() {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected StoreViewModel getViewModel() {
        // The view model is not built here; it comes from MainActivity.obtainStoreViewModel for
        // the host activity.
        return MainActivity.obtainStoreViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The adapter must exist before the notify observer is registered, because the observer
        // calls storeAdapter.notifyDataSetChanged.
        setUpStoreAdapter();
        setupNotifyEvent();
        setUpSearchView();
        setTitle(R.string.title_store);
        registerToast();
    }


    private void setUpStoreAdapter() {
        mViewDataBinding.rvStore.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given the view model's list itself, not a copy, so later additions there
        // become visible. The view model is also the source of the logo URL prefix and the target
        // for clicks.
        storeAdapter = new StoreAdapter(mViewModel.getStoreList(), mViewModel);
        mViewDataBinding.rvStore.setAdapter(storeAdapter);
    }

    private void setUpSearchView() {
        // Keeps the search field expanded instead of collapsing it to an icon.
        mViewDataBinding.svStore.setIconifiedByDefault(false);
    }

    private void setupNotifyEvent() {
        mViewModel.getListNotifyEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The list has already changed in place, so this only rebinds all rows.
                storeAdapter.notifyDataSetChanged();
            }
        });
    }

    static class StoreAdapter extends BaseDataBindingAdapter<ItemStoreFragBinding, Store> {
        private StoreViewModel mActionHandler;

        public StoreAdapter(List<Store> items, StoreViewModel mActionHandler) {
            super(R.layout.item_store, items);
            this.mActionHandler = mActionHandler;
        }

        @Override
        protected void setVariable(ItemStoreFragBinding viewDataBinding, final Store item, int position) {
            // The logo URL is the prefix from getUrlHead followed by the store's logo path. If the
            // prefix is not cached yet, getUrlHead starts a fetch, and on success that fetch fires
            // the notify event so the rows bind again with it.
            Glide.with(viewDataBinding.getRoot()).load(mActionHandler.getUrlHead() + item.getLogo()).into(viewDataBinding.ivStore);
            viewDataBinding.tvStoreName.setText(item.getName());
            viewDataBinding.tvStoreAdress.setText(item.getAddress());
            viewDataBinding.tvStorePhone.setText(item.getContact());
            // Each bind sets a new listener on the card, replacing the one left by a recycled row.
            // The final item makes the click report the store bound at that moment.
            viewDataBinding.cvStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.onClickStore(item);
                }
            });
        }
    }

}
