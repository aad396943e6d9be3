/*
 * Plays short voice prompts through one shared SoundPool that is created on first use and kept in
 * static state. Each play request, when sound is on, stops and unloads the previous sample, loads
 * the new raw resource, and registers a load-complete listener that starts playback once loading
 * finishes. The returned stream id is stored so that a later request or stopCurrentSound can halt
 * it. Reads and writes of sourceid and streamid happen while holding the lock on the single
 * instance. playSoundWithRuleData picks the prompt from a RuleData value that counts from one.
 */
package com.solvodor.facedetectlib.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solvodor.facedetectlib.R;
import com.solvodor.facedetectlib.model.RuleData;

/**
 * 声音 辅助类
 *
 */
public class XSSoundHelper {

    public static int XS_Girl_Sound = 1;
    public static int XS_Boy_Sound = 2;
    /**
     * Compared only against XS_Girl_Sound in playSoundWithId, so any other value selects the boy
     * resource.
     */
    private static int _soundType = XS_Girl_Sound; // 默认为小雪的声音

    private static XSSoundHelper _instance = new XSSoundHelper();
    private static SoundPool pool = null;
    private static boolean isSoundOn = true; // 默认情况下声音是开启的
    /**
     * -9999 means no sample is loaded; any other value is the id from load and is needed later for
     * unload.
     */
    private static int sourceid = -9999;
    /**
     * Set only inside the load callback, so it stays at its old value until the new sample
     * finishes loading.
     */
    private static int streamid = 0;

    public static void setSoundOn(boolean isSoundOn) {
        XSSoundHelper.isSoundOn = isSoundOn;
    }

    public static boolean getSoundOn() {
        return isSoundOn;
    }

    public static void setSoundType(int aType) {
        /** 设置声音类型 */
        _soundType = aType;
    }

    /**
     * Every caller goes through here, so the same pool is reused across all plays.
     */
    private static SoundPool getSoundPool() {
        /** 音频池 */
        if (pool == null) {
            /** 第一个参数：允许同时播放多少条音频，第二个：播放音频的类型，第三个：音频的品质 */
            pool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }

        return pool;
    }

    /**
     * 播放 失败 声音
     * 
     * @param context
     */
    public static void playFailedSound(Context context) {
        playSoundWithId(context, R.raw.xsgirl_failed,R.raw.xsgirl_failed);
    }

    private static void playSoundWithId(Context context, int boySoundId, int girlSoundId) {
        if (!isSoundOn) {
            /**
             * 如果当前声音处于关闭状态
             */
            return;
        }
        // Holding this lock keeps the stop, unload and load steps from interleaving with a
        // callback that writes streamid.
        synchronized (_instance) {
            // Releases the previous sample first, so at most one prompt is loaded at a time.
            if (sourceid != -9999) {
                getSoundPool().stop(streamid);
                getSoundPool().unload(sourceid);
                sourceid = -9999;
            }

            if (_soundType == XS_Girl_Sound) {
                /** 使用小雪 声音 */
                sourceid = getSoundPool().load(context, girlSoundId, 0);
            } else {
                sourceid = getSoundPool().load(context, boySoundId, 0);
            }
            // Each call replaces the listener; it plays the loaded sample at full left and right
            // volume, priority 0, with no loop and rate 1.
            getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    synchronized (_instance) {
                        streamid = getSoundPool().play(sampleId, 1, 1, 0, 0, 1);
                    }
                }
            });
        }
    }

    /**
     * Does the same teardown as the start of playSoundWithId; if nothing is loaded it does
     * nothing.
     */
    public static void stopCurrentSound() {
        synchronized (_instance) {
            if (sourceid != -9999) {
                getSoundPool().stop(streamid);
                getSoundPool().unload(sourceid);
                sourceid = -9999;
            }
        }

    }

    /**
     * Indexed by a RuleData value minus one, so values 1 to 8 map to entries 0 to 7; for example 3
     * gives index 2, the turn-left prompt.
     */
    private static int[] girlSoundIds = { R.raw.xsgirl_zhayan, R.raw.xsgirl_zhayan,
            R.raw.xsgirl_turnleft, R.raw.xsgirl_turnright, R.raw.xsgirl_openmouse, R.raw.xsgirl_openmouse,
            R.raw.xsgirl_turnup, R.raw.xsgirl_turndown };
    private static int []boySoundIds = {
            R.raw.xsgirl_zhayan,R.raw.xsgirl_zhayan,R.raw.xsgirl_turnleft,R.raw.xsgirl_turnright,
            R.raw.xsgirl_openmouse,R.raw.xsgirl_openmouse,R.raw.xsgirl_turnup,R.raw.xsgirl_turndown
    };
    /**
     * With leftflag false, left=1 gives index 0 (blink); with leftflag true and right=4, the index
     * becomes 3 (turn right).
     */
    public static void playSoundWithRuleData(Context context, RuleData data) {
        /** 目前只有 小雪 的声音 */
        int index = data.left - 1; // 对应 小雪的声音
        if (data.leftflag) {
            index = data.right - 1; // 第二位密码索引
        }
        playSoundWithId(context, girlSoundIds[index],girlSoundIds[index]); // 播放准备好的音频文件
    }

    /**
     * 播放成功 声音
     * 
     * @param context
     */
    public static void playSuccessSound(Context context) {
        playSoundWithId(context, R.raw.xsgirl_success, R.raw.xsgirl_success);
    }

}
