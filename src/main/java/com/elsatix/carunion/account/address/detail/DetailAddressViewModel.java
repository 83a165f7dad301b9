/*
 * Holds the address form as observable fields that the layout binds to, and sends add or modify
 * requests through the repository's data manager. Each save first checks the required fields in a
 * fixed order and reports the first empty one through toastMessage, and in that case sends
 * nothing. On success it shows a success message and fires backEvent. On failure it passes the
 * callback's message string to toastStringMessage. addressId is filled only by setAddress, so
 * modifyAddress can pass its checks only after setAddress has run.
 */
package com.elsatix.carunion.account.address.detail;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.NormalCallback;

public class DetailAddressViewModel extends BaseViewModel {

	public final ObservableField<String > nameStr = new ObservableField<>("");

	public final ObservableField<String > phoneStr = new ObservableField<>("");

	public final ObservableField<String > addressStr = new ObservableField<>("");

	/**
	 * Starts true, so a new address is sent as the default unless the user changes it in the form.
	 */
	public final ObservableField<Boolean> isDefault = new ObservableField<>(true);

	/**
	 * Stays empty in add mode, and modifyAddress rejects an empty id with toast_id_msg.
	 */
	public final ObservableField<String> addressId = new ObservableField<>("");

	private final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();

	private DataRepository mDataRepository;

	public DetailAddressViewModel(@NonNull Application application,DataRepository dataRepository) {
		super(application);
		this.mDataRepository = dataRepository;
	}

	public void addNewAdreess() {
		String name = nameStr.get();
		String phone = phoneStr.get();
		String address = addressStr.get();
		// Only the first empty field is reported. For example, with name "" and phone "", only
		// toast_name_msg is shown because the else-if chain stops at the name check.
		if (name.equals("")) {
			toastMessage.setValue(R.string.toast_name_msg);
		} else if (phone.equals("")) {
			toastMessage.setValue(R.string.toast_phone_msg);
		} else if (address.equals("")) {
			toastMessage.setValue(R.string.toast_address_msg);
		} else {
			mDataRepository.getDataManager().addAddress(name, phone, address, isDefault.get(), new NormalCallback() {
				@Override
				public void onSuccess() {
					toastMessage.setValue(R.string.toast_add_address_success);
					backEvent.call();
				}

				@Override
				public void onFail(String string) {
					toastStringMessage.setValue(string);
				}
			});
		}
	}

	/**
	 * Copies each Address field into the form fields that the layout observes. address must be
	 * non-null.
	 */
	public void setAddress(Address address) {
		addressId.set(address.getId());
		nameStr.set(address.getName());
		phoneStr.set(address.getPhone());
		addressStr.set(address.getAddress());
		isDefault.set(address.isIsDefault());
	}

	public void modifyAddress() {
		String id = addressId.get();
		String name = nameStr.get();
		String phone = phoneStr.get();
		String address = addressStr.get();
		// The id is checked before the user-entered fields, so a missing id is reported even when
		// the form is complete.
		if (id.equals("")) {
			toastMessage.setValue(R.string.toast_id_msg);
		} else if (name.equals("")) {
			toastMessage.setValue(R.string.toast_name_msg);
		} else if (phone.equals("")) {
			toastMessage.setValue(R.string.toast_phone_msg);
		} else if (address.equals("")) {
			toastMessage.setValue(R.string.toast_address_msg);
		} else {
			mDataRepository.getDataManager().modifyAddress(id, name, phone, address, isDefault.get(), new NormalCallback() {
				@Override
				public void onSuccess() {
					toastMessage.setValue(R.string.toast_modify_address_success);
					backEvent.call();
				}

				@Override
				public void onFail(String string) {
					toastStringMessage.setValue(string);
				}
			});
		}
	}

	public SingleLiveEvent<Void> getBackEvent() {
		return backEvent;
	}
}
