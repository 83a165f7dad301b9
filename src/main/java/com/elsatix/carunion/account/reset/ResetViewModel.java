/*
 * Holds the reset form's state and runs its two actions. getSms validates the phone number and
 * asks the data manager to send a code; on either callback it starts a one-second countdown that
 * relabels and disables the SMS button. onReset validates phone, code and password, sends them
 * trimmed, and on success fires the back event. Errors appear through the inherited toast
 * channels, either as a string resource id or as the message the callback passes.
 */
package com.elsatix.carunion.account.reset;

import android.app.Application;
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

public class ResetViewModel extends BaseViewModel {
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<String> smsNumber = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> smsString = new ObservableField<>();
    /**
     * Starts true; the getSms callbacks set it false, and countDown sets it true again when the
     * count runs out.
     */
    public final ObservableField<Boolean> smsEnable = new ObservableField<>(true);

    private final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    private DataRepository mDataRepository;

    private Handler handler = new Handler();
    /**
     * Seconds left in the countdown. It is restored to 60 when it runs out, so the next request
     * starts over.
     */
    private int count = 60;
    /**
     * Posted to handler so that countDown runs again one second later, chaining the ticks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countDown();
        }
    };

    public ResetViewModel(@NonNull Application application,DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        smsString.set(getApplication().getString(R.string.text_sms));
    }

    public SingleLiveEvent<Void> getBackEvent(){
        return backEvent;
    }

    /**
     * Sends only after checkPhone passes. Both callbacks start the countdown and disable the
     * button until it ends.
     */
    public void getSms(){
        if (checkPhone()){
            mDataRepository.getDataManager().getSms(phoneNumber.get(),new NormalCallback() {
                @Override
                public void onSuccess() {
                    countDown();
                    smsEnable.set(false);
                    toastMessage.setValue(R.string.toast_sms_success);
                }

                @Override
                public void onFail(String string) {
                    countDown();
                    smsEnable.set(false);
                    toastStringMessage.setValue(string);
                }
            });
        }
    }

    public void onReset(){
        if (checkRegisterInformation()){
            // Values are trimmed before sending. The password's length check in
            // checkRegisterInformation ran on the trimmed text too.
            mDataRepository.getDataManager().forgetPsd(phoneNumber.get().trim(), smsNumber.get().trim(), password.get().trim(), new NormalCallback() {
                @Override
                public void onSuccess() {
                    // Fires before the toast is set; ResetActivity finishes in response.
                    backEvent.call();
                    toastMessage.setValue(R.string.toast_reset_success);
                }

                @Override
                public void onFail(String string) {
                    toastStringMessage.setValue(string);

                }
            });

        }
    }

    /**
     * Each call before the last decrements count, shows the new value through text_btn_reset and
     * reposts itself. Starting from 60, the first call shows 59 and the label runs down to 0. The
     * next call finds 0, restores the text_sms label, resets count to 60 and re-enables the
     * button, about 60 seconds after the first call.
     */
    private void countDown() {
        if (count == 0){
            smsString.set(getApplication().getString(R.string.text_sms));
            handler.removeCallbacks(runnable);
            count = 60;
            smsEnable.set(true);
        }else {
            smsString.set(getApplication().getString(R.string.text_btn_reset,--count));
            handler.postDelayed(runnable,1000);
        }
    }

    private boolean checkPhone(){
        // A null or empty value fails at isEmpty before Utilities.isPhoneNumberAvailable is
        // consulted.
        if (TextUtils.isEmpty(phoneNumber.get()) || !Utilities.isPhoneNumberAvailable(phoneNumber.get())){
            toastMessage.setValue(R.string.toast_wrong_invalidate_phone);
            return false;
        }
        return true;
    }

    private boolean checkRegisterInformation(){
        // Checks run in order and stop at the first failure, so only one toast appears; a valid
        // phone with an empty code reports the code and never looks at the password.
        if (!checkPhone()){
            return false;
        }
        if (TextUtils.isEmpty(smsNumber.get())){
            toastMessage.setValue(R.string.toast_wrong_empty_verify);
            return false;
        }
        // The password must be 6 to 20 characters inclusive, counted after trimming, as sent.
        if (TextUtils.isEmpty(password.get()) || password.get().trim().length() > 20 || password.get().trim().length() < 6){
            toastMessage.setValue(R.string.toast_wrong_invalidate_password);
            return false;
        }
        return true;
    }

}
