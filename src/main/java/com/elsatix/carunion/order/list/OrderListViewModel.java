/*
 * Holds the state behind the order list: the loaded orders, the next page number to request, and
 * three events. One event tells the list to redraw, one tells it no more pages exist, and one
 * carries a clicked order to the activity. getOrderItem requests the current page for a status and
 * appends the result. refresh empties the list and goes back to page one, so calling refresh
 * before getOrderItem restarts the list.
 */
package com.elsatix.carunion.order.list;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.bean.OrderPage;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.OrderPageCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderListViewModel extends BaseViewModel {

    /**
     * Read directly by OrderListAdapter. Only refresh empties it, and each successful page is
     * appended to what is already here.
     */
    public List<Order> orders = new ArrayList<>();
    private DataRepository mDataRepository;
    /**
     * Page number sent with the next request, starting at 1 and reset to 1 by refresh.
     */
    private int pageIndex = 1;
    private final SingleLiveEvent<Void> notifyOrderEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> orderPageLoadFinishEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Order> openOrderDetailEvent = new SingleLiveEvent<>();

    public OrderListViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        this.mDataRepository = dataRepository;
    }

    /**
     * 请求订单条目
     *
     * @param status 订单状态
     */
    public void getOrderItem(int status) {
        mDataRepository.getDataManager().getOrderList(null, null, status,
                pageIndex, 10,
                new OrderPageCallback() {
                    @Override
                    public void onSuccess(OrderPage orderPage) {
                        orders.addAll(orderPage.getOrder());
                        notifyOrderEvent.call();
                        // The next index comes from the page number the server reports rather than
                        // from incrementing. For example, with pageIndex 1, totalPages 3 and
                        // number 0, the next index becomes 2. Once pageIndex is greater than
                        // totalPages it is left unchanged.
                        if (pageIndex <= orderPage.getTotalPages()) {
                            pageIndex = orderPage.getNumber() + 2;
                        }
                        // An empty page marks the end of the data, and the fragment responds by
                        // turning off load-more.
                        if (orderPage.getNumberOfElements() == 0) {
                            orderPageLoadFinishEvent.call();
                        }
                    }

                    @Override
                    public void onFail(String string) {
                        toastStringMessage.setValue(string);
                        // Called on failure too, so the fragment still stops its refresh and
                        // load-more animations.
                        notifyOrderEvent.call();
                    }
                });
    }

    public String getUrlHead() {
        // When no prefix is cached it is fetched asynchronously. This call returns whatever is
        // cached at that moment; once the prefix arrives the list is notified, so its rows ask
        // again and get it.
        String url = mDataRepository.getPhotoUrlHead();
        if (url == null) {
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String pre) {
                    mDataRepository.setPhotoUrlHead(pre);
                    notifyOrderEvent.call();
                }

                @Override
                public void onFail(String string) {
                }
            });
        }
        return mDataRepository.getPhotoUrlHead();
    }

    public SingleLiveEvent<Void> getNotifyOrderEvent() {
        return notifyOrderEvent;
    }

    public SingleLiveEvent<Void> getOrderPageLoadFinishEvent() {
        return orderPageLoadFinishEvent;
    }

    /**
     * 刷新时调用，清空订单条目并重置起始页码
     */
    public void refresh() {
        pageIndex = 1;
        orders.clear();
        notifyOrderEvent.call();
    }

    public SingleLiveEvent<Order> getOpenOrderDetailEvent() {
        return openOrderDetailEvent;
    }

    public void onClickItem(Order order) {
        openOrderDetailEvent.setValue(order);
    }
}
