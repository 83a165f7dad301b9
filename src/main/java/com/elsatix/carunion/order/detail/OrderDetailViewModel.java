/*
 * Holds the order shown on the detail screen and passes its pay and cancel actions to the data
 * manager. Results come back through callbacks: a signed order string is published on payEvent, a
 * successful delete fires cancelEvent, and failure messages go to the inherited toast message.
 */
package com.elsatix.carunion.order.detail;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;
import com.elsatix.carunion.data.callback.SignOrderCallback;
import com.elsatix.carunion.data.prefs.UserPrefs;

public class OrderDetailViewModel extends BaseViewModel {
    private DataRepository mDataRepository;
    private final SingleLiveEvent<String> payEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> cancelEvent = new SingleLiveEvent<>();
    private Order order;

    public OrderDetailViewModel(@NonNull Application application, DataRepository mDataRepository) {
        super(application);
        this.mDataRepository = mDataRepository;
    }

    public UserPrefs getUser() {
        return mDataRepository.getUserPrefs();
    }

    /**
     * Returns the cached prefix. When none is cached, it starts a fetch whose success caches the
     * prefix for later calls, but this call still returns the value read afterwards, which stays
     * null unless the callback already ran. A failed fetch is ignored.
     */
    public String getUrlHead() {
        String url = mDataRepository.getPhotoUrlHead();
        if (url == null) {
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String pre) {
                    mDataRepository.setPhotoUrlHead(pre);
                }

                @Override
                public void onFail(String string) {

                }
            });
        }
        return mDataRepository.getPhotoUrlHead();
    }

    public void onClickPay(Order order) {
        // Payment needs a server-signed order string first; signForOrder obtains it and publishes
        // it for the fragment.
        signForOrder(order.getOrderId());
    }

    public void onClickCancel(Order order) {
        // Only a successful delete fires cancelEvent; a failure shows its message.
        mDataRepository.getDataManager().deleteOrder(order.getOrderId(), new NormalCallback() {
            @Override
            public void onSuccess() {
                cancelEvent.call();
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }

    private void signForOrder(String orderId) {
        mDataRepository.getDataManager().signForOrder(orderId, new SignOrderCallback() {
            @Override
            public void onSuccess(String s) {
                // The fragment trims this string and passes it to PayTask as the order info.
                payEvent.setValue(s);
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }

    public SingleLiveEvent<String> getPayEvent() {
        return payEvent;
    }

    public SingleLiveEvent<Void> getCancelEvent() {
        return cancelEvent;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Set by the fragment after it reads the intent extra; the fragment's payment handler reads it
     * back to mark the order paid.
     */
    public void setOrder(Order order) {
        this.order = order;
    }
}
