/*
 * Builds the reply sent back to the web page when a bridged HTTP request finishes. The server
 * response and the original request are merged into one JSON string, which is paired with the
 * request's proxy value in an H5Callback.
 */
package com.elsatix.carunion.web.js;

import com.elsatix.carunion.bean.js.H5Callback;
import com.elsatix.carunion.bean.js.H5Request;
import com.elsatix.carunion.data.remote.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 定义返回h5返回接口
 */
public class JsCallbackHelper {

    public static final String CONTROL_TAG = "tag";
    private static final String LABEL_CONTROL_DEVICE = "controlDevice";
    private static final String LABEL_PICK_VIEW = "showPickView";
    private static final String LABEL_GET_DEVICE_INFO = "getDeviceInfo";
    private static final String ERROR_CODE = "code";
    private static final String ERROR_MSG = "errorMsg";
    private static final String CALLBACK_MESSAGE = "message";
    private static final String CALLBACK_CODE = "code";
    private static final String CALLBACK_DATA = "data";
    private static final String CALLBACK_ERROR = "error";
    private static final String CALLBACK_RESULT_CODE = "result_code";

    /**
     * Returns null if building the JSON throws. Otherwise the payload carries the data, the
     * request's own code echoed back so the page can match the reply, the server message and
     * result_code.
     */
    public static H5Callback getSDKCallback(HttpResponse httpResponse, H5Request h5Request) {
        H5Callback h5Callback = null;
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a key that is put with a null value, so a JSON-null body leaves no
            // data field in the reply at all.
            if (httpResponse.getData().isJsonNull()){
                jsonObj.put(CALLBACK_DATA, null);
            }   else {
                // The Gson element is re-parsed from its text so that it is nested as a real
                // object or array rather than a quoted string; {"id":3} stays an object.
                Object data = new JSONTokener(httpResponse.getData().toString()).nextValue();
                jsonObj.put(CALLBACK_DATA, data);
            }
            jsonObj.put(CALLBACK_CODE,h5Request.getCode());
            jsonObj.put(CALLBACK_MESSAGE,httpResponse.getMessage());
            jsonObj.put(CALLBACK_RESULT_CODE, httpResponse.getResult_code());
            h5Callback = new H5Callback(h5Request.getData().getProxy(), jsonObj.toString());

        }   catch (JSONException e){
            e.printStackTrace();
        }

        return h5Callback;
    }


}
