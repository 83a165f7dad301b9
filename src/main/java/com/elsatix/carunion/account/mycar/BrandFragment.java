/*
 * Shows one level of the vehicle hierarchy in an indexed list and turns user input into view-model
 * calls. Tapping an item asks the view model for that item's children, and the back button asks it
 * to step up a level. The view model's refresh event makes the list redraw after a level has
 * loaded. Because the view model comes from the host activity, the activity sees the same events
 * this fragment triggers.
 */
package com.elsatix.carunion.account.mycar;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.CarItem;
import com.elsatix.carunion.bean.CityEntity;
import com.elsatix.carunion.databinding.BrandFragBinding;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BrandFragment extends BaseDataBindingFragment<BrandFragBinding, BrandViewModel> {
    public static final String TAG = BrandFragment.class.getSimpleName();

    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 0;

    final List<CityEntity> gpsCity = new ArrayList<>();

    private BrandAdapter brandAdapter;

    public static BrandFragment newInstance() {
        BrandFragment fragment = new BrandFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BrandViewModel getViewModel() {

        // Taken from the activity scope rather than created here, so the activity's back and
        // add-car observers react to calls made by this fragment.
        return BrandActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setupAdapter();

        setBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.backToUpper();
            }
        });

        registerToast();

    }

    private void setupAdapter() {

        mViewDataBinding.rlBrand.setLayoutManager( new LinearLayoutManager(getContext()));

        brandAdapter = new BrandAdapter(this, mViewModel);
        brandAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CarItem>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CarItem entity) {
                // Loads the level below the tapped item. If that level turns out to be empty, the
                // view model raises its add-car event instead of changing the list.
                mViewModel.getCarItemList(entity.getId(), entity.getPath());
            }
        });
        mViewDataBinding.rlBrand.setAdapter(brandAdapter);


        brandAdapter.setDatas(mViewModel.mCarEntities);
        mViewDataBinding.rlBrand.setOverlayStyle_Center();
        setupRefeshAdapter();
    }



    /**
     * 刷新通知回调
     */
    private void setupRefeshAdapter() {

        // Fired after the view model has filled or replaced mCarEntities, so the adapter redraws
        // from the new contents.
        mViewModel.getRefeshEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                brandAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
