/*
 * Stand-in for the electronic social-security card SDK (hc.mhis.paic.com.essclibrary, com.pingan.ai,
 * com.esscpermission), a sign-in and identity service that cannot be had here. Only the members
 * EsscSDK and the app call. The face check opens the one plain page, named "face".
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;

import com.pingan.ai.request.biap.bean.CheckPhotoBean;

import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;

public final class ESSCFaceDetectActivity {

    public static void toNextActivity(Activity activity, CheckPhotoBean bean, PingAnFaceLitener listener) {
        ESSCMainActivity.start(activity, "face", null);
    }
}
