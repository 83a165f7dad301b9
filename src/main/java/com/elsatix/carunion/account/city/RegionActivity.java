/*
 * Hosts the city picker. onCreate puts a RegionFragment into R.id.fl_region if none is there, then
 * subscribes to the RegionViewModel's back event. The fragment and this activity both get the view
 * model through obtainViewModel with the same activity, so they share one instance. A region
 * change finished in the fragment therefore closes the activity here.
 */
package com.elsatix.carunion.account.city;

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

public class RegionActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region);
		findOrCreateViewFragment();
		setupVackEvent();
	}

	/**
	 * Keyed to the activity, so the fragment and setupVackEvent receive the same RegionViewModel.
	 */
	public static RegionViewModel obtainViewModel(FragmentActivity activity) {
		// Use a Factory to inject dependencies into the ViewModel
		ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
		return ViewModelProviders.of(activity, factory).get(RegionViewModel.class);
	}

	@NonNull
	private RegionFragment findOrCreateViewFragment() {
		RegionFragment regionFragment = (RegionFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fl_region);
		if (regionFragment == null) {
			// Create the fragment
			regionFragment = RegionFragment.newInstance();
			ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), regionFragment,
					R.id.fl_region, RegionFragment.TAG);
		}
		return regionFragment;
	}

	/**
	 * backEvent fires only after modifyRegion succeeds and the new region is stored, so finishing
	 * here returns the user to the previous screen with the region already saved.
	 */
	private void setupVackEvent() {
		RegionViewModel regionViewModel = RegionActivity.obtainViewModel(RegionActivity.this);
		regionViewModel.getBackEvent().observe(this, new Observer<Void>() {
			@Override
			public void onChanged(@Nullable Void aVoid) {
				RegionActivity.this.finish();
			}
		});
	}
}
