/*
 * Holds app-wide state behind one shared instance: two preference stores created from the
 * constructor's context, and in-memory caches of the default car, photo URL prefix and address
 * list. It also holds a lazily obtained DataManager that receives this repository. The caches are
 * unsynchronized fields that start empty, so getters return null until the matching setter runs.
 */
package com.elsatix.carunion.data;

import android.content.Context;

import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Car;
import com.elsatix.carunion.data.prefs.DefaultCarPrefs;
import com.elsatix.carunion.data.prefs.UserPrefs;

import java.util.List;

/**
 * Title:  <数据仓库 管理各种数据以及数据管理类>
 */

public class DataRepository {

    private static volatile DataRepository INSTANCE;
    private DataManager mDataManager;
    private Context mContext;
    private UserPrefs mUserPrefs;//保存用户信息到本地
    private DefaultCarPrefs mDefaultCarPrefs;//保存默认车辆到本地

    //缓存 便于获取
    private Car defaultCar = null;
    private String photoUrlHead = null;

    /**
     * Created on first use by passing this repository to DataManager.getInstance, which uses it
     * only if no manager exists yet.
     */
    public DataManager getDataManager() {
        if (mDataManager == null) {
            mDataManager = DataManager.getInstance(mContext, this);
        }
        return mDataManager;
    }

    /**
     * Appends a slash, then strips every double quote. For example, a stored img wrapped in quotes
     * becomes img/, while null stays null rather than becoming a lone slash.
     */
    public String getPhotoUrlHead() {
        if (photoUrlHead != null) {
            return (photoUrlHead + "/").replace("\"", "");
        }
        return photoUrlHead;
    }

    public void setPhotoUrlHead(String photoUrlHead) {
        this.photoUrlHead = photoUrlHead;
    }

    public Car getDefaultCar() {
        return defaultCar;
    }

    /**
     * Writes the plate number to DefaultCarPrefs before caching, so car must not be null.
     */
    public void setDefaultCar(Car car) {
        mDefaultCarPrefs.setPlateNum(car.getPlateNum());
        defaultCar = car;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    /**
     * Scans the whole list and keeps the last entry flagged default, or returns null if none is.
     * setAddressList must have run first.
     */
    public Address getDefaultAddress() {
        Address result = null;
        for (Address address : addressList) {
            if (address.isIsDefault()) {
               result = address;
            }
        }
        return result;
    }

    private List<Address> addressList; //收货地址列表

    public static DataRepository getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(context);
                }
            }
        }
        return INSTANCE;
    }

    public DataRepository(Context context) {
        this.mContext = context;
        mUserPrefs = new UserPrefs(context);
        mDefaultCarPrefs = new DefaultCarPrefs(context);
    }


    public UserPrefs getUserPrefs() {
        return mUserPrefs;
    }

    public DefaultCarPrefs getDefaultCarPrefs() {
        return mDefaultCarPrefs;
    }


}
