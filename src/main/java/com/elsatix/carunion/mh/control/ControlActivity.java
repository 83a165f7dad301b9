/*
 * Hosts the car control screen by placing a ControlFragment in the fl_control container and
 * sharing a ControlViewModel with it. The activity listens on that view model for the settings
 * request. When the view model emits the current car detail, it opens BindActivity in update mode
 * with that detail and waits for a result. An unbind result from that screen closes this one.
 */
package com.elsatix.carunion.mh.control;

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
import com.elsatix.carunion.bean.mh.MHCarDetail;
import com.elsatix.carunion.bind.BindActivity;
import com.elsatix.carunion.utils.ActivityUtils;

public class ControlActivity extends AppCompatActivity {

    /**
     * Request code given to startActivityForResult in openSettingView and matched again in
     * onActivityResult to recognise the settings screen's reply.
     */
    public static final int CONTROL_SETTING_REQUEST = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        findOrCreateViewFragment();
        setupSettingAction();
    }

    /**
     * ViewModelProviders scopes the instance to the given activity, so this activity and its
     * fragment, which passes the same activity, get one shared ControlViewModel; the factory
     * builds it only on the first request.
     */
    public static ControlViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(ControlViewModel.class);
    }

    @NonNull
    private ControlFragment findOrCreateViewFragment() {
        // After recreation the fragment manager restores the fragment by container id, so a new
        // one is created only when none is found; without this check a second fragment would be
        // stacked into fl_control.
        ControlFragment controlFragment =
                (ControlFragment) getSupportFragmentManager().findFragmentById(R.id.fl_control);
        if (controlFragment == null) {
            controlFragment = ControlFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(),
                    controlFragment, R.id.fl_control, ControlFragment.TAG);
        }
        return controlFragment;
    }
    private void setupSettingAction() {
        ControlViewModel controlViewModel = obtainViewModel(this);
        // Every car detail emitted by the view model's onSetting opens the settings screen, and
        // delivery is tied to this activity's lifecycle through the owner argument.
        controlViewModel.getSettingEvent().observe(this, new Observer<MHCarDetail>() {
            @Override
            public void onChanged(@Nullable MHCarDetail mhCarDetail) {
                openSettingView(mhCarDetail);
            }
        });
    }
    private void openSettingView(MHCarDetail mhCarDetail){
        Intent intent = new Intent(this, BindActivity.class);
        // BindActivity gets the update action and the car detail under the "mh_car" key; the
        // request code lets onActivityResult pick out its reply.
        intent.setAction("action_type_update");
        intent.putExtra("mh_car", mhCarDetail);
        startActivityForResult(intent, CONTROL_SETTING_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CONTROL_SETTING_REQUEST:
                // the setting screen returns RESULT_CODE_UN_BIND when this car should no longer be controlled here
                if( resultCode == BindActivity.RESULT_CODE_UN_BIND){
                    // Any other result code, or any other request code, leaves this screen open.
                    finish();
                }
                break;
        }
    }
}
