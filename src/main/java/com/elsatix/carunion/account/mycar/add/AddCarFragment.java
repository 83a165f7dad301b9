/*
 * Form fragment for adding a car. It gives the activity-scoped AddCarViewModel to the data-binding
 * layout, sets up the back button and toast display provided by its base class, and makes the add
 * button call addCar. Data loading is started by the activity, not here.
 */
package com.elsatix.carunion.account.mycar.add;

import android.os.Bundle;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.CityEntity;
import com.elsatix.carunion.databinding.CarInfoFragBinding;

import java.util.ArrayList;
import java.util.List;

public class AddCarFragment extends BaseDataBindingFragment<CarInfoFragBinding, AddCarViewModel> {
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 0;
    public final static String TAG = AddCarFragment.class.getSimpleName();
    private AddCarAdapter addCarAdapter;
    final List<CityEntity> gpsCity = new ArrayList();

    public static AddCarFragment newInstance() {
        AddCarFragment fragment = new AddCarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AddCarViewModel getViewModel() {
        // Uses the activity-scoped instance, so the fragment edits the same state whose events the
        // activity observes.
        return AddCarActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_car;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Exposes the view model to the layout's binding expressions.
        mViewDataBinding.setViewModel(mViewModel);
        setBackButton();
        registerToast();
        setupAddbtn();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setupAddbtn() {
        mViewDataBinding.btnAddcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the plate and default flag as they stand now, together with the vehicle id
                // stored earlier by getCarItemList.
                mViewModel.addCar();
            }
        });
    }
}
