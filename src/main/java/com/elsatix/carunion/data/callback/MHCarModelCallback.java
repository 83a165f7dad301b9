/*
 * Extends Callback with an onSuccess that receives a list of MHCarModel entries.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.mh.MHCarModel;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface MHCarModelCallback extends Callback {
    void onSuccess(List<MHCarModel> models);
}
