/*
 * Extends Callback with an onSuccess that receives an array of car item names.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.data.Callback;

public interface CarItemNameCallback extends Callback {
    void onSuccess(String[] carItemNames);
}
