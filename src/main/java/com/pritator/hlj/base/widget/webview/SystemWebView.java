/*
 * Holds one platform WebView, made in the constructor, and passes each IWebView call on to it.
 * Every method checks the field first, because release destroys the view and sets it to null.
 * After that the other calls do nothing, and canGoBack and getWebView answer false and null.
 * setParam installs a plain WebViewClient, so a caller's own client must be set after it.
 */
package com.pritator.hlj.base.widget.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritator.hlj.base.utils.ServerSetting;

/**
 * IWebView over the platform android.webkit.WebView.
 */
public class SystemWebView implements IWebView {

    private WebView webView;

    public SystemWebView(Context context) {
        webView = new WebView(context);
    }

    @Override
    public void setParam() {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a wide viewport and overview mode, a page laid out for a wider screen opens zoomed
        // out to the view's width. Pinch zoom stays on while the on-screen zoom buttons stay
        // hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // This replaces any client set before; a setWebViewClient call made afterwards wins.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void setGeolocationParam() {
        if (webView == null) {
            return;
        }
        webView.getSettings().setGeolocationEnabled(true);
        // The view's context is read once here; the prompt below needs an Activity to show its
        // dialog on.
        final Context context = webView.getContext();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Without a live Activity the request is refused at once, so the page is not left
                // waiting for an answer.
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    callback.invoke(origin, false, false);
                    return;
                }
                // The dialog can't be cancelled, so the callback is answered once, by one of its
                // two buttons. Passing false as the third argument means the answer isn't kept,
                // and the next request asks again.
                new AlertDialog.Builder(context)
                        .setMessage(origin + " 请求获取您的位置信息，是否允许？")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    @Override
    public void setBlockNetworkImage(boolean block) {
        if (webView != null) {
            webView.getSettings().setBlockNetworkImage(block);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        // A null url is ignored. A prefix of "http" also covers https and goes through
        // ServerSetting.resolve; any other url, such as a file one, loads unchanged.
        if (webView != null && url != null) {
            // The backend's pages go to the server that ServerSetting names.
            webView.loadUrl(url.startsWith("http") ? ServerSetting.resolve(url) : url);
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (webView != null) {
            // The base and history URLs are null, and null data loads as an empty page.
            webView.loadDataWithBaseURL(null, data == null ? "" : data, mimeType, encoding, null);
        }
    }

    @Override
    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    @Override
    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void release() {
        if (webView == null) {
            return;
        }
        // The view is taken out of its container first, then stopped, emptied and destroyed. The
        // field is cleared last, so later calls skip it.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }
}
