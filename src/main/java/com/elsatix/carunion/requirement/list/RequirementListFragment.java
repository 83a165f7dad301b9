/*
 * Shows the submitted requirements in a paged RecyclerView with pull-to-refresh and load-more. The
 * adapter is given the view model's own requirements list. The view model changes that list and
 * then fires notifyListEvent, which redraws the rows and stops both spinners. A pull asks the view
 * model to clear the list and reload from page one, and re-enables load-more. A load-more asks for
 * the next page. The load-finish event turns load-more off once no pages remain.
 */
package com.elsatix.carunion.requirement.list;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingAdapter;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.Requirement;
import com.elsatix.carunion.databinding.ItemRequirementFragBinding;
import com.elsatix.carunion.databinding.RequirementListFragBinding;
import com.elsatix.carunion.requirement.RequirementFragment;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequirementListFragment extends BaseDataBindingFragment<RequirementListFragBinding, RequirementListViewModel> {

    public static final String TAG = RequirementFragment.class.getSimpleName();

    Map map  = new HashMap();
    private RequirementsAdapter requirementsAdapter;


    public static RequirementListFragment newInstance() {
        RequirementListFragment fragment = new RequirementListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RequirementListViewModel getViewModel() {
        return RequirementListActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_requirement_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setTitle(R.string.title_requirement);
        setBackButton();
        registerToast();

        setupRequirementAdapter();
        setupRefreshLayout();

    }

    private void setupRequirementAdapter() {

        mViewDataBinding.rvRequirement.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passes the view model's list itself, so redraws depend on notifyListEvent after each
        // change to that list.
        requirementsAdapter = new RequirementsAdapter(mViewModel.requirements, mViewModel);
        mViewDataBinding.rvRequirement.setAdapter(requirementsAdapter);

        mViewModel.getNotifyListEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Both spinners are stopped on every notify, including after a failed load, so
                // neither keeps spinning.
                requirementsAdapter.notifyDataSetChanged();
                mViewDataBinding.refreshLayout.finishLoadmore();
                mViewDataBinding.refreshLayout.finishRefresh();
            }
        });
    }

    private void setupRefreshLayout() {
        mViewDataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mViewDataBinding.refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mViewModel.refresh();
                // Undoes the setLoadmoreFinished(true) set by the load-finish event, so paging
                // works again after the list restarts.
                mViewDataBinding.refreshLayout.resetNoMoreData();
            }
        });

        mViewDataBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page requested is the view model's pageNum, which advanced after the last
                // full page.
                mViewModel.getRequirementList();
            }
        });
        // Fired when a page holds fewer than pageSize items, or past the last page. Load-more stays
        // off until the next pull-to-refresh.
        mViewModel.getRecyclerLoadFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                mViewDataBinding.refreshLayout.setLoadmoreFinished(true);
            }
        });

    }

    /**
     * Row adapter using item_requirement_list. setVariable gives each row binding its Requirement.
     */
    static class RequirementsAdapter extends BaseDataBindingAdapter<ItemRequirementFragBinding, Requirement> {

        private RequirementListViewModel mActionHandler;

        public RequirementsAdapter(List<Requirement> items, RequirementListViewModel requirementListViewModel) {
            super(R.layout.item_requirement_list, items);
            mActionHandler = requirementListViewModel;
        }

        @Override
        protected void setVariable(ItemRequirementFragBinding viewDataBinding, Requirement item, int pos) {
            viewDataBinding.setRequirement(item);
        }
    }
}
