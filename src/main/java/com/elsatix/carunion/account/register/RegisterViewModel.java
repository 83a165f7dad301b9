/*
 * Holds the registration form fields as observable values for data binding and validates them
 * before calling the data manager. Requesting an SMS code disables the button and starts a
 * once-per-second countdown on a Handler that rewrites the button label until it resets. A
 * successful registration fires backEvent, which closes the hosting activity, and then shows a
 * success toast.
 */
package com.elsatix.carunion.account.register;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.utils.Utilities;

public class RegisterViewModel extends BaseViewModel {

    private DataRepository mDataRepository;
    private Context mContext;

    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<String> smsNumber = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> nickName = new ObservableField<>();
    public final ObservableField<String> shareCode = new ObservableField<>();
    public final ObservableField<String> smsString = new ObservableField<>();
    /**
     * Starts true; becomes false while a countdown runs and true again when it ends.
     */
    public final ObservableField<Boolean> smsEnable = new ObservableField<>(true);
    public final ObservableField<Boolean> isChecked = new ObservableField<>(false);

    private final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();

    /**
     * Bound to the looper of the thread that builds the view model; countDown posts runnable to it
     * for each tick.
     */
    private Handler handler = new Handler();

    /**
     * Seconds left on the SMS button; reset to 60 at the end of every countdown.
     */
    private int count = 60;


    public RegisterViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mContext = application.getApplicationContext();
        mDataRepository = dataRepository;

        smsString.set(mContext.getString(R.string.text_sms));

    }

    public SingleLiveEvent<Void> getBackEvent() {
        return backEvent;
    }

    public void getSms() {
        if (checkPhone()) {

            mDataRepository.getDataManager().getSms(phoneNumber.get(), new NormalCallback() {
                @Override
                public void onSuccess() {
                    // The countdown starts whether the send succeeded or failed, so the button is
                    // locked either way.
                    countDown();
                    smsEnable.set(false);
                    toastMessage.setValue(R.string.toast_sms_success);
                }

                @Override
                public void onFail(String string) {
                    countDown();
                    smsEnable.set(false);
                    toastMessage.setValue(R.string.toast_sms_fail);
                }


            });
        }
    }

    /**
     * Trace: count 60 becomes 59 and the label shows 59, then each tick one second later lowers it
     * until the label shows 0. The next tick finds 0, restores the plain label, resets count to 60
     * and re-enables the button, about 60 seconds after the start.
     */
    private void countDown() {
        if (count == 0) {
            smsString.set(mContext.getString(R.string.text_sms));
            handler.removeCallbacks(runnable);
            count = 60;
            smsEnable.set(true);
        } else {
            // Pre-decrement, so the first label shows 59 rather than 60.
            smsString.set(mContext.getString(R.string.text_btn_reset, --count));
            handler.postDelayed(runnable, 1000);
        }
    }

    /**
     * Each run calls countDown, which posts this runnable again until count reaches 0.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            countDown();
        }
    };


    public void onRegister() {
        if (checkRegisterInformation()) {

            // Three of the data manager's arguments are passed as null; the form supplies
            // nickname, phone, password, SMS code and share code.
            mDataRepository.getDataManager().register(null, nickName.get(), null, phoneNumber.get(), null,
                    password.get(), smsNumber.get(), shareCode.get(), new NormalCallback() {

                        @Override
                        public void onSuccess() {
                            //注册成功,返回
                            backEvent.call();
                            toastMessage.setValue(R.string.toast_register_success);

                        }

                        @Override
                        public void onFail(String string) {
                            toastStringMessage.setValue(string);

                        }
                    });
        }

    }


    private boolean checkPhone() {

        // isEmpty also treats a null field as empty, so the format check never sees null.
        if (TextUtils.isEmpty(phoneNumber.get()) || !Utilities.isPhoneNumberAvailable(phoneNumber.get())) {
            toastMessage.setValue(R.string.toast_wrong_invalidate_phone);
            return false;
        }
        return true;
    }

    /**
     * Checks run in order and stop at the first failure, so only that failure's toast is shown.
     */
    private boolean checkRegisterInformation() {
        if (!checkPhone()) {
            return false;
        } else if (TextUtils.isEmpty(smsNumber.get())) {
            toastMessage.setValue(R.string.toast_wrong_empty_verify);
            return false;
        } else if (TextUtils.isEmpty(password.get()) || (password.get().length() > 20) || (password.get().length() < 6)) {
            toastMessage.setValue(R.string.toast_wrong_invalidate_password);
            return false;
        } else if (!isChecked.get()) {
            toastMessage.setValue(R.string.toast_wrong_premission);
            return false;
        }
        return true;

    }

}
