/*
 * Hosts the car binding screen by placing a single BindFragment in the container layout, and that
 * fragment does all the work. The constants are shared by this screen, BindFragment and the list
 * screen: intent actions choose bind or update mode and the list kind, extra keys name the car
 * detail and the list data, RESULT_CODE_BIND serves as the request code and RESULT_CODE_UN_BIND as
 * the unbind result.
 */
package com.elsatix.carunion.bind;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * 绑定区域页面
 */

public class BindActivity extends AppCompatActivity {

    public static final String KEY_MH_CAR = "mh_car";

    public static final String SELECT_LIST_DATA = "select_list_data";
    public static final int RESULT_CODE_BIND = 0;
    public static final int RESULT_CODE_UN_BIND = 1;

    public static final String ACTION_TYPE_BIND = "action_type_bind";
    public static final String ACTION_TYPE_UPDATE = "action_type_update";


    public static final String ACTION_BRAND = "action_brand";
    public static final String ACTION_AUDI = "action_audi";
    public static final String ACTION_MODEL = "action_model";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        findOrCreateViewFragment();
    }

    /**
     * Scoped to the activity, so BindFragment and any recreation after a configuration change get
     * the same BindViewModel, with its loaded lists and selections.
     */
    public static BindViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());

        return ViewModelProviders.of(activity, factory).get(BindViewModel.class);
    }


    @NonNull
    private BindFragment findOrCreateViewFragment() {
        // After recreation the fragment manager has already restored the fragment into fl_bind, so
        // it is found here and not added a second time.
        BindFragment bindFragment = (BindFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_bind);
        if (bindFragment == null) {
            // Create the fragment
            bindFragment = BindFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(),
                    bindFragment, R.id.fl_bind, BindFragment.TAG);
        }
        return bindFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call routes the results of startActivityForResult calls made by BindFragment
        // back to that fragment's onActivityResult.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
