/*
 * Backs the shopping cart screen. It loads cart goods through the repository's data manager,
 * tracks which goods are selected and drives checkout, passing each asynchronous result to the
 * view through SingleLiveEvent fields or the base class's toast messages. Checkout needs its calls
 * in order: getAddressList fills addressList and fires showAddressEvent, then the view passes the
 * chosen index to onSelectAddress. After that, onClickPay creates an order from selectedGoods,
 * signs it, and delivers the signed result through payEvent.
 */
package com.elsatix.carunion.cart;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.bean.OrderGoods;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.AddressListCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.OrderCallback;
import com.elsatix.carunion.data.callback.OrderGoodsCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;
import com.elsatix.carunion.data.callback.SignOrderCallback;

import java.util.ArrayList;
import java.util.List;

public class CartViewModel extends BaseViewModel {
    /**
     * Goods shown in the cart; the whole list is replaced on each successful load.
     */
    public ObservableArrayList<OrderGoods> mOrderGoods = new ObservableArrayList<>();
    private final SingleLiveEvent<Void> notifyListEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> addAddressEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<OrderGoods> deleteItemEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> payEvent = new SingleLiveEvent<>();
    /**
     * Goods to be ordered. onClickPay sends this list, which can differ from mOrderGoods once
     * items are toggled or deleted.
     */
    private List<OrderGoods> selectedGoods = new ArrayList<>();
    public List<Address> addressList = new ArrayList<>();

    /**
     * Stays null until onSelectAddress runs, and onClickPay stops with a toast while it is null.
     */
    private Address selectAddress = null;
    private final SingleLiveEvent<String> backEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> showAddressEvent = new SingleLiveEvent<>();
    private DataRepository mDataRepository;

    public CartViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        this.mDataRepository = dataRepository;
        // The cart list is requested as soon as the view model is built, so the view only has to
        // observe notifyListEvent.
        getCartList();
    }

    public void getCartList() {
        mDataRepository.getDataManager().getShoppingCartList(new OrderGoodsCallback() {
            @Override
            public void onSuccess(List<OrderGoods> orderGoods) {
                // Both lists are cleared before refilling so that repeated loads don't duplicate
                // entries. Every fetched item starts out selected.
                mOrderGoods.clear();
                selectedGoods.clear();
                mOrderGoods.addAll(orderGoods);
                selectedGoods.addAll(orderGoods);
                notifyListEvent.call();
            }

            @Override
            public void onFail(String message) {
                toastStringMessage.setValue(message);
            }
        });
    }

    public void getAddressList() {
        // With an empty cart no address request is made and only a toast is shown.
        if (mOrderGoods.size() == 0) {
            toastMessage.setValue(R.string.toast_cart_null);
        } else {
            mDataRepository.getDataManager().getAddressList(new AddressListCallback() {
                @Override
                public void onSuccess(List<Address> addresses) {
                    // An empty address list fires addAddressEvent and leaves addressList
                    // unchanged. Otherwise the list is replaced before showAddressEvent fires, so
                    // the view reads fresh entries.
                    if (addresses.size() == 0) {
                        addAddressEvent.call();
                    } else {
                        addressList.clear();
                        addressList.addAll(addresses);
                        showAddressEvent.call();
                    }
                }

                @Override
                public void onFail(String message) {

                }
            });
        }
    }

    public void deleteOrderGoods(final OrderGoods orderGoods) {

        // The delete call takes a list of product ids; here it carries only this item's product.
        List<String> productIds = new ObservableArrayList<>();
        productIds.add(orderGoods.getProduct().getId());
        mDataRepository.getDataManager().deleteShoppingCart(productIds, new NormalCallback() {
            @Override
            public void onSuccess() {
                // Removing the item from mOrderGoods is left to whoever observes deleteItemEvent;
                // this view model only drops it from the selection.
                deleteItemEvent.setValue(orderGoods);
                selectedGoods.remove(orderGoods);
            }

            @Override
            public void onFail(String message) {

            }
        });


    }

    /**
     * A true flag adds the item to the selection and false removes it. selectedGoods is a plain
     * list, so adding the same item twice keeps two entries and one remove drops only one of them.
     */
    public void selectItem(OrderGoods orderGoods, boolean flag) {
        if (flag) {
            selectedGoods.add(orderGoods);
        } else {
            selectedGoods.remove(orderGoods);
        }

    }

    /**
     * Membership is decided by OrderGoods equality through List.contains.
     */
    public boolean isSelected(OrderGoods orderGoods) {
        return selectedGoods.contains(orderGoods);
    }

    public SingleLiveEvent<Void> getNotifyListEvent() {
        return notifyListEvent;
    }

    public void onClickPay() {
        if (selectAddress == null) {
            toastMessage.setValue(R.string.text_select_address);
            return;
        }
        // On success the new order's id goes straight to signForOrder, so payEvent fires only for
        // orders that were both created and signed.
        mDataRepository.getDataManager().addOrder(selectedGoods, selectAddress.getId(), null, true, new OrderCallback() {
            @Override
            public void onSuccess(Order order) {
                signForOrder(order.getOrderId());
            }

            @Override
            public void onFail(String message) {
                toastStringMessage.setValue(message);
            }
        });
    }

    private void signForOrder(String orderId) {
        mDataRepository.getDataManager().signForOrder(orderId, new SignOrderCallback() {
            @Override
            public void onSuccess(String result) {
                // The signing result string reaches the view unchanged through payEvent.
                payEvent.setValue(result);
            }

            @Override
            public void onFail(String message) {
                toastStringMessage.setValue(message);
            }
        });
    }

    public String getUrlHead() {
        // The prefix is cached in the repository. When it is absent, a fetch stores it there on
        // success.
        String url = mDataRepository.getPhotoUrlHead();
        if (url == null) {
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String pre) {
                    mDataRepository.setPhotoUrlHead(pre);
                }

                @Override
                public void onFail(String message) {

                }
            });
        }
        // The repository is read again here, so the fetched prefix is returned only if its
        // callback has already run. Otherwise this call may still return null, and a later call
        // returns the cached value.
        return mDataRepository.getPhotoUrlHead();
    }

    public SingleLiveEvent<OrderGoods> getDeleteItemEvent() {
        return deleteItemEvent;
    }

    public SingleLiveEvent<String> getPayEvent() {
        return payEvent;
    }

    public void payWithAilpay(String orderStr) {

    }

    public SingleLiveEvent<String> getBackEvent() {
        return backEvent;
    }

    public SingleLiveEvent<String> getShowAddressEvent() {
        return showAddressEvent;
    }

    public void onSelectAddress(int position) {
        // position indexes addressList as filled by getAddressList. An index outside that list
        // makes ArrayList.get throw IndexOutOfBoundsException.
        selectAddress = addressList.get(position);
    }

    public SingleLiveEvent<Void> getAddAddressEvent() {
        return addAddressEvent;
    }
}
