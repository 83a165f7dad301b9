package com.elsatix.carunion.bean.js;

import java.util.Map;

/**
 * An HTTP request a web page asks the app to make: code and key identify it, data says what to
 * fetch and proxy names the page's callback.
 */
public class H5Request {
    private String code;
    private String key;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String method;
        private String proxy;
        private String url;
        /**
         * Query parameters of the request.
         */
        private Map<String, Object> path;

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getProxy() {
            return proxy;
        }

        public void setProxy(String proxy) {
            this.proxy = proxy;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Map<String, Object> getPath() {
            return path;
        }

        public void setPath(Map<String, Object> path) {
            this.path = path;
        }
    }
}
