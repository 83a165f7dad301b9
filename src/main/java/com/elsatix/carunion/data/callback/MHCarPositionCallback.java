/*
 * Extends Callback with an onSuccess that receives a single MHCarPositions object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.mh.MHCarPositions;
import com.elsatix.carunion.data.Callback;

public interface MHCarPositionCallback extends Callback {
    void onSuccess(MHCarPositions position);
}
