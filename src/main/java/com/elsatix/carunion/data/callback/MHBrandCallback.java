/*
 * Extends Callback with an onSuccess that receives a list of MHCarBrand entries.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.mh.MHCarBrand;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface MHBrandCallback extends Callback {
    void onSuccess(List<MHCarBrand> brands);
}
