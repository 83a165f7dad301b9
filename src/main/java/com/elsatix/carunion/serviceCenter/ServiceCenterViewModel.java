/*
 * Keeps the data repository it is given at construction; beyond that it adds no state or behavior
 * to the base view model.
 */
package com.elsatix.carunion.serviceCenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.data.DataRepository;

public class ServiceCenterViewModel extends BaseViewModel{

    private DataRepository mDataRepository;

    public ServiceCenterViewModel(@NonNull Application application, DataRepository mDataRepository) {
        super(application);
        this.mDataRepository = mDataRepository;
    }

}
