/*
 * Holds process-wide SDK state and launches its screens. init builds a single instance, and its
 * constructor sets up the HTTP client, Biap with the appid, and the scanner display, then posts
 * the public key and runs the version check. Each launcher (startSdk, startPaFace, startScanCode)
 * first asks Biap for its version flag; when it is false, the launcher only shows an upgrade toast
 * on the main thread. The face and scan launchers request camera and storage permissions on API 23
 * and above before they open their activity. The static face frames and the destroy map are shared
 * by all callers in the process, and closeSDK finishes the activities stored in that map.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.esscpermission.Action;
import com.esscpermission.AndPermission;
import com.esscpermission.runtime.Permission;
import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.ai.request.biap.Biap;
import com.pingan.ai.request.biap.bean.CheckPhotoBean;
import com.pingan.ai.request.biap.net.LogUtils;
import com.pingan.ai.request.biap.net.OkHttpUtils;

import hc.mhis.paic.com.essclibrary.activity.ESSCFaceDetectActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.scancode.activity.ZXingLibrary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EsscSDK {
    /**
     * Static slots for face-detection frames. Each slot has its own setter and getter and keeps
     * the last stored frame until a setter replaces it.
     */
    public static PaFaceDetectFrame faceInfo = null;
    public static PaFaceDetectFrame mouthFaceInfo = null;
    public static PaFaceDetectFrame eyeFaceInfo = null;
    public static PaFaceDetectFrame headFaceInfo = null;
    public static PaFaceDetectFrame leftHeadFaceInfo = null;
    public static PaFaceDetectFrame rightHeadFaceInfo = null;

    //设置安家APP的标题栏颜色
    public String mTitleColor = "#666F78";
    /**
     * Has no default, so getBackIconColor returns null until setBackIconColor is called, unlike
     * the title and text colors.
     */
    public String mBackIconColor;
    public String mTextColor = "#ffffffff";
    /**
     * Defaults to true. Only the two-argument setTitleColor changes it, and getStateLight reads it
     * back.
     */
    public boolean isStateLigth=true;

    public void setmPayCallBack(PayCallBack mPayCallBack) {
        this.mPayCallBack = mPayCallBack;
    }

    /**
     * When this is non-null, pullCashierDesk hands the full pay URL to it instead of opening the
     * built-in screen.
     */
    public PayCallBack mPayCallBack;

    public Application application;
    /**
     * Only init assigns this, so getInstance returns null before init runs and instance methods
     * cannot be reached until then.
     */
    public static EsscSDK instance;
    /**
     * Passed to Biap's version check in the constructor.
     */
    public String mVersionCode = "1.0.2";
    /**
     * Keyed by name, so registering a second activity under an existing name replaces the first
     * one. No method here removes entries.
     */
    public static Map<String, Activity> destoryMap = new HashMap<>();

    /**
     * Keeps the application context rather than an activity, so showShortToast works regardless of
     * any activity's lifetime.
     */
    public EsscSDK(Application application, String appid) {
        this.application = application;
        OkHttpUtils.init();
        Biap.getInstance().setConfig(appid);
        ZXingLibrary.initDisplayOpinion(application);
        Biap.getInstance().postPublicKey();
        Biap.getInstance().checkVersionCode(mVersionCode);
        LogUtils.DEBUG = false;
    }

    public void showShortToast(String message) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 初始化
     */
    public synchronized static void init(Application application, String appid) {
        // Once an instance exists, later calls are no-ops even with a different appid, so the
        // first configuration stays for the life of the process.
        if (instance == null) {
            synchronized (EsscSDK.class) {
                if (instance == null)
                    instance = new EsscSDK(application, appid);
            }
        }
    }

    /**
     * The activity is finished when closeSDK or destoryActivity runs.
     */
    public static void addDestoryActivity(AppCompatActivity activity, String destoryActivityName) {
        destoryMap.put(destoryActivityName, activity);
    }


    /**
     * 调用单例
     *
     * @return 单例
     */
    public static EsscSDK getInstance() {
        return instance;
    }

    public static void setAceFaceInfo(PaFaceDetectFrame paFaceDetectFrame) {
        faceInfo = paFaceDetectFrame;
    }


    public static PaFaceDetectFrame getAceFaceInfo() {
        return faceInfo;
    }


    public static PaFaceDetectFrame getMouthAceFaceInfo() {
        return mouthFaceInfo;
    }

    public static void setAceMouthFaceInfo(PaFaceDetectFrame mouthFaceInfo) {
        EsscSDK.mouthFaceInfo = mouthFaceInfo;
    }

    public static PaFaceDetectFrame getAceEyeFaceInfo() {
        return eyeFaceInfo;
    }

    public static void setAceEyeFaceInfo(PaFaceDetectFrame eyeFaceInfo) {
        EsscSDK.eyeFaceInfo = eyeFaceInfo;
    }

    public static PaFaceDetectFrame getHeadAceFaceInfo() {
        return headFaceInfo;
    }

    public static void setAceHeadFaceInfo(PaFaceDetectFrame headFaceInfo) {
        EsscSDK.headFaceInfo = headFaceInfo;
    }

    public static PaFaceDetectFrame getAceLeftHeadInfo() {
        return leftHeadFaceInfo;
    }

    public static void setAceLeftHeadInfo(PaFaceDetectFrame leftHeadFaceInfo) {
        EsscSDK.leftHeadFaceInfo = leftHeadFaceInfo;
    }

    public static PaFaceDetectFrame getAceRightHeadInfo() {
        return rightHeadFaceInfo;
    }

    public static void setAceRightHeadInfo(PaFaceDetectFrame rightHeadFaceInfo) {
        EsscSDK.rightHeadFaceInfo = rightHeadFaceInfo;
    }

    public void closeSDK() {
        destoryActivity();
    }


    /**
     * Calls finish on every non-null stored activity and does nothing when the map is empty. The
     * map is not cleared, so a second call finishes the same activities again.
     */
    public void destoryActivity() {
        Set<String> set = destoryMap.keySet();
        if (set.size()>0){
            for (String key : set) {
                if (destoryMap.get(key)!=null){
                    destoryMap.get(key).finish();
                }
            }
        }
    }


    /**
     * 设置标题颜色。
     *
     * @param titleColor 上个支付页面标题颜色
     */
    public void setTitleColor(String titleColor) {
        mTitleColor = titleColor;
    }

    /**
     * 设置标题颜色。
     *
     * @param titleColor 上个支付页面标题颜色
     * @param isLigth 是否是高亮的
     */
    public void setTitleColor(String titleColor,boolean isLigth) {
        mTitleColor = titleColor;
        isStateLigth = isLigth;
    }


    /**
     * 设置标题文字颜色。
     *
     * @param textColor 上个支付页面标题文字颜色
     */
    public void setTextColor(String textColor) {
        mTextColor = textColor;
    }

    /**
     * 设置标题返回按钮颜色。
     *
     * @param backIconColor 上个支付页面标题返回按钮颜色
     */
    public void setBackIconColor(String backIconColor) {
        mBackIconColor = backIconColor;
    }

    public String getTextColor() {
        return mTextColor;
    }

    public String getBackIconColor() {
        return mBackIconColor;
    }

    public String getTitleColor() {
        return mTitleColor;
    }

    public boolean getStateLight(){
        return isStateLigth;
    }


    /**
     * APPID接入安家配置
     *
     * @param context 活动上下文
     * @param payUrl  要传给安家的付款url
     */
    public void pullCashierDesk(final Context context, String payUrl, final ESSCCallBack callBack) {
        // The pay URL is built as Biap's pay URL plus "?" plus payUrl. For example, "a=1" becomes
        // Biap's pay URL followed by "?a=1", so payUrl must be a bare query string with no leading
        // "?".
        if (mPayCallBack!=null){
            mPayCallBack.onpulldesk(Biap.getInstance().getPayUrl() + "?" + payUrl);
        }else{
            startSdk(context,Biap.getInstance().getPayUrl() + "?" + payUrl,callBack);
        }
    }


    /**
     * APPID接入安家配置
     *
     * @param context 活动上下文
     */
    public void startSdk(final Context context, String activityUrl, final ESSCCallBack callBack) {
        // When the flag is false, the callback is never invoked, and the caller sees only the
        // toast.
        if (Biap.getInstance().getVersionFlag()) {
            ESSCMainActivity.start(context,activityUrl,callBack);
        } else {
            // The toast must be shown on the main looper thread, so a call from any other thread
            // posts it there instead.
            boolean isMain = isMainThread();
            if (isMain) {
                showShortToast("请升级SDK");
            } else {
                // The app calls this from its signing request's worker thread: the toast goes to
                // the main thread, and this call returns.
                new Handler(Looper.getMainLooper()).post(() -> showShortToast("请升级SDK"));
            }
        }
    }

    public void startPaFace(final Activity activity, final CheckPhotoBean checkPhotoBean, final PingAnFaceLitener litener) {
        if (Biap.getInstance().getVersionFlag()) {
            // Both permission groups are requested together, and face detection opens only once
            // they are granted.
            requestPer(activity,checkPhotoBean,litener,Permission.Group.CAMERA,Permission.Group.STORAGE);
        } else {
            boolean isMain = isMainThread();
            if (isMain) {
                showShortToast("请升级SDK");
            } else {
                new Handler(Looper.getMainLooper()).post(() -> showShortToast("请升级SDK"));
            }
        }
    }

    /**
     * Each vararg element is a String[] permission group, forwarded as-is to AndPermission.
     */
    private void requestPer(final Activity context, final CheckPhotoBean checkPhotoBean, final PingAnFaceLitener pingAnFaceLitener,final String[]... per ){
        // Below API 23, runtime permission requests are not used, so the activity is opened
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(context).runtime().permission(per).onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    ESSCFaceDetectActivity.toNextActivity(context, checkPhotoBean, pingAnFaceLitener);
                }
            }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(@NonNull List<String> data) {
                    // On denial only a toast is shown, and the face listener receives no call.
                    showShortToast("请先赋予权限");
                }
            }).start();
        }else{
            ESSCFaceDetectActivity.toNextActivity(context, checkPhotoBean, pingAnFaceLitener);
        }
    }

    public void startScanCode(final Activity activity) {
        if (Biap.getInstance().getVersionFlag()) {
            requestScanPer(activity,Permission.Group.CAMERA,Permission.Group.STORAGE);
        } else {
            boolean isMain = isMainThread();
            if (isMain) {
                showShortToast("请升级SDK");
            } else {
                new Handler(Looper.getMainLooper()).post(() -> showShortToast("请升级SDK"));
            }
        }
    }

    /**
     * Follows the same flow as requestPer, but a grant opens the scan screen and there is no
     * listener to notify.
     */
    private void requestScanPer(final Activity context,final String[] ...per){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(context).runtime().permission(per).onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    ESSCScanCodeActivity.toScanActivity(context);
                }
            }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(@NonNull List<String> data) {
                    showShortToast("请先赋予权限");
                }
            }).start();
        }else{
            ESSCScanCodeActivity.toScanActivity(context);
        }
    }


    /**
     * 是否是主线程
     *
     * @return true 主线程
     */
    public boolean isMainThread() {
        // Compares threads rather than loopers, so it returns true only on the thread that owns
        // the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

}
