/*
 * Holds the feedback text and submits it. An empty text only raises a prompt toast. Otherwise the
 * text and the stored user phone go to the data manager's addFeedback, whose callback either fires
 * backEvent plus a success toast or shows the failure message as a string toast.
 */
package com.elsatix.carunion.ideaCallback;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.NormalCallback;

/**
 * @description 意见反馈的ViewModel
 */
public class IdeaViewModel extends BaseViewModel {

    /**
     * Starts as the empty string, so an untouched field hits the empty-text branch of
     * submitIdeaCallback instead of being sent.
     */
    public ObservableField<String> callbackStr = new ObservableField<>("");

    private final SingleLiveEvent<Void> backEvent=new SingleLiveEvent<>();

    private DataRepository mDataRepository;

    public IdeaViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
    }

    public void submitIdeaCallback() {
        if (callbackStr.get().equals("")) {
            toastMessage.setValue(R.string.toast_idea_btn_msg);
        } else {
            mDataRepository.getDataManager().addFeedback(callbackStr.get(), mDataRepository.getUserPrefs().getUserPhone(), new NormalCallback() {
                @Override
                public void onSuccess() {
                    // backEvent fires before the success toast is set; the observing fragment
                    // leaves the screen, while the toast still goes out through this view model.
                    backEvent.call();
                    toastMessage.setValue(R.string.toast_idea_success);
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
