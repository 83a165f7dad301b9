/*
 * Hosts the add-car screen, but only when the launching intent carries a "caritem_id" bundle. In
 * that case it attaches AddCarFragment, subscribes to the view model's back and add-success
 * events, and asks the view model to load the car's full name from the bundled "vehicle_id" and
 * "vehicle_path". The activity and its fragment share one AddCarViewModel, because both fetch it
 * through obtainViewModel scoped to this activity. A successful add sets RESULT_OK before
 * finishing, so the starting activity sees success. Without the bundle, the layout is shown but no
 * fragment, observer or request is set up.
 */
package com.elsatix.carunion.account.mycar.add;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

public class AddCarActivity extends AppCompatActivity {
    public static final int ADD_CAR_REQUEST=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcar);

        // The bundle is the only source of the vehicle id and path; when it is absent the screen
        // stays empty and even the back event goes unobserved.
        Bundle bundle = getIntent().getBundleExtra("caritem_id");
        if (bundle!=null) {
            findOrCreateViewFragment();
            setupVackEvent();
            String id = bundle.getString("vehicle_id");
            String path = bundle.getString("vehicle_path");
            getCarInfo(id, path);
        }
    }

    /**
     * Scoping the provider to the activity makes the fragment and the activity receive the same
     * instance; the factory is needed because the view model's constructor takes a DataRepository.
     */
    public static AddCarViewModel obtainViewModel(FragmentActivity activity){
        ViewModelFactory factory=ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity,factory).get(AddCarViewModel.class);
    }

    @NonNull
    private AddCarFragment findOrCreateViewFragment() {
        // After recreation the FragmentManager has already restored the fragment, so it is looked
        // up first to avoid stacking a second copy in fl_addcar.
        AddCarFragment addCarFragment = (AddCarFragment) getSupportFragmentManager().
                findFragmentById(R.id.fl_addcar);
        if (addCarFragment == null) {
            addCarFragment = AddCarFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), addCarFragment,R.id.fl_addcar,AddCarFragment.TAG);
        }
        return addCarFragment;
    }

    /**
     * Both observers use this activity as lifecycle owner, so they stop when it is destroyed.
     */
    private void setupVackEvent() {
        AddCarViewModel addCarViewModel = obtainViewModel(this);
        addCarViewModel.getBackEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                AddCarActivity.this.finish();
            }
        });

        addCarViewModel.getAddCarSuccessEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                successToaddFinish();
            }
        });
    }

    private void successToaddFinish() {
        // The result has to be set before finish() so that it is delivered to the activity that
        // started this one.
        setResult(RESULT_OK);
        finish();
    }

    private void getCarInfo(String id,String path) {
        AddCarViewModel addCarViewModel = obtainViewModel(this);
        addCarViewModel.getCarItemList(id,path);
    }

}
