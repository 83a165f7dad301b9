/*
 * Shows the service centre screen: onCreate sets activity_service_center and adds a
 * ServiceCenterFragment to fl_service_center if none is there, and obtainViewModel returns the
 * ServiceCenterViewModel from the app's ViewModelFactory.
 */
package com.elsatix.carunion.serviceCenter;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts ServiceCenterFragment, the service centre's contact card. Started with no extras.
 */
public class ServiceCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so ServiceCenterFragment and this activity share one ServiceCenterViewModel.
     */
    public static ServiceCenterViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // ViewModelProviders holds one ServiceCenterViewModel per activity, so the fragment and
        // later calls share it through rotation.
        return ViewModelProviders.of(activity, factory).get(ServiceCenterViewModel.class);
    }

    @NonNull
    private ServiceCenterFragment findOrCreateViewFragment() {
        ServiceCenterFragment fragment = (ServiceCenterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_service_center);
        // On recreation the fragment manager has put the old fragment back, so a new one is made
        // only on a first start.
        if (fragment == null) {
            fragment = ServiceCenterFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), fragment,
                    R.id.fl_service_center, ServiceCenterFragment.TAG);
        }
        // onCreate does not use the result.
        return fragment;
    }
}
