/*
 * Bridges messages from the web page's JavaScript into the app. The page calls postMessage with a
 * JSON string, and that string's "key" field picks a handler. An HTTP request is parsed into an
 * H5Request and, when its method is GET, handed to the H5ViewModel. A toast request is parsed into
 * an H5ToastRequest, and its text goes to the same view model. Any other key is ignored, and the
 * parsing helpers return null when org.json cannot parse the text.
 */
package com.elsatix.carunion.web.js;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elsatix.carunion.bean.js.H5Request;
import com.elsatix.carunion.bean.js.H5ToastRequest;
import com.elsatix.carunion.web.H5ViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定义与js交互的类
 *
 */
public class JavaScriptObject {

    private final static String TAG = "JSObject";
    public static final String SDK_KEY = "key";
    public static final String SDK_BLE_GET_DATA = "BLEGetData";
    public static final String SDK_CALLBACK = "SDKCallback";
    public static final String JSON_PROOERTY = "property";
    private static final String METHODE_DEVICE_INFO = "getDeviceInfo";
    private static final String METHODE_TYPE = "type";
    private static final String METHODE_TYPE_GET_SHARE_CODE = "0004"; //获取当前用户分享码
    private static final String METHODE_TYPE_GOODS_ID = "0002";
    private static final String METHODE_TYPE_HTTP = "0001";
    private static final String METHODE_TYPE_SHARE = "0003";
    private static final String METHODE_TYPE_TOAST = "0005";
    private static final String METHODE_TYPE_GET = "GET";
    private static final String METHODE_WEBVIEW_COLOR = "setStatusBarColor";
    private static final String METHODE_DATA = "data";
    private static final String BACKGROUND_COLOR = "background_color";
    private final WebView webView;
    private Context mContext;
    private H5ViewModel h5ViewModel;
    private Handler mHandler;

    /**
     * Stores the context, web view and view model; the callback is not passed in here and must be
     * set separately.
     */
    public JavaScriptObject(Context context, WebView webView, H5ViewModel h5ViewModel) {
        this.mContext = context;
        this.h5ViewModel = h5ViewModel;
        this.webView = webView;
    }


    private HashMap<String, String> h5Storage = new HashMap<>();
    private static final String METHODE_SAVE_STORAGE = "saveStorage";
    private static final String METHODE_GET_STORAGE = "getStorage";
    private static final String METHODE_REMOVE_STORAGE = "removeStorage";
    private static final String METHODE_CLEAR_STORAGE = "clearStorage";
    private static final String METHODE_CONTROL_DEVICE = "controlDevice";
    private static final String METHODE_POP_VIEW = "popView";
    private static final String METHODE_PICK_VIEW = "showPickView";
    private static final String METHODE_SPECIAL_TAG = "specialTagMethode";

    /**
     * Stays null until setOnJavaScriptCallback is called.
     */
    private OnJavaScriptCallback javaScriptCallback;

    public void setOnJavaScriptCallback(OnJavaScriptCallback callback) {
        this.javaScriptCallback = callback;
    }

    @JavascriptInterface
    public void postMessage(String optionStr) {

        // A null message from the page is dropped before any parsing or dispatch.
        if (optionStr == null) {
            return;
        }
        // Gson parses the text once only to read the routing key; each branch then re-parses the
        // same string with org.json to build its typed request, so a message whose key equals
        // METHODE_TYPE_TOAST takes the toast branch.
        JsonObject jsonObject = new Gson().fromJson(optionStr, JsonObject.class);
        String codeType = jsonObject.get("key").getAsString();
        H5Request h5Request;
        H5ToastRequest h5ToastRequest;
        switch (codeType) {
            case METHODE_TYPE_HTTP: //http请求
                h5Request = prasetoJson(optionStr);
                praseHttpRequest(h5Request);

                break;

            case METHODE_TYPE_TOAST:
                h5ToastRequest = prasetoToastJson(optionStr);
                h5ViewModel.sendToastRequest(h5ToastRequest.getData());
                break;

            // Keys other than the HTTP and toast codes reach no handler and nothing is sent back
            // to the page.
            default:
                break;

        }
    }


    /**
     * Routes by the request's method string; only an exact, case-sensitive "GET" reaches the view
     * model, and any other method is dropped with no reply.
     */
    private void praseHttpRequest(H5Request h5Request) {
        String method = h5Request.getData().getMethod();
        switch (method) {
            case METHODE_TYPE_GET:
                h5ViewModel.sendGetRequest(h5Request);
                break;
        }
    }


    /**
     * Builds an H5Request from the raw message: code and key from the top level, then method,
     * proxy and url from the nested data object. optString yields an empty string for missing
     * fields, so absent values arrive as "" rather than null.
     */
    private H5Request prasetoJson(String optionStr) {
        H5Request h5Requst = null;
        try {
            JSONObject jsonObject = new JSONObject(optionStr);
            JSONObject json = jsonObject.optJSONObject("data");
            h5Requst = new H5Request();
            H5Request.DataBean dataBean = new H5Request.DataBean();

            h5Requst.setCode(jsonObject.optString("code"));
            h5Requst.setKey(jsonObject.optString("key"));
            dataBean.setMethod(json.optString("method"));
            dataBean.setProxy(json.optString("proxy"));
            dataBean.setUrl(json.optString("url"));
            h5Requst.setData(dataBean);

            // The optional path object is copied key by key into a plain map, so
            // {"path":{"page":2,"q":"car"}} gives {page=2, q=car}; with no path the map stays
            // empty rather than null.
            JSONObject pathJsonObject = json.optJSONObject("path");

            Map<String, Object> pathMap = new HashMap();

            if (pathJsonObject !=null){
                Iterator<String> iterator = pathJsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = pathJsonObject.get(key);
                    pathMap.put(key, value);
                }
            }

            h5Requst.getData().setPath(pathMap);
        } catch (JSONException e) {
            e.printStackTrace();
            // A message that org.json rejects yields null instead of a partly filled request.
            h5Requst = null;
        }
        return h5Requst;
    }

    /**
     * Reads data with optString, so a text toast passes through unchanged and a missing data field
     * becomes an empty string; returns null if org.json cannot parse the message.
     */
    private H5ToastRequest prasetoToastJson(String optionStr) {
        H5ToastRequest h5ToastRequest = null;
        try {
            JSONObject jsonObject = new JSONObject(optionStr);
            String data = jsonObject.optString("data");
            h5ToastRequest = new H5ToastRequest();
            h5ToastRequest.setCode(jsonObject.optString("code"));
            h5ToastRequest.setKey(jsonObject.optString("key"));
            h5ToastRequest.setData(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return h5ToastRequest;
    }

    /**
     * Host-side actions the page can trigger; same-named overloads are told apart only by their
     * argument types, and an implementer must supply every one.
     */
    public interface OnJavaScriptCallback {
        public void doJavaScriptCallback(String text);

        public void doJavaScriptCallback(String text, String data);

        public void doStartActivityForResult();

        void doJavaUIThread();

        void goBack();

        void doJavaUIThread(List list);

        void doJavaUIThread(String tag);

        void showToast(String toastTag);

        void setTintBarColor(String tag);


    }
}
