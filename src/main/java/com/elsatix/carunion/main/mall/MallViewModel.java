/*
 * Keeps the mall's goods list and paging state, and loads pages of goods for the default car and
 * the current search text through the repository's data manager. Each successful load appends one
 * page to the list the adapter displays, then fires an event for the view to redraw. Refresh and a
 * new search clear the list and start again from page 1.
 */
package com.elsatix.carunion.main.mall;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Car;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.GoodsPage;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.GoodsPageCallback;

import java.util.ArrayList;
import java.util.List;

public class MallViewModel extends BaseViewModel {

    private static final int pageSize = 12;
    /**
     * pageNum is the page sent with the next request; it starts at 1 and is reset to 1 by refresh
     * and onSearchByText.
     */
    private int pageNum = 1;
    private String searchStr = "";
    /**
     * Counts requests; each success callback compares its own number with this to tell whether a
     * newer request was sent since.
     */
    private int lastRequest;
    private List<Goods> goodsList = new ArrayList<>();
    private final SingleLiveEvent<GoodsPage> goodsPageEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> goodsPageLoadFinishEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Goods> goodsDetailEvent = new SingleLiveEvent<>();

    private DataRepository mDataRepository;

    public MallViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        this.mDataRepository = dataRepository;
    }

    public void getProductByClassAndVehicle() {
        Car car = mDataRepository.getDefaultCar();
        // With no default car, an empty id is sent.
        String carId = "";
        if (car != null) {
            carId = car.getId()+"";
        }
        final int request = ++lastRequest;
        mDataRepository.getDataManager().getProductByClassAndVehicle("", carId, searchStr, 0, pageNum, pageSize, new GoodsPageCallback() {
            @Override
            public void onSuccess(GoodsPage goodsPage) {
                // Only the latest request's answer counts, so an earlier keystroke's goods don't mix in.
                if (request != lastRequest) {
                    return;
                }
                goodsList.addAll(goodsPage.getContent());
                goodsPageEvent.call();
                // Advances paging from the returned page: number 0 makes the next request ask for
                // page 2, and number 1 for page 3. Once pageNum exceeds the total number of pages,
                // it stops changing.
                if (pageNum<=goodsPage.getTotalPages()){
                    pageNum = goodsPage.getNumber() + 2;
                }
                // An empty page means no more goods, e.g. a search with no hits or a load past the
                // last page.
                if (goodsPage.getNumberOfElements() == 0){
                    goodsPageLoadFinishEvent.call();
                }
            }

            @Override
            public void onFail(String info) {
                toastStringMessage.setValue(info);
                // The page event also fires on failure, so the view stops its spinners.
                goodsPageEvent.call();
            }
        });
    }

    public void onSearchByText(String str){
        searchStr = str;
        goodsList.clear();
        pageNum = 1;
        getProductByClassAndVehicle();
    }

    public String getUrlHead() {
        return mDataRepository.getPhotoUrlHead();
    }

    public SingleLiveEvent<GoodsPage> getGoodsPageEvent() {
        return goodsPageEvent;
    }

    public SingleLiveEvent<Void> getGoodsPageLoadFinishEvent() {
        return goodsPageLoadFinishEvent;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void refresh() {
        pageNum = 1;
        goodsList.clear();
        getProductByClassAndVehicle();
    }

    public SingleLiveEvent<Goods> getGoodsDetailEvent() {
        return goodsDetailEvent;
    }

    public void onOpenDetail(Goods goods) {
        goodsDetailEvent.setValue(goods);
    }
}
