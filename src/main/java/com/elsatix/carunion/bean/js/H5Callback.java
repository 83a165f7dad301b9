/*
 * Pairs a callback method name with a data string. The constructor sets both and setters replace
 * them; neither is checked, so null or empty values pass through unchanged.
 */
package com.elsatix.carunion.bean.js;

public class H5Callback {

    private String callbackMethod;
    private String data;

    public H5Callback(String callbackMethod, String data) {
        this.callbackMethod = callbackMethod;
        this.data = data;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public void setCallbackMethod(String callbackMethod) {
        this.callbackMethod = callbackMethod;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
