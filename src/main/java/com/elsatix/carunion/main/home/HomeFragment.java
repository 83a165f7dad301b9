/*
 * Hosts the home screen. afterCreate binds the view model, attaches a HomeAdapter over a vertical
 * RecyclerView, and wires the header clicks for region, add car, select car and messages to view
 * model methods. The view model comes from the host activity through MainActivity, and the
 * carousel event reloads every adapter row. Each onResume asks the view model to refresh the
 * region and the default vehicle.
 */
package com.elsatix.carunion.main.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.HomeFragBinding;
import com.elsatix.carunion.main.MainActivity;

/**
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 * @description HomeFragment View 层
 */
public class HomeFragment extends BaseDataBindingFragment<HomeFragBinding, HomeViewModel> {

    public static final String TAG = HomeFragment.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public HomeFragment() {
    }

    /**
     * No arguments are set, so getArguments returns null for instances made here.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomeViewModel getViewModel() {
        return MainActivity.obtainHomeViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mViewDataBinding.setViewModel(mViewModel);
        setupHomeAdapter();
        setupRegionListener();
        setupAddCarListener();
        setupSelectCarListener();
        setupMessageListener();
    }

    /**
     * 首页的适配器
     */
    private void setupHomeAdapter() {
        // The adapter receives this fragment as the lifecycle owner for its bottom-ad observer.
        final HomeAdapter mHomeAdapter=new HomeAdapter(this,mViewModel);
        mViewDataBinding.rlHome.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mViewDataBinding.rlHome.setAdapter(mHomeAdapter);
        // notifyDataSetChanged rebinds all three rows, so the carousel and the bottom images
        // re-read their URL lists from the view model.
        mViewModel.getCrouselEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                mHomeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 点击首页的定位事件
     */
    private void setupRegionListener() {
        mViewDataBinding.tvGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.onRegion();
            }
        });
    }

    /**
     * 首页添加车辆事件
     */
    private void setupAddCarListener() {
        mViewDataBinding.tvAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.onAddCar();
            }
        });
    }

    /**
     * 首页选择车辆事件
     */
    private void setupSelectCarListener() {
        mViewDataBinding.tvCarContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.onSelectCar();
            }
        });
    }

    private void setupMessageListener() {
        mViewDataBinding.ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.onMessage();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume rather than afterCreate, so region and vehicle are read again each
        // time the screen returns to the front, not only when it is first built.
        mViewModel.initRegion();
        mViewModel.getDefaultVehicle();
    }
}
