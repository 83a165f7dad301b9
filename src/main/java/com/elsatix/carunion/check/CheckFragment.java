/*
 * Shows vehicle condition by binding the default car, status, latest location and detail that a
 * CheckViewModel publishes. The view model is obtained through the host activity. afterCreate
 * registers observers on the view model's events before it reads the default car, so a remote
 * lookup started by that read is caught by the defaultCarEvent observer. Each observer writes its
 * value into the data binding.
 */
package com.elsatix.carunion.check;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.Car;
import com.elsatix.carunion.bean.CarDetail;
import com.elsatix.carunion.bean.CarInfo;
import com.elsatix.carunion.bean.CarLocation;
import com.elsatix.carunion.bean.CarStatus;
import com.elsatix.carunion.databinding.CheckFragBinding;

import java.util.List;

/**
 * 车况页面
 */
public class CheckFragment extends BaseDataBindingFragment<CheckFragBinding, CheckViewModel> {
    public static final String TAG = CheckFragment.class.getSimpleName();

    /**
     * The arguments are an empty Bundle; nothing is read from them here.
     */
    public static CheckFragment newInstance() {
        CheckFragment checkFragment = new CheckFragment();
        Bundle args = new Bundle();
        checkFragment.setArguments(args);
        return checkFragment;
    }

    @Override
    protected CheckViewModel getViewModel() {
        // The view model comes from CheckActivity's static helper, called with the host activity.
        return CheckActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Observers are registered before the default car is read. getDefaultVehicle may start a
        // remote fetch whose result is delivered only through defaultCarEvent.
        setBackButton();
        registerToast();
        setUpStatusCallback();
        // This may bind null when no car is cached; the defaultCarEvent observer rebinds once the
        // remote lookup succeeds.
        mViewDataBinding.setCar(mViewModel.getDefaultVehicle());
    }

    private void setUpStatusCallback() {
        //车辆状态

        mViewModel.getCarStatusEvent().observe(this, new Observer<CarStatus>() {
            @Override
            public void onChanged(@Nullable CarStatus carStatus) {
                priseStatus(carStatus);
            }
        });

        //车辆位置

        mViewModel.getCarLocationEvent().observe(this, new Observer<CarInfo>() {
            @Override
            public void onChanged(@Nullable CarInfo carInfo) {
                List<CarLocation> locations = carInfo.getCarLocationList();
                // Only the last location in the list is bound, so the list must hold at least one
                // entry.
                mViewDataBinding.setLocation(locations.get(locations.size() - 1));
            }
        });
        mViewModel.getDefaultCarEvent().observe(this, new Observer<Car>() {
            @Override
            public void onChanged(@Nullable Car car) {
                mViewDataBinding.setCar(car);
            }
        });
        //订阅车况更新
        mViewModel.getCarDetailEvent().observe(this, new Observer<CarDetail>() {
            @Override
            public void onChanged(@Nullable CarDetail carDetail) {
                mViewDataBinding.setCarDetail(carDetail);
            }
        });
    }

    private void priseStatus(CarStatus carStatus) {
        mViewDataBinding.setStatus(carStatus);
    }

}
