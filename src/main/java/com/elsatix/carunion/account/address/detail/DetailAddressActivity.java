/*
 * Hosts the address add and edit screen. onCreate sets the layout and puts a DetailAddressFragment
 * into R.id.fl_detail_address unless the fragment manager already holds one there. obtainViewModel
 * gives that fragment a DetailAddressViewModel scoped to this activity and built by the shared
 * ViewModelFactory.
 */
package com.elsatix.carunion.account.address.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

public class DetailAddressActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_address);
		findOrCreateViewFragment();
	}

	/**
	 * The instance is keyed to the activity, so every call with the same activity returns the same
	 * view model, and it outlives configuration changes.
	 */
	public static DetailAddressViewModel obtainViewModel(FragmentActivity activity) {
		// Use a Factory to inject dependencies into the ViewModel
		ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
		return ViewModelProviders.of(activity, factory).get(DetailAddressViewModel.class);
	}

	@NonNull
	private DetailAddressFragment findOrCreateViewFragment() {
		DetailAddressFragment addressFragment = (DetailAddressFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fl_detail_address);
		// After a configuration change the fragment manager restores the fragment by itself.
		// Creating one only when the lookup is null keeps that restored instance and its state.
		if (addressFragment == null) {
			// Create the fragment
			addressFragment = DetailAddressFragment.newInstance();
			ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), addressFragment,
					R.id.fl_detail_address, DetailAddressFragment.TAG);
		}
		return addressFragment;
	}
}
