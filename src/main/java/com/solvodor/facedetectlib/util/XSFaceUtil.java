/*
 * Sets up and drives the face SDK: it copies three required files into the AUTH_ROOT folder on
 * external storage, initializes CRFaceV4 from that same folder and records the outcome in
 * Config.isInitSuccess, and builds looping frame animations from drawable resources for a rule
 * step. A version number in shared preferences decides when the folder's files are wiped and
 * copied again.
 */
package com.solvodor.facedetectlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import com.lanmetro.libface.CRFaceV4;
import com.solvodor.facedetectlib.Config;
import com.solvodor.facedetectlib.model.RuleData;

import java.io.File;
import java.io.IOException;

public class XSFaceUtil {

    /**
     * Reports whether setupAuthFiles succeeded; it is called on the calling thread before
     * setupAuthFiles returns.
     */
    public interface XSCommonCallback{
        public void checkDone(boolean isSuccess);
    }

    /**
     * 0 disables animations, 1 picks the _1 frame set and any other value the _2 set; one static
     * value shared by all callers.
     */
    private static int animationType =2;
    public static void  setAnimationType(int type){
        animationType = type;
    }


    public static final  int XS_INIT_SUCCESS = 1;
    /**
     * Returns 1 on success, otherwise whatever state the SDK reports, and updates
     * Config.isInitSuccess either way.
     */
    public static int initFaceSDK(){
        CRFaceV4.getInstance().initSDK(AUTH_ROOT());
        if (CRFaceV4.getInstance().getInitState() == XSFaceUtil.XS_INIT_SUCCESS) {
            Config.isInitSuccess = true;
            return XS_INIT_SUCCESS;
        } else {
            Config.isInitSuccess = false;
            return CRFaceV4.getInstance().getInitState();
        }
    }

    public static String AUTH_ROOT() {//权限文件的根目录，默认为sdcard驱动器
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/solvodor9/";
    }

    /**
     * mkdir creates only the last folder, so images is made only when AUTH_ROOT already exists;
     * the path is returned either way.
     */
    public static String ImagePath() {
        String filename = AUTH_ROOT() + "images/";
        File file = new File(filename);
        if(!file.exists()){
            file.mkdir();
        }
        return filename;
    }

    private final static String curVersion = "129";
    /**
     * True when the stored version is below curVersion, e.g. stored 128 against 129, or when none
     * is stored, since the default 0 compares lower; a null context gives false.
     */
    private static boolean needForceWrite(Context context){
        if(context == null){
            return false;
        }
        SharedPreferences localSharedPreferences = context.getSharedPreferences("xsfaceversion", 0);
        String version = localSharedPreferences.getString("version","0");
        if(version == null){
            return true;
        }
        if(Integer.parseInt(version) < Integer.parseInt(curVersion)){
            return  true;
        }
        return false;
    }

    /**
     * 获取sdk可以使用的权限授权文件的方法
     */
    public static void setupAuthFiles(Context context, XSCommonCallback callback) {
        String auth_root = AUTH_ROOT();
        File file = new File(auth_root);
        boolean create;
        // A newly created folder then gets every file copied; mkdir does not create missing parent
        // folders.
        if (!file.exists()) {
            create = file.mkdir();
            Log.d("FaceUtil:", "result:" + create);
        }else{
            // On a version change each regular file in the folder is deleted so all three are
            // copied fresh; subfolders such as images are kept.
            if(needForceWrite(context)){
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isFile()) {
                            files[i].delete();
                        }
                    }
                }
            }
        }
        String[] authfiles = new String[]{"lanmetro.bin", "lanmetro.lic", "license"};
        try {
            for (String name : authfiles) {
                String dst = auth_root + name;
                // Existing files are kept, so without a version change nothing is copied again.
                if (!XSFileUtil.fileIsExists(dst)) {
                    XSFileUtil.copyBigDataToSD(name, dst,context);
                }
            }
            // The version is stored only after every copy succeeds; an IOException skips this, so
            // the next call treats the folder as stale again. The context must be non-null here.
            SharedPreferences localSharedPreferences = context.getSharedPreferences("xsfaceversion", 0);
            SharedPreferences.Editor localEditor = localSharedPreferences.edit();
            localEditor.putString("version", curVersion);
            localEditor.commit();
            callback.checkDone(true);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            callback.checkDone(false);
            return;
        }
    }

    private static String[] animationPictureNames = new String[]{
            "open",
            "blink",
            "lyaw",
            "ryaw",
            "moutho",
            "mouthc",
            "upitch",
            "dpitch"
    };

    /**
     * ruleData.left picks the animation, or ruleData.right when leftflag is true; both are 1-based
     * into animationPictureNames, and leftflag must be non-null since it is unboxed. With right 2
     * and type 2 the frames are xs_blink1_2 to xs_blink3_2.
     */
    public static AnimationDrawable getAnimationWithData(Resources resource, RuleData ruleData, String name){
        if(animationType == 0){
            return  null;
        }
        int index = ruleData.left - 1;
        if(ruleData.leftflag){
            index = ruleData.right - 1;
        }
        String prefix = animationPictureNames[index];
        String postfix = "_2";
        if(animationType == 1){
            postfix = "_1";
        }
        AnimationDrawable animationDrawable = new AnimationDrawable();
        for(int idx=1;idx<=3;idx++){
            String picname = "xs_" + prefix + idx + postfix;
            // name is the package searched; a missing drawable gives id 0, and getDrawable then
            // throws Resources.NotFoundException.
            int pid = resource.getIdentifier(picname, "drawable", name);
            Drawable drawable = resource.getDrawable(pid);
            // Three frames of 200 ms each, repeating until stopped.
            animationDrawable.addFrame(drawable, 200);
        }
        animationDrawable.setOneShot(false);
        return animationDrawable;
    }
}
