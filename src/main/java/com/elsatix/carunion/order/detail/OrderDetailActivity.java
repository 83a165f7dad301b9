/*
 * Shows one order's details: onCreate sets activity_order_detail and puts an OrderDetailFragment
 * in fl_order_detail, and obtainViewModel supplies the OrderDetailViewModel from the app's
 * ViewModelFactory.
 */
package com.elsatix.carunion.order.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts OrderDetailFragment, which reads the Parcelable Order extra "order_detail" from this
 * activity's intent.
 */
public class OrderDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so OrderDetailFragment and this activity share one OrderDetailViewModel.
     */
    public static OrderDetailViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // ViewModelProviders caches it per activity, so the same OrderDetailViewModel survives
        // rotation.
        return ViewModelProviders.of(activity, factory).get(OrderDetailViewModel.class);
    }

    @NonNull
    private OrderDetailFragment findOrCreateViewFragment() {
        OrderDetailFragment fragment = (OrderDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_order_detail);
        // Skipped after recreation, when the fragment manager has already restored the fragment
        // into the container.
        if (fragment == null) {
            // No order is passed here; the fragment takes it from this activity's intent, so the
            // extra has to be on the intent that starts this activity.
            fragment = OrderDetailFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), fragment,
                    R.id.fl_order_detail, OrderDetailFragment.TAG);
        }
        return fragment;
    }
}
