/*
 * Carries requests from the web page to the data layer and results back. sendGetRequest issues a
 * GET through the repository's data manager; on success it builds an H5Callback with
 * JsCallbackHelper and publishes it on h5CallbackEvent, which H5Fragment observes, and on failure
 * it hands the message to the toast event. sendToastRequest lets the page show a toast directly.
 */
package com.elsatix.carunion.web;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.js.H5Callback;
import com.elsatix.carunion.bean.js.H5Request;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.HttpCallback;
import com.elsatix.carunion.data.remote.HttpResponse;
import com.elsatix.carunion.web.js.JsCallbackHelper;

public class H5ViewModel extends BaseViewModel {

    private DataRepository mDataRepository;
    private final SingleLiveEvent<H5Callback> h5CallbackEvent = new SingleLiveEvent<>();

    public H5ViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        this.mDataRepository = dataRepository;
    }

    public void sendGetRequest(H5Request h5Request) {
        mDataRepository.getDataManager().httpGetRequestForH5(h5Request.getData().getUrl(),
                h5Request.getData().getPath(),
                new HttpCallback() {
                    @Override
                    public void onSuccess(HttpResponse httpResponse) {
                        // The callback is built from both the response and the original request.
                        final H5Callback h5Callback = JsCallbackHelper.getSDKCallback(httpResponse, h5Request);
                        h5CallbackEvent.setValue(h5Callback);
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed request only shows a toast; no callback reaches the page.
                        toastStringMessage.setValue(msg);
                    }

                });
    }

    public void sendToastRequest(String msg) {
        toastStringMessage.postValue(msg);
    }

    public SingleLiveEvent<H5Callback> getH5CallbackEvent() {
        return h5CallbackEvent;
    }
}
