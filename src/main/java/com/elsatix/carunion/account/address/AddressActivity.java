/*
 * Hosts the address list screen and reuses or adds the list fragment in its container. Through a
 * view model it shares with that fragment, it opens the detail screen in modify mode whenever a
 * row click is reported.
 */
package com.elsatix.carunion.account.address;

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
import com.elsatix.carunion.account.address.detail.DetailAddressActivity;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.utils.ActivityUtils;

public class AddressActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        findOrCreateViewFragment();

        setupAddressAction();
    }

    /**
     * Activity-scoped, so the fragment (through getViewModel) and this activity share one
     * AddressViewModel and its events.
     */
    public static AddressViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(AddressViewModel.class);
    }

    @NonNull
    private AddressFragment findOrCreateViewFragment() {
        AddressFragment fragment = (AddressFragment) getSupportFragmentManager().
                findFragmentById(R.id.fl_address);
        // A fragment is created only when none is found in the container, so a recreated activity
        // keeps the fragment the fragment manager restored rather than stacking another one.
        if (fragment == null) {
            fragment = AddressFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), fragment, R.id
                    .fl_address, AddressFragment.TAG);
        }
        return fragment;
    }


    private void setupAddressAction() {
        // With the activity as lifecycle owner, clicks are delivered only while this activity is
        // at least started.
        AddressViewModel viewModel = obtainViewModel(this);
        viewModel.getOnClickEvent().observe(this, new Observer<Address>() {
            @Override
            public void onChanged(@Nullable Address address) {
                openAddressDetailView(address);
            }
        });
    }

    private void openAddressDetailView(Address address) {
        Intent intent = new Intent(this, DetailAddressActivity.class);
        // action_modify, with the clicked address under key_address, marks this as an edit, as
        // opposed to the action_add intent the fragment sends with no address.
        intent.setAction("action_modify");
        intent.putExtra("key_address", address);
        startActivity(intent);
    }
}
