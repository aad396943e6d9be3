package com.pritator.hlj.base.widget.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view the screens embed, behind an interface so the engine can change.
 */
public interface IWebView {

    /**
     * Applies the common settings: JavaScript, DOM storage, zoom and fitting the page to the width.
     */
    void setParam();

    /**
     * Lets pages ask for the device location.
     */
    void setGeolocationParam();

    void setBlockNetworkImage(boolean block);

    void setWebViewClient(WebViewClient client);

    /**
     * The view to add to a container, or null once released.
     */
    WebView getWebView();

    void loadUrl(String url);

    void loadData(String data, String mimeType, String encoding);

    boolean canGoBack();

    void goBack();

    /**
     * Detaches and destroys the view; afterwards the other calls do nothing.
     */
    void release();
}
