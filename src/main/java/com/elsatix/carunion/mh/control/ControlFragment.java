/*
 * Shows the car control screen by binding the activity-scoped ControlViewModel to the layout, so
 * its observable fields drive the view. The engine button opens a start or stop dialog depending
 * on the engine state last reported by the view model, and confirming either dialog sends the
 * matching command through the view model. The engine image spins while the view model reports the
 * engine running. While the fragment is resumed, a handler task reloads status and position every
 * 2500 ms; onPause cancels it.
 */
package com.elsatix.carunion.mh.control;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.ControlFragBinding;

public class ControlFragment extends BaseDataBindingFragment<ControlFragBinding,ControlViewModel>
        implements StartEngineDialog.OnConfirmListener {

    public static final String TAG = ControlFragment.class.getSimpleName();
    private StartEngineDialog startEngineDialog;
    private Animation animation;

    public static ControlFragment newInstance() {

        Bundle args = new Bundle();
        ControlFragment fragment = new ControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ControlViewModel getViewModel() {
        // Uses the activity-scoped instance, so isEngineStart, the fields and the setting event
        // are the same ones ControlActivity observes.
        return ControlActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        registerToast();
        // The linear interpolator makes the rotation turn at a constant speed instead of the
        // default easing in and out, so a repeating spin looks continuous.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        animation.setInterpolator(new LinearInterpolator());

        // Gives the layout's binding expressions access to the view model's observable fields.
        mViewDataBinding.setViewModel(mViewModel);

        mViewDataBinding.toolbar.toolbar.setBackgroundColor(Color.TRANSPARENT);
        mViewDataBinding.toolbar.tvTitle.setVisibility(View.GONE);
        setBackButton();
        enableTitleFunctionButton(R.mipmap.ic_control_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.onSetting();
            }
        });

        mViewDataBinding.ivEngineStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice rests on the last reported engine state, which only status polling
                // changes, so right after a successful start the button still opens the start
                // dialog until a status with the engine on arrives.
                if (mViewModel.isEngineStart){
                    showOffDialog();
                }else{
                    showStartDialog();
                }
            }
        });

        setUpengineAnimAction();
    }
    private void setUpengineAnimAction(){
        // The event fires only when dispatchCarStatus sees the engine state change, so the
        // animation starts once per off-to-on change and is cleared once per on-to-off change.
        mViewModel.getStartEnginEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    mViewDataBinding.ivEngine.startAnimation(animation);
                }else {
                    mViewDataBinding.ivEngine.clearAnimation();
                }
            }
        });
    }
    // reloads the car status and position, then schedules itself again
    private Runnable refreshInfo = new Runnable() {
        @Override
        public void run() {
            mViewModel.loadInfo();
            registerRefeshInfoTask();
        }
    };
    private void registerRefeshInfoTask(){
        // Each run posts itself again, and onPause removes the pending post while onResume adds
        // one, so a single 2500 ms cycle runs only while the fragment is resumed.
        getHandler().postDelayed(refreshInfo, 2500);
    }
    private void removeRefreshInfoTosk(){
        getHandler().removeCallbacks(refreshInfo);
    }
    @Override
    public void onResume() {
        super.onResume();
        registerRefeshInfoTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeRefreshInfoTosk();
    }

    private void showStartDialog() {
        // Dialog and listener are created on the first tap and reused on later taps.
        if (startEngineDialog == null) {
            startEngineDialog = new StartEngineDialog();
            startEngineDialog.setOnConfirmListener(this);
        }
        startEngineDialog.show(getFragmentManager(), "StartDialog");
    }
    public void showOffDialog() {
        // Built anew on each tap; only the positive button sends the stop command, while the
        // negative one just dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("熄火");
        builder.setMessage("确认熄火?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mViewModel.onStopEngine();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onStart(int min) {
        // Called by StartEngineDialog on confirmation; the value it passes goes unchanged to the
        // view model's start command.
        mViewModel.onStartEngine(min);
    }
}
