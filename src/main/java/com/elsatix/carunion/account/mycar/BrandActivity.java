/*
 * Hosts the brand picker: it puts a BrandFragment in the fl_region container and reacts to events
 * from the BrandViewModel it shares with that fragment. A back event closes the screen. An add-car
 * event opens AddCarActivity with the chosen level's Bundle. When AddCarActivity reports
 * RESULT_OK, this screen passes RESULT_OK on to its own caller and closes.
 */
package com.elsatix.carunion.account.mycar;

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
import com.elsatix.carunion.account.mycar.add.AddCarActivity;
import com.elsatix.carunion.utils.ActivityUtils;

public class BrandActivity extends AppCompatActivity {
    /**
     * Extra key under which the add-car Bundle from the view model is handed to AddCarActivity.
     */
    public static final String CARITEM_ID = "caritem_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        findOrCreateViewFragment();

        setupVackEvent();
    }


    /**
     * The view model is scoped to the activity. BrandFragment calls this with its host activity,
     * so it gets the same instance and therefore the same navigation state as this screen.
     */
    public static BrandViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(BrandViewModel.class);
    }

    @NonNull
    private BrandFragment findOrCreateViewFragment() {

        // Reuses a fragment already in the container, as happens after the activity is recreated,
        // so a second copy is not added on top.
        BrandFragment brandFragment = (BrandFragment) getSupportFragmentManager().findFragmentById(R.id.fl_region);
        if (brandFragment == null) {
            // Create the fragment
            brandFragment = BrandFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), brandFragment, R.id.fl_region, BrandFragment.TAG);
        }
        return brandFragment;
    }

    private void setupVackEvent() {
        BrandViewModel brandViewModel = obtainViewModel(this);

        brandViewModel.getBackEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                finish();
            }
        });

        //添加车型
        brandViewModel.getAddcarEvent().observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(@Nullable Bundle bundle) {
                openAddCarView(bundle);
            }
        });


    }


    private void openAddCarView(Bundle bd) {
        Intent intent = new Intent(this, AddCarActivity.class);
        intent.putExtra(CARITEM_ID, bd);
        startActivityForResult(intent, AddCarActivity.ADD_CAR_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any other result, or a cancelled add, leaves the picker open at its current level.
            case AddCarActivity.ADD_CAR_REQUEST:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
