/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. The code scanner opens the one plain page, named "scan".
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;

public final class ESSCScanCodeActivity {

    public static void toScanActivity(Activity activity) {
        ESSCMainActivity.start(activity, "scan", null);
    }
}
