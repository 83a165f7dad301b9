/*
 * Keeps the state for the product detail screen: the loaded product, the chosen variant and the
 * address. It talks to DataRepository's data manager and reports back through SingleLiveEvents and
 * the toast fields from BaseViewModel. getGoodInfo loads the product and also sets it as the
 * variant. refeshSelectGoods later swaps in another variant, and that variant is what addCarts and
 * onClickPay send. getAddressList picks the address used by onClickPay, unless the user picks one.
 * A purchase runs addOrder, then signForOrder, then payEvent, which gives the signed string to the
 * view for payment.
 */
package com.elsatix.carunion.goods;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.bean.OrderGoods;
import com.elsatix.carunion.bean.goods.SurveyItem;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.AddressListCallback;
import com.elsatix.carunion.data.callback.GoodsCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.OrderCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;
import com.elsatix.carunion.data.callback.SignOrderCallback;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailViewModel extends BaseViewModel{

    private Goods mGoods;
    private Address defaultAddress =null;
    /**
     * Refilled in place with clear and addAll, so the list object stays the same across reloads.
     * onSelectAddress(int) indexes into it.
     */
    public List<Address> addressList = new ArrayList<>();
    private final SingleLiveEvent<Void> imgNotifyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> addAddressEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> goodsNotifyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> goodsAddressEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Goods> goodsSelectEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Goods> refreshGoodsSelectEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> payEvent = new SingleLiveEvent<>();
    private Goods skuGoods;
    private DataRepository mDataRepository;

    public GoodsDetailViewModel(@NonNull Application application,DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
    }

    public void getAddressList(){
        mDataRepository.getDataManager().getAddressList(new AddressListCallback() {
            @Override
            public void onSuccess(List<Address> addresses) {
                addressList.clear();
                addressList.addAll(addresses);
                // Takes the first address flagged as default. If none is flagged, the previous
                // value stays, so a reload can replace a user's pick only when a flagged default
                // exists.
                for (Address address : addresses){
                    if (address.isIsDefault()){
                        defaultAddress = address;
                        break;
                    }
                }
                if (mGoods!=null){
                    goodsNotifyEvent.call();
                }
            }

            @Override
            public void onFail(String msg) {
                
            }
        });
    }

    public void getGoodInfo(String id){
        mDataRepository.getDataManager().getProductById(id, new GoodsCallback() {
            @Override
            public void onSuccess(Goods goods) {
                mGoods = goods;
                // Both fields point at the same object until a variant is chosen. The product is
                // inserted at index 0 of its own brother list, so that list starts with the
                // product itself.
                skuGoods = goods;
                mGoods.getBrotherProducts().add(0,goods);
                getGoodsNotifyEvent().call();
            }

            @Override
            public void onFail(String msg) {
                toastStringMessage.setValue(msg);
            }
        });
    }

    public void refeshSelectGoods(Goods goods){
        // The event fires before skuGoods is assigned, so an observer that runs during setValue
        // would still see the old variant through getSkuGoods.
        refreshGoodsSelectEvent.setValue(goods);
        skuGoods = goods;
    }

    public Goods getGoods() {
        return mGoods;
    }

    public Goods getSkuGoods() {
        return skuGoods;
    }

    public List<String> getImageUrls(SurveyItem surveyItem){
        List<String> urls = new ArrayList<>();
        String headUrl = mDataRepository.getPhotoUrlHead();
        // While no prefix is cached, this returns an empty list and fetches the prefix. On success
        // imgNotifyEvent fires so the caller can ask again. After that each path is joined to the
        // prefix with no separator added; a prefix "h/" and path "a.jpg" give "h/a.jpg".
        if (headUrl==null){
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String headUrl) {
                    mDataRepository.setPhotoUrlHead(headUrl);
                    imgNotifyEvent.call();
                }

                @Override
                public void onFail(String msg) {

                }
            });
        }else {
            for (String path : surveyItem.getImageUrls()){
                urls.add(headUrl+path);
            }
        }
        return urls;
    }

    public void addCarts(){
        // Nothing is added before the product has loaded.
        if (skuGoods==null){
            return;
        }
        // The quantity sent is the variant's sum field.
        mDataRepository.getDataManager().addToShoppingCart(skuGoods.getId(), skuGoods.getSum(), new NormalCallback() {
            @Override
            public void onSuccess() {
                toastMessage.setValue(R.string.text_add_cart_success);
            }

            @Override
            public void onFail(String msg) {
                toastStringMessage.setValue(msg);
            }
        });
    }

    public void onClickPay(){
        // An address and the loaded product are required before any order is created.
        if (defaultAddress==null){
            toastMessage.setValue(R.string.text_select_address);
        }else if (skuGoods!=null){
            OrderGoods orderGoods = new OrderGoods();
            orderGoods.setProduct(skuGoods);
            orderGoods.setQuantity(skuGoods.getSum());
            List<OrderGoods> orderGoodsList = new ArrayList<>();
            orderGoodsList.add(orderGoods);
            // The order holds one line, the chosen variant at its sum quantity. A created order
            // goes straight on to signing.
            mDataRepository.getDataManager().addOrder(orderGoodsList, defaultAddress.getId(), null, true, new OrderCallback() {
                @Override
                public void onSuccess(Order order) {
                    signForOrder(order.getOrderId());
                }

                @Override
                public void onFail(String msg) {
                    toastStringMessage.setValue(msg);
                }
            });
        }
    }

    private void signForOrder(String id){
        mDataRepository.getDataManager().signForOrder(id, new SignOrderCallback() {
            @Override
            public void onSuccess(String orderInfo) {
                // The signed order string goes to the view, which trims it and passes it to the
                // payment SDK.
                payEvent.setValue(orderInfo);
            }

            @Override
            public void onFail(String msg) {
                toastStringMessage.setValue(msg);
            }
        });
    }

    public void addFavorite(Goods goods){
        mDataRepository.getDataManager().addFavorite(goods.getId(), new NormalCallback() {
            @Override
            public void onSuccess() {
                toastMessage.setValue(R.string.text_add_favorite_success);
            }

            @Override
            public void onFail(String msg) {
               toastStringMessage.setValue(msg);
            }
        });
    }

    public void onSelectAddress(int position){
        // position must be a valid index into addressList. The pick lasts until the next reload
        // finds a flagged default.
        defaultAddress = addressList.get(position);
    }

    public void onOpenSkuView(Goods goods){
        goodsSelectEvent.setValue(goods);
    }

    /**
     * With no saved addresses, this opens the add-address screen instead of an empty picker.
     */
    public void onSelectAddress(){
        if (addressList.size()==0){
            addAddressEvent.call();
        }else {
            goodsAddressEvent.call();
        }
   }

    public String getHeadUrl(){
       return mDataRepository.getPhotoUrlHead();
    }

    public SingleLiveEvent<Void> getImgNotifyEvent() {
        return imgNotifyEvent;
    }

    public SingleLiveEvent<Void> getGoodsNotifyEvent() {
        return goodsNotifyEvent;
    }

    public SingleLiveEvent<Void> getGoodsAddressEvent() {
        return goodsAddressEvent;
    }

    public SingleLiveEvent<Goods> getGoodsSelectEvent() {
        return goodsSelectEvent;
    }

    public SingleLiveEvent<Goods> getRefreshGoodsSelectEvent() {
        return refreshGoodsSelectEvent;
    }

    public SingleLiveEvent<String> getPayEvent() {
        return payEvent;
    }

    public Address getDefaultAddress() {
        return defaultAddress;
    }

    public SingleLiveEvent<Void> getAddAddressEvent() {
        return addAddressEvent;
    }
}
