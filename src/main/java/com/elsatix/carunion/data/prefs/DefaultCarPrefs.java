/*
 * Stores an id and a plate number as two string keys in one private SharedPreferences file. Each
 * setter writes through a fresh editor with apply, so the value is readable at once while the disk
 * write runs in the background. Each getter returns null until its key has been written.
 */
package com.elsatix.carunion.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultCarPrefs {
    private static final String SP_DEFAULT_CAR = "smart_default_car";
    private static final String DEFAULT_ID = "default_id";
    private static final String PLATE_NUM = "plate_num";

    private SharedPreferences sp;

    public DefaultCarPrefs(Context context) {
        sp = context.getSharedPreferences(SP_DEFAULT_CAR, Context.MODE_PRIVATE);
    }

    public void setId(String id) {
        sp.edit().putString(DEFAULT_ID, id).apply();
    }

    public String getId() {
        return sp.getString(DEFAULT_ID, null);
    }

    public void setPlateNum(String plateNumber) {
        sp.edit().putString(PLATE_NUM, plateNumber).apply();
    }

    public String getPlateNum() {
        return sp.getString(PLATE_NUM, null);
    }
}
