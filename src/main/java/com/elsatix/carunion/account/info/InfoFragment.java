package com.elsatix.carunion.account.info;

import android.os.Bundle;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.databinding.InfoFragBinding;

/**
 * The user's info: name, nickname, phone and share code. The nickname field is bound two-way, and
 * the save button sends it to the server. The address row opens the address list through the
 * activity.
 */
public class InfoFragment extends BaseDataBindingFragment<InfoFragBinding, InfoViewModel> {

    public static final String TAG = InfoFragment.class.getSimpleName();

    public static InfoFragment newInstance() {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected InfoViewModel getViewModel() {
        // Uses the activity's view model, so the address-list event reaches the activity's
        // observer.
        return InfoActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setBackButton();
        registerToast();
        mViewDataBinding.setViewModel(mViewModel);
        // The view model holds no real name, so it is read from the stored user data.
        mViewDataBinding.tvInfoName.setText(DataRepository.getInstance(getActivity().getApplicationContext()).getUserPrefs().getUsername());
        mViewDataBinding.btnInfoSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.modifyNickname(mViewModel.nickName.get());
            }
        });
    }
}
