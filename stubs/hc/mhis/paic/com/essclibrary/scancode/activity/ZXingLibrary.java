/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. The scanner's set-up; the stand-in has no scanner to set up.
 */
package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.app.Application;

public final class ZXingLibrary {

    public static void initDisplayOpinion(Application application) {
    }
}
