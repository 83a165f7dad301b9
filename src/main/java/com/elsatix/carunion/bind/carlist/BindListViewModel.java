/*
 * Relays picks to the list fragment: callers hand a chosen audi or model entry to selectAudi or
 * selectModel, which set the matching event. The fragment observes those events through the
 * getters and returns the pick.
 */
package com.elsatix.carunion.bind.carlist;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.mh.MHCarAudi;
import com.elsatix.carunion.bean.mh.MHCarModel;
import com.elsatix.carunion.data.DataRepository;

public class BindListViewModel extends BaseViewModel {

    private DataRepository mDataRepository;

    /**
     * Each kind of pick has its own event, so an observer of one never receives the other's type.
     */
    private final SingleLiveEvent<MHCarAudi> selectAudiEvent = new SingleLiveEvent<>();


    private final SingleLiveEvent<MHCarModel> selectModelEvent = new SingleLiveEvent<>();


    public BindListViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
    }

    public void selectAudi(MHCarAudi mhCarAudi){
        selectAudiEvent.setValue(mhCarAudi);
    }

    public void selectModel(MHCarModel mhCarModel){
        selectModelEvent.setValue(mhCarModel);
    }

    public SingleLiveEvent<MHCarAudi> getSelectAudiEvent() {
        return selectAudiEvent;
    }

    public SingleLiveEvent<MHCarModel> getSelectModelEvent() {
        return selectModelEvent;
    }


}
