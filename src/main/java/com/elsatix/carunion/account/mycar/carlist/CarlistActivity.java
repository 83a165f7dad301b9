/*
 * Hosts the car list screen. It attaches CarlistFragment and listens to two events from the shared
 * CarlistViewModel: back, which closes the screen, and add-car, which opens BrandActivity for a
 * result with request code 1. When BrandActivity returns RESULT_OK, the activity asks the view
 * model to refresh the list so the new car appears. The fragment gets the same view model through
 * obtainViewModel, which is scoped to this activity.
 */
package com.elsatix.carunion.account.mycar.carlist;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.account.mycar.BrandActivity;
import com.elsatix.carunion.utils.ActivityUtils;

public class CarlistActivity extends AppCompatActivity {
    /**
     * Same string as the bundle extra name that AddCarActivity reads.
     */
    public static final String CARITEM_ID="caritem_id";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);

        findOrCreateViewFragment();
        setupVackEvent();

    }

    /**
     * Activity scope gives the fragment and this activity one shared instance built by the
     * factory.
     */
    public static CarlistViewModel obtainViewModel(FragmentActivity activity){
        ViewModelFactory factory=ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity,factory).get(CarlistViewModel.class);
    }

    @NonNull
    private CarlistFragment findOrCreateViewFragment() {
        // Reuses a fragment restored after recreation instead of adding a second one to
        // fl_car_list.
        CarlistFragment carlistFragment = (CarlistFragment) getSupportFragmentManager().
                findFragmentById(R.id.fl_car_list);
        if (carlistFragment == null) {
            carlistFragment = CarlistFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), carlistFragment,R.id.fl_car_list,CarlistFragment.TAG);
        }
        return carlistFragment;
    }

    private void setupVackEvent() {
        CarlistViewModel carlistViewModel = obtainViewModel(this);
        carlistViewModel.getBackEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                CarlistActivity.this.finish();
            }
        });

        carlistViewModel.getAddCarListEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void dVoid) {
                openAddCarListView();
            }
        });


    }

    private void openAddCarListView() {
        Intent intent=new Intent(this, BrandActivity.class);
        // Request code 1 must match the case handled in onActivityResult.
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled or failed result leaves the list as it is.
                if (resultCode==RESULT_OK)
                    setupRefeshCarListAction();
                break;
            default:break;
        }
    }

    private void setupRefeshCarListAction() {
        CarlistViewModel carlistViewModel = obtainViewModel(this);
        // Reloading is delegated to the view model; the fragment's adapter is then notified
        // through the view model's events.
        carlistViewModel.refeshList();
    }
}
