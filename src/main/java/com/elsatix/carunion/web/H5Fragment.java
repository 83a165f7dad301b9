/*
 * Hosts a WebView that shows either an ad page or the bundled check-in page, chosen by the
 * activity's intent action, and links it to native code. afterCreate runs in order: readIntent
 * sets url and title, initWebview configures the view, adds the JavaScript bridge only for the
 * bundled page or pages on the backend's origin and loads url, and later steps attach the back
 * button, toast and callback observers. Results from the shared H5ViewModel come back as
 * H5Callback events, which are turned into javascript: calls to the function the page named.
 */
package com.elsatix.carunion.web;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.js.H5Callback;
import com.elsatix.carunion.data.remote.RemoteDataSource;
import com.elsatix.carunion.databinding.H5FragBinding;
import com.elsatix.carunion.main.home.HomeFragment;
import com.elsatix.carunion.web.js.JavaScriptObject;

import org.json.JSONObject;

public class H5Fragment extends BaseDataBindingFragment<H5FragBinding, H5ViewModel> {

    /**
     * Holds HomeFragment's simple name, not this class's.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();


    private WebView webView;
    private String url;
    private JavaScriptObject javaScriptObject;

    public static final String H5_URL = "h5_url";
    public static final String H5_TITLE = "h5_title";

    public static final String ACTION_AD = "action_ad";
    public static final String ACTION_SIGN = "action_sign";
    private static final String SIGN_URL = "file:///android_asset/html/calendar.android.html";

    public static H5Fragment newInstance() {
        H5Fragment fragment = new H5Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected H5ViewModel getViewModel() {
        // The view model comes from the host activity, so this fragment and the JavaScript bridge
        // built in initWebview share one instance.
        return H5Activity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // readIntent must run first, because initWebview reads url both to decide on the bridge
        // and to load the page.
        readIntent();
        initWebview();
        setBackButton();
        registerToast();
        setupH5CallbackAction();
    }

    private void readIntent() {
        Intent intent = getActivity().getIntent();
        String action = intent.getAction();
        // Any action other than these two leaves url null, and initWebview then finishes the
        // activity instead of loading.
        if (action.equals(ACTION_AD)) {
            url = intent.getExtras().getString(H5_URL);
            String title = intent.getExtras().getString(H5_TITLE);
            if (title != null) {
                setTitle(title);
            }
        } else if (action.equals(ACTION_SIGN)) {
            url = SIGN_URL;
            setTitle(getResources().getString(R.string.title_sign));
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebview() {
        webView = mViewDataBinding.wbH5;
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);        // Enable and setup web storage
        webView.getSettings().setDatabaseEnabled(true);          // Enable database storage API
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);        // Enable JavaScript
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);          // Enable window.open()
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17 on, pages loaded from file URLs may not reach content of other origins.
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, http resources are never loaded inside https pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // A fully transparent background lets the layout behind show until the page paints.
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0));

        // Register class which will be accessed by JavaScript: only the app's own pages get it,
        // the check-in page in its assets and the pages its backend serves
        javaScriptObject = new JavaScriptObject(getContext(), webView, mViewModel);
        // The bridge is added before loadUrl so it exists for the first page; the origin test runs
        // once, on the starting url, not on later navigations.
        if (url != null && (url.equals(SIGN_URL) || isBackendPage(Uri.parse(url)))) {
            webView.addJavascriptInterface(javaScriptObject, "CarUnion");
        }
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The waiting dialog is hidden when a load reports full progress.
                if (newProgress == 100) {
                    hideWaitingDialog();
                }
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        } else {
            getActivity().finish();
        }
    }

    private static boolean isBackendPage(Uri page) {
        Uri backend = Uri.parse(RemoteDataSource.getBaseUrl());
        return backend.getScheme().equals(page.getScheme()) && backend.getHost().equals(page.getHost())
                && backend.getPort() == page.getPort();
    }

    private void setupH5CallbackAction() {
        // Each callback becomes a call such as method onData with data abc"d giving
        // javascript:onData("abc\"d"), so the page always receives one string argument.
        mViewModel.getH5CallbackEvent().observe(this, new Observer<H5Callback>() {
            @Override
            public void onChanged(@Nullable H5Callback data) {
                // Quote the data as a JS string literal so quotes in it cannot break out of the call
                webView.loadUrl("javascript:" + data.getCallbackMethod() + "("
                        + JSONObject.quote(String.valueOf(data.getData())) + ")");
            }
        });
    }
}
