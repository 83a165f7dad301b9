/*
 * Unchecked exception carrying a message plus the HTTP response that caused it, which
 * getHttpResponse returns to whoever catches it.
 */
package com.elsatix.carunion.data;

import com.elsatix.carunion.data.remote.HttpResponse;

/**
 * Title: 接口异常 <携带原始响应>
 */

public class HttpApiException extends RuntimeException {

    private HttpResponse mHttpResponse;

    public HttpApiException(String detailMessage, HttpResponse httpResponse) {
        super(detailMessage);
        this.mHttpResponse = httpResponse;
    }

    public HttpResponse getHttpResponse() {
        return mHttpResponse;
    }

}
