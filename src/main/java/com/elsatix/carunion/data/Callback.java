/*
 * Shared failure hook that receives an error message through onFail.
 */
package com.elsatix.carunion.data;

/**
 * Title:  <公共回调处理>
 */

public interface Callback {

    void onFail(String msg);
}
