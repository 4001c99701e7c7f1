/*
 * Wraps one process-wide SoundPool with a single stream. The first getter called creates the pool
 * with media or alarm usage, and that usage holds until onDestroy. Sounds are loaded under
 * caller-chosen keys; play and stop manage the one current stream, and a looping sound is paused
 * and resumed rather than restarted. onDestroy clears the pool, the key map and the instance,
 * after which initHintSing and stop on the old instance throw.
 */
package com.solravo.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

public class SoundPoolUtil {

    //测试音效
    public static final int TEST = 0;

    //摆点时 || 录点时 提示
    public static final int ALPHA_STAKING = 3;
    public static final int ALPHA_RECORDING = 4;

    //完成时提示
    public static final int SURVEY_COMPLETE = 5;


    /**
     * The pool and the key map are static and shared by every instance, and onDestroy resets them.
     */
    private static SoundPoolUtil INSTANCE = null;
    private static SoundPool sSoundPool = null;
    /**
     * Maps each caller's sound key to the sound id returned by SoundPool.load.
     */
    private static final SparseIntArray mSA = new SparseIntArray();

    //用于记录当前播放音流
    private int curStreamId = 0;
    /**
     * -1 means no looping stream has been played that could be resumed. curStreamId 0 means there
     * is no stream to stop.
     */
    private int curSoundId = -1;


    /**
     * Whichever getter runs first decides the usage, so this returns the alarm-usage instance if
     * getInstance() created the pool first.
     */
    public static SoundPoolUtil getInstanceUsageMedia() {

        if (INSTANCE == null) {
            // The pool allows only one stream, so starting any sound displaces the one currently
            // playing.
            INSTANCE = new SoundPoolUtil();
            //通道设置
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            //音效池
            sSoundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }

        return INSTANCE;
    }

    /**
     * Alarm usage makes these sounds follow the alarm volume rather than the media volume.
     */
    public static SoundPoolUtil getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new SoundPoolUtil();
            //通道设置
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            //音效池
            sSoundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }

        return INSTANCE;
    }

    /**
     * 初始化
     *
     * @param context  上下文
     * @param soundKey 声音关键字
     * @param resId    资源文件id
     */
    public void initHintSing(@NonNull Context context, int soundKey, int resId) {
        // load is asynchronous, so a play issued before loading finishes may be silent. Loading
        // the same key twice keeps only the latest sound id.
        if (sSoundPool != null) {
            //加载声音
            int soundId = sSoundPool.load(context, resId, 1);
            mSA.put(soundKey, soundId);
        } else {
            throw new NullPointerException("全局单例-SoundPoolUntil 已经被回收");
        }
    }


    public void play(int soundKey, float rate, boolean loop) {
        // The accepted range is 0 to 2 inclusive, though SoundPool itself plays rates only between
        // 0.5 and 2.
        if (rate < 0 || rate > 2) {
            throw new IllegalArgumentException("rate 超出范围0~2.0");
        }
        // An unknown key, or any key after onDestroy cleared the map, is ignored without error.
        int index = mSA.indexOfKey(soundKey);
        if (index >= 0) {
            if (sSoundPool != null) {
                // Playing the key that is currently looping resumes the paused pool instead of
                // starting a new stream; for example, play(3) after stop() continues key 3.
                // autoResume resumes every stream the pool paused.
                if (loop && soundKey == curSoundId) {
                    sSoundPool.autoResume();
                } else {
                    if ((curStreamId > 0)) {
                        sSoundPool.stop(curStreamId);
                    }
                    // A loop value of -1 repeats forever and 0 plays once. Only looping plays are
                    // remembered in curSoundId, so a one-shot play of the same key always starts
                    // fresh.
                    curStreamId = sSoundPool.play(mSA.get(soundKey), 1, 1, 1, loop ? -1 : 0, rate);
                    curSoundId = loop ? soundKey : -1;
                }
            } else {
                throw new NullPointerException("SoundPoolUntil 已经被回收");
            }

        }
    }


    public void stop() {
        if (sSoundPool != null) {
            // This pauses rather than stops and leaves curStreamId set, which lets a later looping
            // play of the same key resume.
            if (curStreamId > 0)
                sSoundPool.autoPause();
        } else {
            throw new NullPointerException("SoundPoolUntil 已经被回收");
        }

    }


    public void onDestroy() {
        if (sSoundPool != null) {
            sSoundPool.release();
        }
        // Clearing both statics lets the next getter build a new pool, and sounds must be reloaded
        // because the map is cleared too.
        sSoundPool = null;
        INSTANCE = null;
        mSA.clear();
    }


    public void play(int soundKey) {
        // The short form plays the sound looping at normal speed.
        play(soundKey, 1, true);
    }

    //停止录制
    public void singlePlayStopRecord() {
        // Plays the ALPHA_RECORDING sound once at normal speed, stopping any current stream.
        play(ALPHA_RECORDING, 1, false);
    }

    public void singlePlayStopTips() {
        play(ALPHA_STAKING, 1, false);
    }

    //调查完成
    public void singlePlaySurveyComplete() {
        play(SURVEY_COMPLETE, 1, false);
    }
}
