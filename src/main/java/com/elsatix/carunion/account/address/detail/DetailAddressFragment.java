/*
 * Address form screen whose mode comes from the host activity's intent action. ACTION_ADD shows an
 * empty form and saves through addNewAdreess. ACTION_MODIFY fills the form from the Address
 * parcelable under KEY_ADDRESS and saves through modifyAddress. The layout is bound to the
 * activity-scoped view model, so the form's fields are that view model's observable fields. When
 * the view model fires its back event after a successful save, the fragment presses back on the
 * activity, which closes the screen.
 */
package com.elsatix.carunion.account.address.detail;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.databinding.DetailAddressFragBinding;

public class DetailAddressFragment extends BaseDataBindingFragment<DetailAddressFragBinding, DetailAddressViewModel>{

	public static final String TAG = DetailAddressFragment.class.getSimpleName();

	public static final String ACTION_ADD = "action_add";

	public static final String ACTION_MODIFY = "action_modify";

	public static final String KEY_ADDRESS = "key_address";

	public static DetailAddressFragment newInstance() {
		DetailAddressFragment fragment = new DetailAddressFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected DetailAddressViewModel getViewModel() {
		return DetailAddressActivity.obtainViewModel(getActivity());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_detail_address;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		mViewDataBinding.setViewModel(mViewModel);
		setBackButton();
		registerToast();
		init();
	}

	private void init() {
		Intent intent = getActivity().getIntent();
		String action = intent.getAction();
		// action is read without a null check, so the starting intent must carry one. Any action
		// other than the two constants sets no title and no save button, though the back observer
		// below is still registered.
		if (action.equals(ACTION_ADD)){
			setTitle(R.string.title_add_address);
			enableTitleFunctionTv(R.string.text_address_save, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mViewModel.addNewAdreess();
				}
			});
		}else if (action.equals(ACTION_MODIFY)){
			setTitle(R.string.title_modify_address);
			// The Address extra must be present in modify mode, because setAddress calls its
			// getters directly.
			Address address = intent.getParcelableExtra(KEY_ADDRESS);
			mViewModel.setAddress(address);
			enableTitleFunctionTv(R.string.text_address_save, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mViewModel.modifyAddress();
				}
			});
		}
		// Fires only from the success callbacks of addNewAdreess and modifyAddress, so a failed
		// save leaves the screen open.
		mViewModel.getBackEvent().observe(this, new Observer<Void>() {
			@Override
			public void onChanged(@Nullable Void aVoid) {
				getActivity().onBackPressed();
			}
		});
	}
}
