/*
 * Extends Callback with an onSuccess that takes no arguments and carries no data.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.data.Callback;

public interface NormalCallback extends Callback {
    void onSuccess();
}
