/*
 * Hosts the profile info screen: onCreate inflates the layout, attaches an InfoFragment to the
 * fl_info container, and then subscribes to the address-list event of the activity-scoped
 * InfoViewModel. When that event fires, AddressActivity is started on top of this screen.
 */
package com.elsatix.carunion.account.info;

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
import com.elsatix.carunion.account.address.AddressActivity;
import com.elsatix.carunion.utils.ActivityUtils;

public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // The returned fragment is not used here; the call only ensures the container holds an
        // InfoFragment before the event subscription is set up.
        findOrCreateViewFragment();
        setupAddressListAction();
    }

    /**
     * ViewModelProviders.of scopes the instance to the given activity, so every caller passing
     * this activity gets the same InfoViewModel built by the shared ViewModelFactory.
     */
    public static InfoViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(InfoViewModel.class);
    }

    @NonNull
    private InfoFragment findOrCreateViewFragment() {
        InfoFragment infoFragment =
                (InfoFragment) getSupportFragmentManager().findFragmentById(R.id.fl_info);
        // The lookup returns null only on a fresh start; after recreation the fragment manager
        // restores the fragment, and adding another would put a duplicate into the container.
        if (infoFragment == null) {
            infoFragment = InfoFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(
                    getSupportFragmentManager(), infoFragment,R.id.fl_info,InfoFragment.TAG);
        }
        return infoFragment;
    }

    private void setupAddressListAction() {
        InfoViewModel infoViewModel = obtainViewModel(this);
        // The observer is bound to this activity's lifecycle, so events are delivered only while
        // it is active and the observer is dropped when it is destroyed.
        infoViewModel.getAddressListEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                openAddressListView();
            }
        });
    }

    private void openAddressListView() {
        Intent intent = new Intent(this, AddressActivity.class);
        startActivity(intent);
    }
}
