package com.elsatix.carunion.msg;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.NotificationMsg;
import com.elsatix.carunion.bean.NotificationPage;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.NotificationPageCallback;

import java.util.ArrayList;
import java.util.List;

public class MessageViewModel extends BaseViewModel {

    public List<NotificationMsg> notifications = new ArrayList<>();
    private DataRepository mDataRepository;
    private static final int pageSize = 12;
    private int pageNum = 1;
    private final SingleLiveEvent<Void> notifyListEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> notificationPageLoadFinishEvent = new SingleLiveEvent<>();

    public MessageViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        // Loads the first page as soon as the view model is built, before any refresh gesture.
        getMessageList();
    }

    public void getMessageList() {

        mDataRepository.getDataManager().getLastestNotify(pageNum, pageSize, new NotificationPageCallback() {
            @Override
            public void onSuccess(NotificationPage page) {
                // Results are appended. Only refresh() clears the list.
                notifications.addAll(page.getContent());
                notifyListEvent.call();
                if (pageNum <= page.getTotalPages()) {
                    // A short page (fewer than 12 items) is the last one, so pageNum is not
                    // advanced.
                    if (page.getNumberOfElements() < pageSize) {
                        notificationPageLoadFinishEvent.call();
                    } else {
                        // Requests are 1-based while page.getNumber() is treated as 0-based. Page
                        // number 0 (requested as 1) sets the next request to 2.
                        pageNum = page.getNumber() + 2;
                    }
                } else {
                    // Past the last page (or no messages at all): nothing more to load.
                    notificationPageLoadFinishEvent.call();
                }
            }

            @Override
            public void onFail(String message) {
                toastStringMessage.setValue(message);
                // Still fires so the fragment stops its spinners after a failed load.
                notifyListEvent.call();
            }
        });
    }

    public void refresh() {
        // Clears and resets to page 1 before the request, so the response refills the list from
        // the start.
        notifications.clear();
        notifyListEvent.call();
        pageNum = 1;
        getMessageList();
    }

    public SingleLiveEvent<Void> getNotifyListEvent() {
        return notifyListEvent;
    }

    public SingleLiveEvent<Void> getNotificationPageLoadFinishEvent() {
        return notificationPageLoadFinishEvent;
    }

}
