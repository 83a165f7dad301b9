/*
 * Extends Callback with an onSuccess that receives a list of MHCarStatus entries.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.mh.MHCarStatus;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface MHCarStatusCallback extends Callback {
    void onSuccess(List<MHCarStatus> carStatus);
}
