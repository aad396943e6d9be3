/*
 * Judges facial actions across successive frames: a blink, an opened mouth, and head turns left,
 * right, up and down. The one shared instance keeps a small state machine per action in its
 * fields, so each check must be fed consecutive FrameFaces in order and its answer depends on
 * earlier calls. Once an action reaches XS_ACTION_STATUS_BOTH its check returns true without
 * reading the frame until resetAllStatus clears every status and baseline angle, which is needed
 * before checking a new sequence.
 */
package com.solvodor.facedetectlib.util;

import android.util.Log;

import com.solvodor.facedetectlib.model.FrameFaces;

public class XSFaceDetectUtil {
    private static XSFaceDetectUtil _instance;

    private static String TAG = "XSFaceDetectUtil";
    /**
     * NONE means nothing seen yet, A_OK a first qualifying frame for blink or mouth, and BOTH a
     * passed action.
     */
    private enum  XSActionStatus{
        XS_ACTION_STATUS_A_OK,
        XS_ACTION_STATUS_B_OK,
        XS_ACTION_STATUS_BOTH,
        XS_ACTION_STATUS_NONE
    }

    /**
     * The lock covers only lazy creation; the check methods and their fields are not synchronized.
     */
    public synchronized static XSFaceDetectUtil instance(){
        if(_instance == null){
            _instance = new XSFaceDetectUtil();
        }
        return _instance;
    }

    /**
     * The angle fields start one below this sentinel, so angle < Invalid_Angle means no baseline
     * frame has been recorded yet.
     */
    private static double Invalid_Angle = -9999.0;
    private XSActionStatus eyesStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
    private XSActionStatus mouseStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
    private XSActionStatus leftStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
    private XSActionStatus rightStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
    private XSActionStatus upStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
    private XSActionStatus downStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
    private double leftAngle = Invalid_Angle - 1.0;
    private double rightAngle = Invalid_Angle - 1.0;
    private double upAngle = Invalid_Angle - 1.0;
    private double downAngle = Invalid_Angle - 1.0;
    /**
     * Starts true, so after a reset the first frame with eye state false only records itself.
     */
    private boolean  lastEyeStatus = true;
    private boolean lastMouthStatus = false;

    public void resetAllStatus(){
        leftAngle = Invalid_Angle - 1.0;
        rightAngle = Invalid_Angle - 1.0;
        upAngle = Invalid_Angle - 1.0;
        downAngle = Invalid_Angle - 1.0;
        lastEyeStatus = true;
        lastMouthStatus = false;
        eyesStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
        mouseStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
        leftStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
        rightStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
        upStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
        downStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
    }

    private double XSLRThreshod = 15.0;//左右摇头的阈值角度
    private double XSLRMinAngle = 3.0;//左右摇头的阈值角度 前后角度的差值
    private double XSUDThreshod = 8.0;//抬头和低头阈值角度
    private double XSUDMinAngle = 4.0;//抬头和低头阈值角度   前后角度的差值


    /**
     * Passes on the third consecutive frame whose eye state is false: the first only records it,
     * the second moves NONE to A_OK, the third moves A_OK to BOTH. Any frame with eye state true
     * returns to NONE, so the count restarts.
     */
    public boolean checkEyeStatus(FrameFaces faces){

        if(eyesStatus == XSActionStatus.XS_ACTION_STATUS_BOTH){
            return true;
        }

        if(faces.getEyeState()){
            lastEyeStatus = faces.getEyeState();
            eyesStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
            return false;
        }else{
            if(!lastEyeStatus){//上一帧眼睛是闭着的
                if(eyesStatus == XSActionStatus.XS_ACTION_STATUS_NONE){//连续两帧闭眼
                    eyesStatus = XSActionStatus.XS_ACTION_STATUS_A_OK;
                }else if(eyesStatus == XSActionStatus.XS_ACTION_STATUS_A_OK){//连续三帧闭眼，判定为一次眨眼
                    eyesStatus = XSActionStatus.XS_ACTION_STATUS_BOTH;
                    Log.d(TAG,"眼睛检测通过");
                    return true;
                }
            }
            lastEyeStatus = faces.getEyeState();
            return false;
        }
    }

