/*
 * Holds the browsing-history list and turns data-layer callbacks into events for the screen. The
 * constructor starts the history load, which appends to favGoods and raises notifyEvent.
 * deleteBrowerHistory asks the data layer to remove one entry and raises deleteItemEvent only on
 * success; a failure of either call goes to toastStringMessage. openGoodsDetail reduces a row to
 * its goods id for openDetailEvent, and getUrlHead serves the photo prefix cached in
 * DataRepository, fetching it on demand.
 */
package com.elsatix.carunion.footprint;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.FavGoods;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.FavListCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;

import java.util.ArrayList;
import java.util.List;

public class FootPrintViewModel extends BaseViewModel {
    private DataRepository mDataRepository;
    /**
     * Public so the fragment can hand it to its adapter; rows added here show up once notifyEvent
     * makes the adapter redraw.
     */
    public ObservableArrayList<FavGoods> favGoods = new ObservableArrayList<>();
    private final SingleLiveEvent<Void> notifyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> openDetailEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<FavGoods> deleteItemEvent = new SingleLiveEvent<>();

    public FootPrintViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        // The load runs once per instance, and ViewModelProviders keeps one instance per activity,
        // so a rotation reuses the loaded list instead of loading again.
        getBrowerHistoryList();
    }
    public void openGoodsDetail(FavGoods favGoods){
        openDetailEvent.setValue(favGoods.getGoods().getId());
    }
    public void deleteBrowerHistory(final FavGoods favGoods){
        // The data layer takes a list of ids; a one-element list deletes just this entry.
        List<String> goodsId = new ArrayList<>();
        goodsId.add(favGoods.getGoods().getId());
        mDataRepository.getDataManager().deleteBrowseHistory(goodsId, new NormalCallback() {
            @Override
            public void onSuccess() {
                // The same object is passed on so the fragment's adapter can remove exactly that
                // row.
                deleteItemEvent.setValue(favGoods);
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }
    private void getBrowerHistoryList(){
         mDataRepository.getDataManager().getBrowseHistory(new FavListCallback() {
             @Override
             public void onSuccess(List<FavGoods> favGoodsList) {
                // Results are appended to the list, not swapped in. A failed load leaves the list
                // unchanged and its message goes to toastStringMessage.
                favGoods.addAll(favGoodsList); 
                notifyEvent.call();
             }

             @Override
             public void onFail(String string) {
                toastStringMessage.setValue(string);
             }
         });
    }

    // Returns the cached photo prefix; if none is cached yet, starts fetching it and has the list
    // bound again once it is cached.
    public String getUrlHead(){
        String url = mDataRepository.getPhotoUrlHead();
        // Every bind while nothing is cached starts its own request, so five rows bound before the
        // first answer issue five fetches.
        if (null == url){
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String pre) {
                    mDataRepository.setPhotoUrlHead(pre);
                    notifyEvent.call();
                }

                @Override
                public void onFail(String string) {

                }
            });
        }
        // The repository is read again rather than returning url, so an answer delivered while
        // getPhotoPrefix is still running is used at once; otherwise the result is still null.
        return mDataRepository.getPhotoUrlHead();
    }
    /**
     * These getters let the fragment and the activity observe the events without being able to
     * raise them.
     */
    public SingleLiveEvent<Void> getNotifyEvent(){
        return notifyEvent;
    }
    public SingleLiveEvent<String> getOpenDetailEvent(){
        return openDetailEvent;
    }
    public SingleLiveEvent<FavGoods> getDeleteItemEvent(){
        return deleteItemEvent;
    }
}
