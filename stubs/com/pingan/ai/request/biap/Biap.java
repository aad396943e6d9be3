/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. Biap names the SDK's pages and its signing address; the signing goes to the
 * backend stand-in through the server setting (ServerSetting), the pages are the one plain
 * screen ESSCMainActivity.
 */
package com.pingan.ai.request.biap;

import com.pritator.hlj.base.utils.ServerSetting;

public final class Biap {

    private static final Biap INSTANCE = new Biap();

    private String appId;
    private boolean versionFlag;

    public static Biap getInstance() {
        return INSTANCE;
    }

    public void setConfig(String appId) {
        this.appId = appId;
    }

    /** The key exchange of the real service; the stand-in signs in plain JSON and needs none. */
    public void postPublicKey() {
    }

    /** The stand-in serves every SDK version, so the pages may open. */
    public void checkVersionCode(String versionCode) {
        versionFlag = versionCode != null;
    }

    public boolean getVersionFlag() {
        return versionFlag;
    }

    private static String page(String name) {
        return ServerSetting.server() + "/essc/" + name;
    }

    /** Where the app's signing request goes; its reply's "result" is the query of a page's URL. */
    public String getSignUrl() {
        return page("sign");
    }

    public String getIndexUrl() {
        return page("index");
    }

    public String getQr() {
        return page("qr");
    }

    public String getQrCode() {
        return page("qrCode");
    }

    public String getPayCodeUrl() {
        return page("payCode");
    }

    public String getLogoutValidatePwd() {
        return page("logoutValidatePwd");
    }

    public String getPayUrl() {
        return page("pay");
    }
}
