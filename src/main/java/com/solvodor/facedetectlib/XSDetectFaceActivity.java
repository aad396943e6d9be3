/*
 * Runs a camera liveness check. Each preview frame from CameraSurfaceView arrives in get, which
 * moves to the UI thread and draws the face box. The first valid face starts a sequence of action
 * steps built from the rule model. customCheck and checkFaceStatusWithData test the current step
 * against each frame, and checkLeftRule and checkRightRule move it through its two halves, sharing
 * currentIndex, lastTimeInterval and the per-rule flags. Along the way one frame with all three
 * head values near zero is kept as the result image. Success, timeout, cancel and repeated loss of
 * the face all end in gotoHomeActivity, which broadcasts the result, returns it and finishes.
 */
package com.solvodor.facedetectlib;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvodor.facedetectlib.camera.CameraInterface;
import com.solvodor.facedetectlib.camera.CameraSurfaceView;
import com.solvodor.facedetectlib.model.FrameFaces;
import com.solvodor.facedetectlib.model.RuleData;
import com.solvodor.facedetectlib.model.XSRuleModel;
import com.solvodor.facedetectlib.util.ImageUtil;
import com.solvodor.facedetectlib.util.XSFaceDetectUtil;
import com.solvodor.facedetectlib.util.XSFaceUtil;
import com.solvodor.facedetectlib.util.XSNetworkHelper;
import com.solvodor.facedetectlib.util.XSSoundHelper;
import com.solvodor.facedetectlib.view.FaceImageView;
import com.solvodor.facedetectlib.view.XSActivity;
import com.solvodor.facedetectlib.view.XSTitleBar;

import java.util.ArrayList;

public class XSDetectFaceActivity extends XSActivity implements CameraSurfaceView.FaceCatcherCallBack {
    private static String TAG = "XSDetectFaceActivity";
    /**
     * Action string used both for the local broadcast and for the result intent built in
     * gotoHomeActivity.
     */
    public static String RESULT_BROADCAST_ADDR = "com.solvodor.action.actioncheckbroadcast";
    private CameraSurfaceView surfaceView;
    private FaceImageView faceImageView;
    private ImageView animationImageView;
    /**
     * Seconds. Each half of a step must run at least this long before a success counts, and prompt
     * sounds are replayed after it. The rule model's intervaltime replaces the default of 3.
     */
    private int DEFAULT_THREDHOLD = 3;
    private boolean soundIsOn = true;
    private ImageView soundImageView;
    private ImageView backHomeView;
    private TextView animationTipView;
    /**
     * Stays false until the first frame with a valid face. Until then frames only update the
     * prompt text, and no step or timer runs.
     */
    private boolean isStarted = false;
    private TextView timerTextView;
    /**
     * Values set in this class: 0 on success, -1 on user cancel, -400 on step timeout, -996 after
     * the face left the view too many times.
     */
    private int mResultCode = 0;
    /**
     * Invalid frames counted since the last valid one while detection runs. Compared with
     * OUT_CAMERA_THRESHOLD.
     */
    private int outOfCameraFrames = 0;
    private int outOfCameraTimes = 0;
    /**
     * Becomes true on each valid frame and false when an absence is counted. This makes one
     * stretch without a face count only once toward outOfCameraTimes.
     */
    private boolean backCameraAgain = false;
    private final int OUT_CAMERA_THRESHOLD = 10;
    private final int STOP_CHECK_THRESHOLD = 10;
    private Bitmap mResultBitmap = null;
    private boolean isUserDefineTitleBar = false;
    private int soundOnId = -1;
    private int soundOffId = -1;
    private ArrayList<RuleData> allTipsArray;
    private ArrayList<ImageView> allStepViews;
    /**
     * Index into allTipsArray of the step being checked. It equals the list size once all steps
     * passed, and is -1 after the activity has finished a run, which stops customCheck.
     */
    private int currentIndex;
    private View soundView;
    /**
     * Start time in milliseconds of the current half-step. It is reset when a step starts and
     * after each accepted half, so timeouts and thresholds count from there.
     */
    private long lastTimeInterval;
    /**
     * Guards captureMidlePicture so only one frame is kept. It is set before the frame is checked
     * and released on every path that does not produce a bitmap.
     */
    private boolean isCapturedMidle = false;

