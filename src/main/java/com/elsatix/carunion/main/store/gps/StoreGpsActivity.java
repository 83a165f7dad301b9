/*
 * Hosts StoreGpsFragment in the fl_store_gps container. It also supplies that fragment's
 * StoreGpsViewModel through the shared ViewModelFactory.
 */
package com.elsatix.carunion.main.store.gps;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

public class StoreGpsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_gps);
        findOrCreateViewFragment();

    }
    public static StoreGpsViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // ViewModelProviders keys the instance to this activity, so repeated calls for the same
        // activity return the same view model.
        return ViewModelProviders.of(activity, factory).get(StoreGpsViewModel.class);
    }
    @NonNull
    private StoreGpsFragment findOrCreateViewFragment() {
        // After the activity is recreated, the fragment manager restores the fragment into the
        // container. Looking it up first stops a second copy from being added.
        StoreGpsFragment storeGpsFragment =
                (StoreGpsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_store_gps);
        if (storeGpsFragment == null) {
            // Create the fragment
            storeGpsFragment = StoreGpsFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(),
                    storeGpsFragment, R.id.fl_store_gps,StoreGpsFragment.TAG);
        }
        return storeGpsFragment;
    }
}
