/*
 * Shows three paged histories (shopping, present and sign records) in one RecyclerView, switched
 * by a three-tab TabLayout. Selecting a tab installs a fresh adapter over the matching list held
 * by HistoryViewModel and asks the view model for that list's first page. Pull-to-refresh and
 * load-more are forwarded to the view model. The view model's notify events redraw the adapter and
 * stop the spinners, and its load-finish event stops further load-more. The adapters hold the view
 * model's own list objects, so the view model must change those lists in place for the redraws to
 * show the new rows.
 */
package com.elsatix.carunion.present.history;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingAdapter;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.PresentRecord;
import com.elsatix.carunion.bean.ShoppingRecord;
import com.elsatix.carunion.bean.SignRecord;
import com.elsatix.carunion.databinding.HistoryFragBinding;
import com.elsatix.carunion.databinding.ItemPresentRecordFragBinding;
import com.elsatix.carunion.databinding.ItemShoppingRecordFragBinding;
import com.elsatix.carunion.databinding.ItemSignRecordFragBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HistoryFragment extends BaseDataBindingFragment<HistoryFragBinding, HistoryViewModel> implements TabLayout.OnTabSelectedListener {

    private String[] mTabTitle;
    private TabLayout mTabLayout;

    /**
     * Each stays null until its tab is first selected, and the notify observers skip a null
     * adapter. Once set, a field keeps its adapter even after another tab's adapter takes over the
     * RecyclerView.
     */
    private PresentCreditAdapter mPresentCreditAdapter;
    private ShoppingCreditAdapter mShoppingCreditAdapter;
    private SignCreditAdapter mSignCreditAdapter;

    public static HistoryFragment newInstance() {
        // The Bundle is empty and onCreate reads nothing from it.
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
        }

    }

    @Override
    protected HistoryViewModel getViewModel() {
        // Obtained through HistoryActivity with the host activity, not created per fragment here.
        return HistoryActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // setupTabLayout already issues the first shopping request, so the list observers and
        // refresh listeners are attached after that call has started.
        setBackButton();
        registerToast();
        setupTabLayout();
        setupNotifyListAction();
        setupRefreshLayout();
    }

    private void setupTabLayout() {
        // The array needs at least three entries, because indexes 0 to 2 are read directly.
        mTabTitle = getResources().getStringArray(R.array.tab_name_history);
        mTabLayout = mViewDataBinding.tlHistory;
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitle[2]));
        mTabLayout.addOnTabSelectedListener(this);

        // The first tab added becomes selected before the listener is attached, so onTabSelected
        // never fires for it and the first list is loaded explicitly here.
        onTabItemSelected(0);
    }

    private void setupShoppingCreditAdapter() {
        // Each tab switch builds a new layout manager and adapter. The adapter is bound to
        // mViewModel.shoppingRecordList itself, not to a copy.
        mViewDataBinding.rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mShoppingCreditAdapter = new ShoppingCreditAdapter(mViewModel.shoppingRecordList,mViewModel);
        mViewDataBinding.rvHistory.setAdapter(mShoppingCreditAdapter);

        // Re-enables load-more in case the previously shown list had reached its end.
        mViewDataBinding.refreshLayout.setLoadmoreFinished(false);
        // If the view model was serving another list, it clears this list and resets the page
        // counter to 1 before requesting.
        mViewModel.getShoppingList();
    }

    private void setupPresentCreditAdapter() {
        // Same steps as the shopping tab, for the present records.
        mViewDataBinding.rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresentCreditAdapter = new PresentCreditAdapter(mViewModel.presentRecordList, mViewModel);
        mViewDataBinding.rvHistory.setAdapter(mPresentCreditAdapter);

        mViewDataBinding.refreshLayout.setLoadmoreFinished(false);
        mViewModel.getPresentList();
    }

    private void setupSignCreditAdapter() {
        // Same steps as the shopping tab, for the sign records.
        mViewDataBinding.rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mSignCreditAdapter = new SignCreditAdapter(mViewModel.signRecords, mViewModel);
        mViewDataBinding.rvHistory.setAdapter(mSignCreditAdapter);

        mViewDataBinding.refreshLayout.setLoadmoreFinished(false);
        mViewModel.getSignList();
    }

    private void setupRefreshLayout(){
        mViewDataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mViewDataBinding.refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The view model empties all three lists and reloads the current one from page 1.
                // resetNoMoreData lets the footer load again after an earlier end of list.
                mViewModel.refresh();
                mViewDataBinding.refreshLayout.resetNoMoreData();
            }
        });
        mViewDataBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Loads the next page of whichever list the view model requested last, which
                // matches the selected tab.
                mViewModel.getRemoteList();
            }
        });

        // The view model fires this once the current list has no further pages. It is cleared
        // again by a tab switch or a refresh.
        mViewModel.getRecyclerLoadFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                mViewDataBinding.refreshLayout.setLoadmoreFinished(true);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onTabItemSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing, so it does not reload or reset paging.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void onTabItemSelected(int position) {
        // Positions match the title order: 0 is shopping, 1 is present, 2 is sign. Any other
        // position leaves the current list in place.
        switch (position) {
            case 0:
                setupShoppingCreditAdapter();
                break;
            case 1:
                setupPresentCreditAdapter();
                break;
            case 2:
                setupSignCreditAdapter();
                break;
            default:
                break;
        }
    }

    private void setupNotifyListAction(){
        // The view model fires each event after a page arrives, after a failure and during
        // refresh. Each observer therefore ends both the load-more and the refresh spinner,
        // whichever one started the request.
        mViewModel.getPresentListNotifyEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                if (mPresentCreditAdapter != null) {
                    mPresentCreditAdapter.notifyDataSetChanged();
                    mViewDataBinding.refreshLayout.finishLoadmore();
                    mViewDataBinding.refreshLayout.finishRefresh();
                }
            }
        });

        mViewModel.getShoppingListNotifyEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                if (mShoppingCreditAdapter != null) {
                    mShoppingCreditAdapter.notifyDataSetChanged();
                    mViewDataBinding.refreshLayout.finishLoadmore();
                    mViewDataBinding.refreshLayout.finishRefresh();
                }
            }
        });

        mViewModel.getSignListNotifyEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                if (mSignCreditAdapter != null) {
                    mSignCreditAdapter.notifyDataSetChanged();
                    mViewDataBinding.refreshLayout.finishLoadmore();
                    mViewDataBinding.refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Each adapter binds one record plus the view model to the item's data-binding variables, so
     * the item layout can reach the view model.
     */
    static class ShoppingCreditAdapter extends BaseDataBindingAdapter<ItemShoppingRecordFragBinding, ShoppingRecord> {

        private HistoryViewModel mActionHandler;

        public ShoppingCreditAdapter(List<ShoppingRecord> items, HistoryViewModel historyViewModel) {
            super(R.layout.item_shopping_credit, items);
            mActionHandler = historyViewModel;
        }

        @Override
        protected void setVariable(ItemShoppingRecordFragBinding viewDataBinding, ShoppingRecord item, int pos) {
            viewDataBinding.setShoppingRecord(item);
            viewDataBinding.setViewModel(mActionHandler);
        }
    }

    static class PresentCreditAdapter extends BaseDataBindingAdapter<ItemPresentRecordFragBinding, PresentRecord> {

        private HistoryViewModel mActionHandler;

        public PresentCreditAdapter(List<PresentRecord> items, HistoryViewModel historyViewModel) {
            super(R.layout.item_present_credit, items);
            mActionHandler = historyViewModel;
        }

        @Override
        protected void setVariable(ItemPresentRecordFragBinding viewDataBinding, PresentRecord item, int pos) {
            viewDataBinding.setPresentRecord(item);
            viewDataBinding.setViewModel(mActionHandler);
        }
    }

    static class SignCreditAdapter extends BaseDataBindingAdapter<ItemSignRecordFragBinding, SignRecord> {

        private HistoryViewModel mActionHandler;

        public SignCreditAdapter(List<SignRecord> items, HistoryViewModel historyViewModel) {
            super(R.layout.item_sign_credit, items);
            mActionHandler = historyViewModel;
        }

        @Override
        protected void setVariable(ItemSignRecordFragBinding viewDataBinding, SignRecord item, int pos) {
            viewDataBinding.setSignRecord(item);
            viewDataBinding.setViewModel(mActionHandler);
        }
    }

}
