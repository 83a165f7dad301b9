/*
 * Shows the member page by binding MemberViewModel, obtained through MemberActivity, to the
 * layout. It then sets the title, the back button and the toast hookup.
 */
package com.elsatix.carunion.member;

import android.os.Bundle;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.MemberFragBinding;

public class MemberFragment extends BaseDataBindingFragment<MemberFragBinding, MemberViewModel> {
    public static final String TAG = MemberFragment.class.getSimpleName();

    public MemberFragment() {
        // Requires empty public constructor
    }

    public static MemberFragment newInstance() {
        MemberFragment fragment = new MemberFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected MemberViewModel getViewModel() {
        return MemberActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The layout reads the view model's observable fields directly. Values that arrive later
        // from the VIP request therefore update the screen without any code here.
        mViewDataBinding.setViewModel(mViewModel);
        setTitle(R.string.title_vip);
        setBackButton();
        registerToast();
    }
}
