/*
 * Runs a face liveness check through the facedetectlib SDK and reports the captured face to a
 * listener. The caller builds Cert with an Activity and a certListener, calls initLivingCert to
 * set up the SDK's auth files, then startLivingCert. That starts the SDK, builds an XSRuleModel
 * with an action sequence, passes it to XSNetworkHelper and, if the returned rules allow it, opens
 * XSDetectFaceActivity. The result comes back as a local broadcast that XSFaceResultReceiver turns
 * into a single succeed or fail call. Progress and alert dialogs are shown on the UI thread and
 * skipped once the Activity is destroyed.
 */
package com.pritator.hlj.register.living_cert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvodor.facedetectlib.XSDetectFaceActivity;
import com.solvodor.facedetectlib.callback.XSRuleDataCallback;
import com.solvodor.facedetectlib.model.XSRuleModel;
import com.solvodor.facedetectlib.util.ImageUtil;
import com.solvodor.facedetectlib.util.XSFaceUtil;
import com.solvodor.facedetectlib.util.XSNetworkHelper;
import com.pritator.hlj.register.R;
import com.pritator.hlj.register.util.RadomUitl;
import com.pritator.hlj.register.widget.dialog.BaseProgressDialog;

import java.util.ArrayList;

public class Cert {

    /**
     * Gets the one outcome of each started check; in this code fail is always passed a null face,
     * and succeed gets only a Bitmap that decoded successfully.
     */
    public interface certListener{
        void fail(String msg , int resultCode, Bitmap face);
        void succeed(Bitmap face);
    }

    /**
     * Registered just before the detection screen opens, which always answers with one broadcast,
     * and unregistered when that result arrives.
     */
    XSFaceResultReceiver receiver = new XSFaceResultReceiver();
    // 标识SDK是否第一次启动
    private static boolean isFirstStart = false;

    /**
     * Holds the dialog currently shown, if any; each new show dismisses the previous one first.
     */
    private BaseProgressDialog progressDialog;

    private Activity mActivity;

    private certListener listener;

    /**
     * e_eye, ud_Head, lr_Head and m_motht are the action codes read by startActivityView, which
     * checks them against 0, 2, 1 and 3 respectively; as int fields they start at 0.
     */
    private int e_eye;
    private String eye;

    private String mouth;

    private String udHead;
    private int ud_Head;
    private String lrHead;
    private int lr_Head;
    private int m_motht;

    // 0:全部动作 1:指定动作 其他:随机顺序
    private int actionWay;

    /**
     * A null listener is tolerated, because every callback checks it before calling.
     */
    public Cert(Activity activity, certListener listener){
        this.mActivity = activity;
        this.listener = listener;
    }

    /**
     * Intent extra keys passed to XSDetectFaceActivity for its title bar text, colour and icons.
     */
    public static String LEFT_BACK_ICON_KEY = "leftBackIcon";
    public static String RIGHT_SOUND_ICON_KEY = "rightSoundOnIcon";
    public static String RIGHT_SOUND_OFF_ICON_KEY = "rightSoundOffIcon";
    public static String TITLE_BAR_TEXT_KEY = "titleBarText";
    public static String TITLE_BAR_BG_COLOR_KEY = "titleBarBGColor";


    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The default spinner is a plain ProgressBar created for the current Activity.
     */
    private void showProgressDialog() {
        showProgressDialog(new ProgressBar(mActivity));
    }

    /**
     * The layout is inflated with no parent, so layout params on its root view are not applied.
     */
    private void showProgressDialog(@LayoutRes int layoutId) {
        showProgressDialog(LayoutInflater.from(mActivity).inflate(layoutId,null));
    }