    public static String LEFT_BACK_ICON_KEY = "leftBackIcon";
    public static String TITLE_BAR_TEXT_KEY = "titleBarText";
    public static String TITLE_BAR_BG_COLOR_KEY = "titleBarBGColor";
    public static String RIGHT_SOUND_ON_ICON_KEY = "rightSoundOnIcon";
    public static String RIGHT_SOUND_OFF_ICON_KEY = "rightSoundOffIcon";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.landmark);
        setImmersiveStatusBar(true);

        // The configuration runs before the views are built, because initTitleView reads
        // XSSoundHelper.getSoundOn, which initDetectConfiguration sets.
        XSRuleModel model = XSNetworkHelper.getRuleData();
        initDetectConfiguration(model);
        allStepViews = new ArrayList<>();
        isStarted = false;
        iniView(model);
    }

    private void initDetectConfiguration(XSRuleModel model) {
        if (model != null) {
            //检测间隔
            DEFAULT_THREDHOLD = model.intervaltime;

            //播放声音
            soundIsOn = model.sound != 0;
            XSSoundHelper.setSoundOn(soundIsOn);
            XSSoundHelper.setSoundType(model.sound);

            //动画
            XSFaceUtil.setAnimationType(model.animation);

            //初始化规则
            ArrayList<RuleData> allRuleTips = XSNetworkHelper.getTestData();
            allTipsArray = new ArrayList<>();
            // Each sequence entry selects a rule by position, and the shared threshold, timeout
            // and cleared replay flags are written into it. For example, sequence [2, 0] with a
            // 10-second timeout gives two steps, rule 2 then rule 0, each with second = 10.
            for (Number itemIndex : model.sequence) {
                int currentIndex = itemIndex.intValue();
                if (currentIndex >= 0 && currentIndex < allRuleTips.size()) {
                    RuleData item = allRuleTips.get(currentIndex);
                    item.dthreshold = model.threshold;
                    item.second = model.timeout;
                    item.leftTwice = false;
                    item.rightTwice = false;
                    allTipsArray.add(item);
                } else {
                    Log.e(TAG, "获取的规则有误，规则顺序不符合规范！");
                    // Stops at the first out-of-range index. Entries added before it stay in
                    // allTipsArray, and later entries are skipped.
                    return;

                }
            }
        } else {
            Log.e(TAG, "没有配置文件!使用缺省配置");
            // An empty list makes startFaceDetection fail as soon as the first face is seen.
            allTipsArray = new ArrayList<>();
        }
    }


    /**
     * Flips the sound setting, then shows the matching icon and tells XSSoundHelper.
     */
    private void updateSoundStatus() {
        soundIsOn = !soundIsOn;

        Resources res = getResources();
        if (soundIsOn) {
            if (isUserDefineTitleBar) {
                // getClass is compared for exactness, so a view whose class is a subclass of
                // ImageView keeps its old icon. XSSoundHelper is still updated.
                if (soundView.getClass() == ImageView.class) {
                    Bitmap soundBitmap = android.graphics.BitmapFactory.decodeResource(res, this.soundOnId);
                    ((ImageView) soundView).setImageBitmap(soundBitmap);
                }
            } else {
                Bitmap soundBitmap = android.graphics.BitmapFactory.decodeResource(res, R.drawable.xs_face_sound_on_icon);
                soundImageView.setImageBitmap(soundBitmap);
            }
            XSSoundHelper.setSoundOn(true);

        } else {
            if (isUserDefineTitleBar) {
                if (soundView.getClass() == ImageView.class) {
                    Bitmap soundBitmap = android.graphics.BitmapFactory.decodeResource(res, this.soundOffId);
                    ((ImageView) soundView).setImageBitmap(soundBitmap);
                }
            } else {
                Bitmap soundBitmap = android.graphics.BitmapFactory.decodeResource(res, R.drawable.xs_face_sound_off_icon);
                soundImageView.setImageBitmap(soundBitmap);
            }
            XSSoundHelper.setSoundOn(false);
        }
    }

    private void iniView(XSRuleModel model) {
        surfaceView = (CameraSurfaceView) findViewById(R.id.xsfacecamera_view);
        faceImageView = (FaceImageView) findViewById(R.id.xsfacedetectview);
        TextView titleText = (TextView) findViewById(R.id.xs_title_textView);
        titleText.setText("星河活体识别Demo");
        animationTipView = (TextView) findViewById(R.id.tvXSFaceAnimationTip);
        animationImageView = (ImageView) findViewById(R.id.xsImageFaceAnimation);
        timerTextView = (TextView) findViewById(R.id.tvXSFaceAnimationTimer);
        surfaceView.setFaceCatcher(this);
        Intent intent = getIntent();
        // The custom title bar is used if any one of back icon, title text or background colour is
        // passed, or if both sound icons are. A single sound icon alone does not switch it on.
        if (intent != null && (intent.hasExtra(LEFT_BACK_ICON_KEY)
                || intent.hasExtra(TITLE_BAR_TEXT_KEY)
                || intent.hasExtra(TITLE_BAR_BG_COLOR_KEY)
                || (intent.hasExtra(RIGHT_SOUND_ON_ICON_KEY)
                && intent.hasExtra(RIGHT_SOUND_OFF_ICON_KEY))
        )) {
            isUserDefineTitleBar = true;
        }

        if (isUserDefineTitleBar) {
            initTitleView();
        } else {
            initDefaultTitleBar();
        }
    }

    private void initDefaultTitleBar() {
        RelativeLayout defaultTitleLayout = (RelativeLayout) findViewById(R.id.xs_face_detect_title_bar);
        defaultTitleLayout.setVisibility(View.VISIBLE);
        XSTitleBar userTitleBar = (XSTitleBar) findViewById(R.id.xs_face_detect_title_bar_user);
        userTitleBar.setVisibility(View.INVISIBLE);
        soundImageView = (ImageView) findViewById(R.id.xsImageFaceSoundCtrl);
        soundImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSoundStatus();
            }
        });
        backHomeView = (ImageView) findViewById(R.id.xsImageFaceBack);
        backHomeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResultCode = -1;
                gotoHomeActivity("用户主动取消检测");
            }
        });
    }

    @Override
    public void onBackPressed() {
        mResultCode = -1;
        gotoHomeActivity("用户主动取消检测");
    }

    /**
     * Builds a vertical column in the step layout: one icon per rule, joined by thin line views,
     * with the first icon coloured as selected. Icons are collected in allStepViews in step order
     * for updateStepIcon.
     */
    private void createStepView() {
        RelativeLayout stepLayout = (RelativeLayout) findViewById(R.id.xsFaceDetectStepView);
        // Icon side is the layout width minus 20, and lines are two thirds of that. For example, a
        // width of 80 gives 60-pixel icons and 40-pixel lines.
        int stepSize = stepLayout.getWidth() - 20;
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.xs_face_stepicon);
        ImageView currentView = imageView;
        currentView.setId(8888);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(stepSize, stepSize);
        params.topMargin = 10;
        params.rightMargin = 10;
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        currentView.setLayoutParams(params);
        stepLayout.addView(currentView);
        currentView.setColorFilter(getResources().getColor(R.color.colorXSFaceStepSelected));
        allStepViews.add(currentView);
        int lineHeight = stepSize * 2 / 3;
        int viewId = currentView.getId();
        for (int i = 0; i < allTipsArray.size() - 1; i++) {
            ImageView lineImageView = new ImageView(this);
            lineImageView.setBackgroundColor(getResources().getColor(R.color.colorXSFaceStepIconLine));
            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(2, lineHeight);
            lineParams.addRule(RelativeLayout.BELOW, viewId);
            // -1 is the value of RelativeLayout.TRUE, so this turns horizontal centring on.
            lineParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            lineImageView.setLayoutParams(lineParams);
            stepLayout.addView(lineImageView);
            viewId++;
            lineImageView.setId(viewId);

            ImageView stepImageView = new ImageView(this);
            stepImageView.setImageResource(R.drawable.xs_face_stepicon);
            params = new RelativeLayout.LayoutParams(stepSize, stepSize);
            params.addRule(RelativeLayout.BELOW, viewId);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            stepImageView.setColorFilter(getResources().getColor(R.color.colorXSFaceStepNormal));
            stepImageView.setLayoutParams(params);
            stepLayout.addView(stepImageView);
            viewId++;
            stepImageView.setId(viewId);
            currentView = stepImageView;
            allStepViews.add(currentView);
        }
        stepLayout.invalidate();
    }

    /**
     * Keeps the first frame whose three head values all lie within ±15, ±15 and ±4. That frame is
     * decoded from the raw preview bytes, resized to Config.DefaultImageWidth and rotated back by
     * the display degree. The result goes into mResultBitmap, which gotoHomeActivity attaches.
     */
    private void captureMidlePicture(FrameFaces curFaceInfo,byte[] byteArray) {
        // The flag is tested and set together under the lock, so only one caller goes on to
        // decode.
        synchronized (this){
            if (isCapturedMidle) {
                return;
            }
            isCapturedMidle = true;
        }

        if (curFaceInfo.getHead()[0]>-15&&curFaceInfo.getHead()[0]<15&&
                curFaceInfo.getHead()[1]>-15&&curFaceInfo.getHead()[1]<15&&
                curFaceInfo.getHead()[2]>-4&&curFaceInfo.getHead()[2]<4) {
            //进行人像的获取
            Bitmap originalBitmap = ImageUtil.rawByteArray2RGBABitmap2(byteArray, CameraInterface.getInstance().getPreviewWidth(), CameraInterface.getInstance().getPreviewHeight());
            // The flag is released on this path, so a later frame can try again.
            if (originalBitmap == null) {
                Log.d(TAG, "解析图片失败");
                synchronized (this){
                    isCapturedMidle=false;
                }
                return;
            }
            Bitmap cropBitmap = ImageUtil.checkBitmapSize(originalBitmap, Config.DefaultImageWidth);
            // The rotation is the negative of the display degree.
            cropBitmap = ImageUtil.getRotateBitmap(cropBitmap, 0 - Config.getDisplayDegree());
            if (cropBitmap != null) {
                mResultBitmap = cropBitmap;
                Log.d(TAG, "找到中间帧的图片");
            } else {
                synchronized (this){
                    isCapturedMidle=false;
                }
            }
        } else {
            // The pose is outside the window, so the flag is released and a later frame can be
            // tried.
            synchronized (this){
                isCapturedMidle=false;
            }
        }
    }

    @Override
    public void get(final FrameFaces curFaceInfo, byte[] byteArray) {
        // Camera callbacks may arrive off the main thread. All view updates and shared state
        // changes below run on the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The copy, not the callback's array, is what captureMidlePicture decodes.
                byte[] previewData = byteArray.clone();
                faceImageView.setPreviewSize(CameraInterface.getInstance().isUsingFrontCamera(), CameraInterface.getInstance().getPreviewWidth(), CameraInterface.getInstance().getPreviewHeight(), Config.isLandscape);
                faceImageView.setFaceRect(curFaceInfo);
                if(isStarted){
                    // The step check runs before the start check below. The very first valid frame
                    // therefore only starts detection and is not tested against a rule.
                    customCheck(curFaceInfo);
                    if (curFaceInfo.isValidate()) {
                        //获取相片
                       captureMidlePicture(curFaceInfo,previewData);
                    }
                }
                //是否只有检测到人脸之后开始才能开始检测流程
                if (curFaceInfo.isValidate()) {
                    if (!isStarted) {
                        isStarted = true;
                        startFaceDetection();
                    } else {
                        // A valid frame ends any absence, so the invalid-frame count starts over.
                        outOfCameraFrames = 0;
                    }
                    backCameraAgain = true;
                } else {
                    if (!isStarted) {
                        animationTipView.setText("请把头像置于提示位置");
                    } else {
                        outOfCameraFrames++;
                        checkOutOfFrames();
                    }
                }

            }
        });
    }

    /**
     * Counts absences of the face during detection. For example: a valid frame, then ten invalid
     * ones, raises outOfCameraTimes to 1 and resets the detector. Further invalid frames add
     * nothing until a valid frame sets backCameraAgain again. The tenth such absence fails the run
     * with -996.
     */
    private void checkOutOfFrames() {
        // After the -996 failure no more absences are counted and the failure is not repeated.
        if (mResultCode == -996) {
            return;
        }
        if (outOfCameraFrames >= OUT_CAMERA_THRESHOLD && backCameraAgain) {
            outOfCameraTimes++;
            backCameraAgain = false;
            XSFaceDetectUtil.instance().resetAllStatus();
            if (outOfCameraTimes >= STOP_CHECK_THRESHOLD) {
                mResultCode = -996;
                showFailedStatus("请保持头像在屏幕中央，如果光线不好，请调整后重试。");
            }
        }
    }

    private void startFaceDetection() {
        // Without rules no action can be checked, so the detection fails rather than passing.
        if (allTipsArray.isEmpty()) {
            showFailedStatus("获取的规则有误，规则顺序不符合规范！");
            return;
        }
        // Step icons are built only here, at the first valid face, not in onCreate.
        createStepView();
        currentIndex = 0;
        lastTimeInterval = System.currentTimeMillis();
        //规则的初始化
        for (RuleData item : allTipsArray) {
            // Clears the phase flags, so the first half of each rule is expected first.
            item.leftflag = false;
            item.leftTwice = false;
            item.rightTwice = false;
        }
        RuleData data = allTipsArray.get(currentIndex);
        animationTipView.setText(data.leftmess);
        updateStepIcon();
        XSSoundHelper.playSoundWithRuleData(this, data);
        startAnimation();
    }

    /**
     * Colours only the icon at currentIndex as selected. When currentIndex equals the list size
     * after the last step, no icon matches and all are shown as normal.
     */
    private void updateStepIcon() {
        Log.d(TAG, "cir=" + currentIndex);
        for (int i = 0; i < allStepViews.size(); i++) {
            if (i == currentIndex) {
                allStepViews.get(i).setColorFilter(getResources().getColor(R.color.colorXSFaceStepSelected));
            } else {
                allStepViews.get(i).setColorFilter(getResources().getColor(R.color.colorXSFaceStepNormal));
            }
            allStepViews.get(i).invalidate();
        }
    }

    private void startAnimation() {
        resetOutOfFramesData();
        // Index 0 is used because this runs only from startFaceDetection, where currentIndex has
        // just been set to 0.
        AnimationDrawable ani = XSFaceUtil.getAnimationWithData(this.getResources(), allTipsArray.get(0), this.getPackageName());
        animationImageView.setImageDrawable(ani);
        ani.start();
    }

    /**
     * Runs on every frame once started, with or without a face, so the timeout keeps running while
     * the face is gone.
     */
    private void customCheck(final FrameFaces curFaceInfo) {
        if (currentIndex < allTipsArray.size() && currentIndex >= 0) {
            RuleData rule = allTipsArray.get(currentIndex);
            long current = System.currentTimeMillis();
            long timeInterval = current - lastTimeInterval;
            // Whole seconds by integer division: 9.9 seconds counts as 9. The message names the
            // left message if the first half is pending, otherwise the right message.
            if (timeInterval / 1000 >= rule.second) {
                mResultCode = -400;
                String leftmess = rule.leftmess;
                String rightmess = rule.rightmess;
                String needCheck = leftmess;
                if (rule.leftflag) {
                    needCheck = rightmess;
                }
                showFailedStatus("指定时间内未检测到'" + needCheck + "'动作");
            } else {
                // Replays the prompt at most once per half. The first half replays through
                // leftTwice. After leftflag is set, the second half replays through rightTwice
                // once its own threshold has passed again.
                if (timeInterval / 1000 >= DEFAULT_THREDHOLD) {
                    synchronized (this) {
                        if (!rule.leftTwice) {
                            rule.leftTwice = true;
                            XSSoundHelper.playSoundWithRuleData(this, rule);
                        } else {
                            if (!rule.rightTwice) {
                                if (rule.leftflag) {
                                    XSSoundHelper.playSoundWithRuleData(this, rule);
                                    rule.rightTwice = true;
                                }
                            }
                        }
                    }
                }
                if (curFaceInfo.isValidate()) {
                    checkFaceStatusWithData(curFaceInfo);
                }
            }
            // Counts down from rule.second, the real timeout of the step.
            timerTextView.setText((rule.second - timeInterval / 1000) + "s");
        } else if (currentIndex >= allTipsArray.size()) {
            //拍摄图片
            if (mResultBitmap != null) {
                // currentIndex is set to -1 right away, so later frames fall into neither branch
                // of customCheck.
                currentIndex = -1;

                showSucessStatus();
            } else {
                animationTipView.setText("请正视前方");
            }
        }
    }

    private void showSucessStatus() {

        currentIndex = -1;
        animationTipView.setText("恭喜检测通过！");
        mResultCode = 0;
        animationImageView.clearAnimation();
        gotoHomeActivity("恭喜检测通过！");
    }

    private void showFailedStatus(String message) {
        currentIndex = -1;
        animationImageView.clearAnimation();
        animationTipView.setText("检测失败");
        gotoHomeActivity(message);
    }

    /**
     * Single exit path. It resets the detector and stops sound, then sends the message, result
     * code and face image bytes as a local broadcast and returns the same intent as the activity
     * result.
     */
    private void gotoHomeActivity(String message) {
        XSFaceDetectUtil.instance().resetAllStatus();
        XSSoundHelper.stopCurrentSound();
        Intent intent = new Intent(RESULT_BROADCAST_ADDR);
        intent.putExtra("message", message);
        if (mResultBitmap != null) {
            byte[] faceBytes = ImageUtil.Bitmap2Bytes(mResultBitmap);
            intent.putExtra("face", faceBytes);
            // The result extra holds mResultCode only when a face image exists. Otherwise it is
            // -128, while setResult still receives mResultCode.
            intent.putExtra("result", mResultCode);
        } else {
            intent.putExtra("result", -128);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        setResult(mResultCode, intent);
        finish();
    }

    private void changeAnimationImages() {
        // Assumes the view still holds the AnimationDrawable set by startAnimation or by an
        // earlier call here.
        AnimationDrawable animation = (AnimationDrawable) animationImageView.getDrawable();
        animation.stop();
        AnimationDrawable ani = XSFaceUtil.getAnimationWithData(this.getResources(), allTipsArray.get(currentIndex), this.getPackageName());
        animationImageView.setImageDrawable(ani);
        ani.start();
    }

    /**
     * Accepts the first half of a two-phase step only after DEFAULT_THREDHOLD seconds in that
     * half. With a threshold of 3, a success at 2.5 s is ignored and one at 3.1 s counts. It then
     * shows the right-half prompt and restarts the half timer.
     */
    private void checkLeftRule(boolean success, RuleData data) {
        long valid = System.currentTimeMillis() - lastTimeInterval;
        if (valid / 1000 >= DEFAULT_THREDHOLD && success) {
            data.leftflag = true;
            resetOutOfFramesData();
            XSSoundHelper.playSoundWithRuleData(XSDetectFaceActivity.this, data);
            changeAnimationImages();
            animationTipView.setText(data.rightmess);
            lastTimeInterval = System.currentTimeMillis();
        }
    }

    private void resetOutOfFramesData() {
        outOfCameraFrames = 0;
        outOfCameraTimes = 0;
    }

    /**
     * Completes a step under the same threshold rule and moves currentIndex on. If steps remain,
     * the next prompt, sound and animation are shown. If none remain, customCheck takes the finish
     * path on the next frame.
     */
    private void checkRightRule(boolean success, RuleData data) {
        long valid = System.currentTimeMillis() - lastTimeInterval;
        if (valid / 1000 >= DEFAULT_THREDHOLD && success) {
            data.rightflag = true;
            lastTimeInterval = System.currentTimeMillis();
            resetOutOfFramesData();
            currentIndex += 1;
            updateStepIcon();
            if (currentIndex < allTipsArray.size()) {
                RuleData newData = allTipsArray.get(currentIndex);
                animationTipView.setText(newData.leftmess);
                XSSoundHelper.playSoundWithRuleData(XSDetectFaceActivity.this, allTipsArray.get(currentIndex));
                changeAnimationImages();
            }
        }
    }

    /**
     * Mouth state from the previous frame checked under rule 5. It persists across frames and
     * steps.
     */
    private boolean lastMounthStatus = false;

    /**
     * Sends the frame to the check for the current rule's left code. 1 (blink) is single-phase and
     * goes straight to checkRightRule. 3 (head shake) needs a left turn, then a right turn. 7
     * (nod) needs up, then down. 5 (mouth) needs an open mouth on two frames in a row. Other codes
     * match nothing, so such a step can only end by timeout.
     */
    private void checkFaceStatusWithData(final FrameFaces curFaceInfo) {
        RuleData data = allTipsArray.get(currentIndex);
        if (data.left == 1) {
            //眨眼
            checkRightRule(XSFaceDetectUtil.instance().checkEyeStatus(curFaceInfo), data);
        } else if (data.left == 3) {
            //摇头
            Log.e("yaotou", curFaceInfo.getHead()[1] + "");
            // leftflag selects which direction is tested, so the same frame is checked against
            // only the half in progress.
            boolean isOK = data.leftflag ? XSFaceDetectUtil.instance().checkTurnRight(curFaceInfo) : XSFaceDetectUtil.instance().checkTurnLeft(curFaceInfo);
            if (!data.leftflag) {
                checkLeftRule(isOK, data);
            } else {
                checkRightRule(isOK, data);
            }
        } else if (data.left == 7) {
            //点头
            Log.e("taitou", curFaceInfo.getHead()[0] + "");
            boolean isOK = data.leftflag ? XSFaceDetectUtil.instance().checkTurnDown(curFaceInfo) : XSFaceDetectUtil.instance().checkTurnUp(curFaceInfo);
            if (!data.leftflag) {
                checkLeftRule(isOK, data);
            } else {
                checkRightRule(isOK, data);
            }
        } else if (data.left == 5) {
            //张嘴
            Log.d(TAG, "嘴巴:" + (curFaceInfo.getMouth() ? "开" : "合"));
            if (curFaceInfo.getMouth()) {
                // A single open-mouth frame does not count. The check runs only when the previous
                // checked frame was also open.
                if(lastMounthStatus) {
                    checkRightRule(XSFaceDetectUtil.instance().checkMounthStatus(curFaceInfo), data);
                }
                lastMounthStatus = true;
            } else {
                lastMounthStatus = false;
            }
        }
    }

    /**
     * Shows the user title bar and fills it from the intent extras, using built-in defaults for
     * anything missing. It keeps the chosen sound icon ids for updateSoundStatus.
     */
    protected void initTitleView() {
        RelativeLayout defaultTitleLayout = (RelativeLayout) findViewById(R.id.xs_face_detect_title_bar);
        defaultTitleLayout.setVisibility(View.INVISIBLE);
        XSTitleBar userTitleBar = (XSTitleBar) findViewById(R.id.xs_face_detect_title_bar_user);
        userTitleBar.setVisibility(View.VISIBLE);

        if (hasKitKat()) {
            userTitleBar.setImmersive(true);
        }

        Intent intent = getIntent();
        int bgColor = intent.getIntExtra(TITLE_BAR_BG_COLOR_KEY, getResources().getColor(R.color.xs_bg_titlbar));
        int backImage = intent.getIntExtra(LEFT_BACK_ICON_KEY, R.drawable.xs_face_back_icon);
        String titleText = intent.getStringExtra(TITLE_BAR_TEXT_KEY);
        soundOnId = intent.getIntExtra(RIGHT_SOUND_ON_ICON_KEY, R.drawable.xs_face_sound_on_icon);
        soundOffId = intent.getIntExtra(RIGHT_SOUND_OFF_ICON_KEY, R.drawable.xs_face_sound_off_icon);
        userTitleBar.setBackgroundColor(bgColor);
        userTitleBar.setLeftImageResource(backImage);
        userTitleBar.setLeftTextColor(Color.WHITE);
        userTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mResultCode = -1;
                gotoHomeActivity("用户主动取消检测");
            }
        });

        userTitleBar.setTitleColor(Color.WHITE);
        userTitleBar.setSubTitleColor(Color.WHITE);
        if (titleText != null && titleText.length() > 0) {
            userTitleBar.setTitle(titleText);
        } else {
            userTitleBar.setTitle("活体检测");
        }

        // The first icon follows the sound state already set from the rule model, not a fixed
        // default.
        int resourceId = XSSoundHelper.getSoundOn() ? soundOnId : soundOffId;

        // The returned view is kept so updateSoundStatus can swap its image.
        soundView = userTitleBar.addAction(new XSTitleBar.ImageAction(resourceId) {
            @Override
            public void performAction(View view) {
                updateSoundStatus();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases images held by the step icons, the animation view and the sound icon before the
        // activity is destroyed.
        for (ImageView item : allStepViews) {
            item.setImageResource(0);
        }
        if (animationImageView != null) {
            animationImageView.setImageDrawable(null);
        }
        if (soundImageView != null) {
            soundImageView.setImageBitmap(null);
        }
        // System.gc only asks the runtime to collect. It does not force a collection.
        System.gc();
        super.onDestroy();
    }
}
