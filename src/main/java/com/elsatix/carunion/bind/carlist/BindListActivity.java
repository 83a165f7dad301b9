/*
 * Hosts the car-list picker screen: it sets the layout, then puts the list fragment into
 * R.id.fl_bind_list unless the fragment manager already holds one there, and hands out the
 * activity-scoped view model that the fragment and its rows share.
 */
package com.elsatix.carunion.bind.carlist;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

public class BindListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_list);
        findOrCreateViewFragment();
    }

    /**
     * Scoped to the activity with the shared factory, so the fragment's getViewModel receives
     * this same instance.
     */
    public static BindListViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(BindListViewModel.class);
    }
    @NonNull
    private BindListFragment findOrCreateViewFragment() {
        // Looking up the container first means that after recreation the fragment the manager
        // restored is reused instead of a second one being added on top.
        BindListFragment bindFragment =
                (BindListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_bind_list);
        if (bindFragment == null) {
            // Create Fragment
            bindFragment = BindListFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(
                    getSupportFragmentManager(), bindFragment, R.id.fl_bind_list,BindListFragment.TAG);
        }
        return bindFragment;
    }
}
