/*
 * Extends Callback with an onSuccess that receives a list of CityEntity entries.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.CityEntity;
import com.elsatix.carunion.data.Callback;

import java.util.List;

/**
 * 子级行政机构
 */
public interface RegionCallback extends Callback {
    void onSuccess(List<CityEntity> cityList);
}
