/*
 * Extends Callback with an onSuccess that receives one RequirementPage object.
 */
package com.elsatix.carunion.data.callback;

import com.elsatix.carunion.bean.RequirementPage;
import com.elsatix.carunion.data.Callback;

public interface RequirementCallback extends Callback {
    void onSuccess(RequirementPage requirementPage);
}
