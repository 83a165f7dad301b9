package com.elsatix.carunion.bean.js;

/**
 * A toast a web page asks the app to show; data is its text.
 */
public class H5ToastRequest {
    private String code;
    private String key;
    private String data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
