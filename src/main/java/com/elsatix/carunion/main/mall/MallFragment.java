/*
 * Hosts the mall screen: a two-column goods grid with pull-to-refresh, load-more paging and
 * toolbar search, all driven by the MallViewModel obtained from MainActivity. Gestures call view
 * model methods that change the shared goods list and send requests. The view model's page event
 * then redraws the grid and stops both spinners, while its finish event marks that no more pages
 * remain.
 */
package com.elsatix.carunion.main.mall;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.GoodsPage;
import com.elsatix.carunion.databinding.MallFragBinding;
import com.elsatix.carunion.main.MainActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MallFragment extends BaseDataBindingFragment<MallFragBinding, MallViewModel> {

    public static final String TAG = MallFragment.class.getSimpleName();

    private MallAdapter mallAdapter;

    public static MallFragment newInstance() {

        MallFragment fragment = new MallFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MallViewModel getViewModel() {
        // Obtained through MainActivity rather than created here, so the goods list and paging
        // state belong to that view model, not to this fragment.
        return MainActivity.obtainMallViewModel(getActivity());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mViewDataBinding.toolbar.setTitle(R.string.title_mall);
        mViewDataBinding.toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mViewDataBinding.toolbar);
        setHasOptionsMenu(true);
        // The adapter is built on the view model's list before the observers are registered and
        // before the first load, so the page event finds it set.
        setUpMallAdapter();
        setupAddGoodsAction();
        setupSearchView();
        setupRefreshLayout();
        registerToast();
        // Requests the first page only while the shared list is empty; otherwise the goods already
        // held are shown without a new request.
        if (mViewModel.getGoodsList().size() == 0) {
            mViewModel.getProductByClassAndVehicle();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu so only the mall menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_mall, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        mViewDataBinding.searchView.setMenuItem(item);
    }

    private void setUpMallAdapter() {
        mallAdapter = new MallAdapter(mViewModel.getGoodsList(), mViewModel);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mViewDataBinding.rvMall.setLayoutManager(gridLayoutManager);
        mViewDataBinding.rvMall.setAdapter(mallAdapter);
    }

    private void setupRefreshLayout() {
        mViewDataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mViewDataBinding.refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // refresh clears the list and sends the first-page request. Redrawing right away
                // shows the emptied grid, and resetNoMoreData lets load-more work again after an
                // earlier end of data.
                mViewModel.refresh();
                mallAdapter.notifyDataSetChanged();
                mViewDataBinding.refreshLayout.resetNoMoreData();
            }
        });
        mViewDataBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the view model's next pageNum with the current search text.
                mViewModel.getProductByClassAndVehicle();
            }
        });
    }

    private void setupAddGoodsAction() {
        mViewModel.getGoodsPageEvent().observe(this, new Observer<GoodsPage>() {
            @Override
            public void onChanged(@Nullable GoodsPage goodsPage) {
                // The view model fires this event on both success and failure, so both spinners
                // stop either way.
                if (mallAdapter != null) {
                    mallAdapter.notifyDataSetChanged();
                }
                mViewDataBinding.refreshLayout.finishLoadmore();
                mViewDataBinding.refreshLayout.finishRefresh();
            }
        });
        //无更多数据响应
        mViewModel.getGoodsPageLoadFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Sent when a returned page has no elements; the footer then stops offering
                // load-more until a refresh or a new search resets it.
                mViewDataBinding.refreshLayout.finishLoadmoreWithNoMoreData();
            }
        });
    }

    private void setupSearchView() {
        mViewDataBinding.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, because the search already ran on each text
                // change.
                mViewDataBinding.searchView.hideKeyboard(getView());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text changes while the search view is closed are ignored. Each change while it
                // is open restarts paging from page 1 with the new text and re-enables load-more.
                if (mViewDataBinding.searchView.isSearchOpen()){
                    mViewDataBinding.refreshLayout.resetNoMoreData();
                    mViewModel.onSearchByText(newText);
                    mallAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }
}