    /**
     * Safe to call off the UI thread: the dialog is built here but shown through runOnUiThread,
     * and not shown at all if the Activity has been destroyed by then.
     */
    private void showProgressDialog(View contentView) {
        dismissProgressDialog();
        if (mActivity != null) {
            progressDialog = BaseProgressDialog.newInstance(mActivity);
            progressDialog.setContentView(contentView);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!mActivity.isDestroyed()){
                        progressDialog.show();
                    }
                }
            });
        }
    }


    /**
     * Must run before startLivingCert so the auth files are set up before the SDK starts.
     */
    public void initLivingCert(){
        initXSFaceUtil();
    }


    /**
     * Sets the static isFirstStart so the next result broadcast is reported; because the flag is
     * static, every Cert instance shares it.
     */
    public void startLivingCert(){
        isFirstStart = true;
        toXsFaceUtil(mActivity);
    }

    /**
     * Unregistering first means repeated calls leave one registration, rather than delivering each
     * broadcast to the receiver twice.
     */
    private void registerResultReceiver() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mActivity);
        manager.unregisterReceiver(receiver);
        IntentFilter filter = new IntentFilter();
        filter.addAction(XSDetectFaceActivity.RESULT_BROADCAST_ADDR);
        manager.registerReceiver(receiver, filter);
    }




    /**
     * A failed auth-file check shows an alert whose confirm button finishes the Activity; a
     * passing check does nothing.
     */
    private void initXSFaceUtil() {
        XSFaceUtil.setupAuthFiles(mActivity, new XSFaceUtil.XSCommonCallback() {

            @Override
            public void checkDone(boolean passed) {
                if (!passed) {
                    showAlert("授权文件有问题，请联系发行商", mActivity, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mActivity != null) {
                                mActivity.finish();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Only a return of 1 continues to startActivityView; any other value, e.g. -2, stops the flow
     * and appears at the end of the alert text.
     */
    private void toXsFaceUtil(final Activity mActivity) {
        int faceSDKretCode = XSFaceUtil.initFaceSDK();
        if (faceSDKretCode == 1) {
            startActivityView();
        } else {
            dismissProgressDialog();
            showAlert("初始化SDK失败，请联系供应商，错误码为:" + faceSDKretCode, mActivity, null);
        }
    }


    /**
     * The spinner stays up until the rule callback answers, and the detection screen opens only if
     * the returned model's detection is 0.
     */
    private void startActivityView() {
        showProgressDialog();
        XSRuleModel model = new XSRuleModel();
        model.detection = 0;
        model.timeout = 10;
        model.title = "活体识别";
        model.tracking = 1;
        model.draw_point = 1;
        model.threshold = 50;
        model.sound = 1;
        model.animation = 2;
        model.intervaltime = 6;
        // With actionWay 0 the sequence is 0,1,2,3. With 1, a field is added only if it holds its
        // own code, so ud_Head=2, lr_Head=1, e_eye=0 and m_motht=7 gives 2,1,0. Any other
        // actionWay passes the four fields to RadomUitl.genRadomArray and keeps each returned
        // entry that is not -1.
        model.sequence = new ArrayList<Number>();
        if(this.actionWay==0){
            for (int i = 0; i < 4; i++) {
                model.sequence.add(i);
            }
        }
        else if(this.actionWay==1){
            if(ud_Head==2){
                model.sequence.add(ud_Head);
            }
            if(lr_Head==1){
                model.sequence.add(lr_Head);
            }
            if(e_eye==0){
                model.sequence.add(e_eye);
            }
            if(m_motht==3){
                model.sequence.add(m_motht);
            }
        }
        else {
            int [] aryStr=RadomUitl.genRadomArray(new int[]{ud_Head,lr_Head,e_eye,m_motht});
            for (int i = 0; i < aryStr.length ; i++) {
                if(aryStr[i]!=-1){
                    model.sequence.add(aryStr[i]);
                }
            }
        }
        // Stores the model, then reads the rules back through a callback, and only that callback
        // continues the flow.
        XSNetworkHelper.setRuleData(model);
        XSNetworkHelper.getRuleData(new XSRuleDataCallback() {
            @Override
            public void getRuleData(XSRuleModel ruleModel) {
                dismissProgressDialog();
                if (ruleModel != null) {
                    if (ruleModel.detection == 0) {
                        Intent intent = new Intent(mActivity, XSDetectFaceActivity.class);
                        intent.putExtra(Cert.TITLE_BAR_TEXT_KEY, "活体检测");
                        intent.putExtra(Cert.LEFT_BACK_ICON_KEY, R.drawable.back_green);
                        intent.putExtra(Cert.RIGHT_SOUND_OFF_ICON_KEY, R.drawable.ic_voice_close);
                        intent.putExtra(Cert.RIGHT_SOUND_ICON_KEY, R.drawable.ic_voice_open);
                        // Registering before startActivity ensures the receiver is in place before
                        // the detection screen can send its single result broadcast.
                        registerResultReceiver();
                        mActivity.startActivity(intent);
                    } else {
                        showAlert("自动检测活体，无需进入活体检测页面", mActivity, null);
                    }
                } else {
                    // The confirm button only closes the alert.
                    showAlert("获取检测配置信息失败", mActivity, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
            }
        });
    }


    /**
     * Nothing is shown when context is null. The dialog is built on the calling thread but shown
     * on the UI thread, and skipped if the Activity is destroyed; the cancel button has no
     * listener, so it only closes the dialog.
     */
    private void showAlert(String msg, Context context, DialogInterface.OnClickListener onPositiveClickListener) {
        if (context != null) {
            final AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", onPositiveClickListener).setNeutralButton("取消", null).create();
            if (mActivity != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isDestroyed()){
                            alertDialog.show();
                        }
                    }
                });
            }
        }
    }



    /**
     * Reads message and result (-1 when the extra is absent) and unregisters itself, so later
     * broadcasts are ignored. It reports only while isFirstStart is set and clears the flag first,
     * so each start gives at most one listener call.
     */
    private class XSFaceResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("ARouter::", "onReceive()");
            String resultMsg = intent.getStringExtra("message");
            int resultCode = intent.getIntExtra("result", -1);
            Log.e("ARouter::", "消息接收:" + resultMsg + ":" + resultCode);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            if (isFirstStart) {
                isFirstStart = false;
                // Success needs result 0 and face bytes that decode to a Bitmap. Result 0 with
                // bytes that don't decode, or any other code such as -1, becomes fail with the
                // broadcast's message and code and no face.
                if (resultCode == 0) {
                    byte[] faceByte = intent.getByteArrayExtra("face");
                    Bitmap faceBitmap;
                    faceBitmap = ImageUtil.Bytes2Bitmap(faceByte);
                    Log.e("TAG", "-----------------  Bitmap  ------------------");
                    Log.e("TAG", ""+faceBitmap);
                    if (faceBitmap != null) {
                        if (listener != null){
                            listener.succeed(faceBitmap);
                        }
                    } else {
                        if (listener != null){
                            listener.fail(resultMsg, resultCode, null);
                        }
                    }
                }else {
                    if (listener != null){
                        listener.fail(resultMsg, resultCode, null);
                    }
                }
            }
        }
    }

}
