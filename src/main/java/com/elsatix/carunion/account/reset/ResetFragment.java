/*
 * Password-reset form. It binds the shared ResetViewModel to the layout, sets up the back button,
 * toast observers and title, and forwards clicks on the SMS and reset buttons to the view model's
 * getSms and onReset.
 */
package com.elsatix.carunion.account.reset;

import android.os.Bundle;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.ResetFragBinding;

public class ResetFragment extends BaseDataBindingFragment<ResetFragBinding, ResetViewModel> {
    public static final String TAG = ResetFragment.class.getSimpleName();
    public static ResetFragment newInstance(){
        ResetFragment fragment = new ResetFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ResetViewModel getViewModel() {
        // Resolved through the host activity, so this is the same instance that ResetActivity
        // observes for its back event.
        return ResetActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The base class has already inflated mViewDataBinding and fetched mViewModel in
        // onCreateView, so both are ready here; registerToast depends on mViewModel being set.
        mViewDataBinding.setViewModel(mViewModel);
        setBackButton();
        registerToast();
        setTitle(R.string.title_reset);
        setupSmsButton();
        setupResetButton();
    }

    private void setupSmsButton() {
        mViewDataBinding.btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.getSms();
            }
        });
    }

    private void setupResetButton() {
        mViewDataBinding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.onReset();
            }
        });
    }
}