    /**
     * Passes on the second consecutive frame with mouth true: the first moves NONE to A_OK and
     * records true in lastMouthStatus, the second finds A_OK with lastMouthStatus true and sets
     * BOTH. A frame with mouth false returns to NONE.
     */
    public boolean checkMounthStatus(FrameFaces faces){
        if(mouseStatus == XSActionStatus.XS_ACTION_STATUS_BOTH){
            return true;
        }

        if(!faces.getMouth()){
            lastMouthStatus = faces.getMouth();
            mouseStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
        }else{
            if(mouseStatus == XSActionStatus.XS_ACTION_STATUS_NONE){//上一次嘴是闭的
                mouseStatus = XSActionStatus.XS_ACTION_STATUS_A_OK;
                Log.d(TAG,"嘴巴检测通过1");
            }else if(mouseStatus == XSActionStatus.XS_ACTION_STATUS_A_OK){//上一次嘴是开的
                if(lastMouthStatus){//当嘴张开状态维持2帧，状体通过
                    mouseStatus = XSActionStatus.XS_ACTION_STATUS_BOTH;
                    Log.d(TAG,"嘴巴检测通过2");
                    return true;
                }else{
                    mouseStatus = XSActionStatus.XS_ACTION_STATUS_NONE;
                    lastMouthStatus = faces.getMouth();
                    Log.d(TAG,"嘴巴检测通过");
                    return false;
                }
            }
            lastMouthStatus = faces.getMouth();
        }
        return  false;
    }

    public boolean checkTurnLeft(FrameFaces faces){
        if(leftStatus == XSActionStatus.XS_ACTION_STATUS_BOTH){
            return true;
        }
        // head[1] is the value tested for both left and right turns, so getHead must hold at least
        // two elements.
        double left= faces.getHead()[1];
        Log.d(TAG,"left = "+ left);
        // Frames not beyond -15 leave the baseline untouched, so it stays at the first qualifying
        // frame.
        if(left < -XSLRThreshod){
            // The first frame past the threshold only sets the baseline; a later one must differ
            // from it by more than 3. Baseline -16 then -20 gives 4 and passes, and since the
            // difference is absolute, -20 then -16 passes too.
            if(leftAngle < Invalid_Angle){
                leftAngle = left;
            }else{
                if(Math.abs(left - leftAngle) > XSLRMinAngle){
                    leftStatus = XSActionStatus.XS_ACTION_STATUS_BOTH;
                    Log.d(TAG,"有左侧摇头动作，检测通过:"+left + ":" + leftAngle);
                    return  true;
                }
            }
        }
        return false;
    }

    public boolean checkTurnRight(FrameFaces faces){
        if(rightStatus == XSActionStatus.XS_ACTION_STATUS_BOTH){
            return true;
        }
        // Mirrors checkTurnLeft with head[1] above +15: baseline 16 then 19.5 differs by 3.5 and
        // passes.
        if(faces.getHead()[1] > XSLRThreshod){
            if(rightAngle < Invalid_Angle){
                rightAngle = faces.getHead()[1];
            }else{
                if(Math.abs(faces.getHead()[1] - rightAngle) > XSLRMinAngle){
                    rightStatus = XSActionStatus.XS_ACTION_STATUS_BOTH;
                    Log.d(TAG,"有右侧摇头动作，检测通过:"+faces.getHead()[1] + ":" + rightAngle);
                    return  true;
                }
            }
        }
        return false;
    }
    public boolean checkTurnUp(FrameFaces faces){
        if(upStatus == XSActionStatus.XS_ACTION_STATUS_BOTH){
            return true;
        }
        // head[0] must be below -10, the threshold 8 plus 2 negated, and a later qualifying frame
        // must differ from the first by more than 4: -11 then -15.5 passes.
        if(faces.getHead()[0] < -(XSUDThreshod+2)){
            if(upAngle < Invalid_Angle){
                upAngle = faces.getHead()[0];
            }else{
                if(Math.abs(faces.getHead()[0] - upAngle) > XSUDMinAngle){
                    upStatus = XSActionStatus.XS_ACTION_STATUS_BOTH;
                    Log.d(TAG,"有抬头动作，检测通过:"+faces.getHead()[0] + ":" + upAngle);
                    return  true;
                }
            }
        }

        return  false;
    }

    public boolean checkTurnDown(FrameFaces faces){
        if(downStatus == XSActionStatus.XS_ACTION_STATUS_BOTH){
            return true;
        }
        // head[0] must exceed 6, the threshold 8 minus 2, a smaller magnitude than the -10 used
        // for up: 7 then 11.5 differs by 4.5 and passes.
        if(faces.getHead()[0] > XSUDThreshod-2){
            if(downAngle < Invalid_Angle){
                downAngle = faces.getHead()[0];
            }else{
                if(Math.abs(faces.getHead()[0] - downAngle) > XSUDMinAngle){
                    downStatus = XSActionStatus.XS_ACTION_STATUS_BOTH;
                    Log.d(TAG,"有低头动作，检测通过:"+faces.getHead()[0] + ":" + downAngle);
                    return  true;
                }
            }
        }
        return  false;
    }


}
