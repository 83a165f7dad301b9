/*
 * Extends Callback with an onSuccess that receives a list of Address entries.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.data.Callback;

import java.util.List;

public interface AddressListCallback extends Callback {
    void onSuccess(List<Address> addresses);
}
