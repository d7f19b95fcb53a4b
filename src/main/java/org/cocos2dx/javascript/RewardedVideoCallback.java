/*
 * Receives FqGame rewarded-video events for one RewardedVideoTask. On close-and-reward it logs two
 * decoded texts and hands a RewardCloseTask, with the task's activity, to _u6e3u6e6u6e3u6e4. On
 * show failure it passes decoded text to _u6e0u6e1u6e2u6df, logs, and hands off a RewardFailTask.
 * The static report*ToScript methods decode 32-entry runs and pass them to CodecBridge.process,
 * each behind its own negative-guard check.
 */
package org.cocos2dx.javascript;

import com.talvemex.fqgamesdk.result.OnAdVideoRewardListener;
import com.iab.omid.library.ironsrc.processor._u6dfu6e5u6e1u6e6u6e3;
import com.iab.omid.library.ironsrc.processor._u6e0u6e1u6e2u6df;
import com.ironsource.mediationsdk.config._u6dfu6e7u6e7u6e1u6e2;
import com.ironsource.sdk.mediation._u6e3u6e6u6e3u6e4;
import com.unity3d.services.ads.adunit._u6dfu6e0u6e7u6e7u6e4;
import com.unity3d.services.analytics.core.api._u6dfu6e1u6dfu6e7u6e5;
import com.unity3d.services.core.lifecycle._u6e7u6e1u6e6u6e8;
import com.unity3d.services.core.properties._u6e8u6e1u6e7u6e8;

import streams.ByteCodec;
import streams.CodecBridge;

import messages.MessageDecoder;

import okhttp3.internal.connection._u6e4u6dfu6e0u6e3;
import okhttp3.u6e5u6e2u6e6u6e0;

import logging.LogWriter;
import logging.LogTextDecoder;

import rewards.RewardGuard;

class RewardedVideoCallback
        implements OnAdVideoRewardListener {

    /**
     * The task that created this listener; its activity is used to dispatch the follow-up task.
     */
    final RewardedVideoTask rewardedVideoTask;

    RewardedVideoCallback(RewardedVideoTask rewardedVideoTask) {
        this.rewardedVideoTask = rewardedVideoTask;
    }

    public static void reportCloseToScript() {
        runCloseScript();
    }

    public static void reportFailToScript() {
        runFailScript();
    }

    /**
     * Decodes entries 0 to 31 with key 1136. It is triggered by runFailScript.
     */
    private static void evalFailScript() {
        CodecBridge.process(ByteCodec.decode(shortTableOrNull(), 0, 32, 1136));
    }

    /**
     * Decodes entries 32 to 63 with key 390. It is triggered by runCloseScript.
     */
    private static void evalCloseScript() {
        CodecBridge.process(LogTextDecoder.decode(shortTableOrNull(), 32, 32, 390));
    }

    @Override
    public void onAdVideoCloseAndReward() {
        // The first log argument is entries 64 to 72 (key 2486), and the second is entries 73 to
        // 83 (key 1831).
        LogWriter.log(u6e5u6e2u6e6u6e0._۟ۤۧۢۡ(shortTableOrNull(), 64, 9, 2486),
                MessageDecoder.decode(shortTableOrNull(), 73, 11, 1831));
        _u6e3u6e6u6e3u6e4.ۥۨۤ(activityOf(rewardedVideoTaskOf(this)), new RewardCloseTask());
    }

    @Override
    public void onAdVideoShowFailed() {
        // Entries 84 to 88, decoded with key 2873, go with the current _u6e4u6dfu6e0u6e3 value.
        _u6e0u6e1u6e2u6df._ۣۣۣۧ(_u6e4u6dfu6e0u6e3._ۣۣۣۡ(),
                _u6dfu6e0u6e7u6e7u6e4._۟ۥۦۡۢ(shortTableOrNull(), 84, 5, 2873));
        // The log texts are entries 89 to 97 (key 565) and entries 98 to 105 (key 2913). 98 + 8 =
        // 106 is the table's full length.
        LogWriter.log(MessageDecoder.decode(shortTableOrNull(), 89, 9, 565),
                _u6dfu6e5u6e1u6e6u6e3.ۥۨۧۦ(shortTableOrNull(), 98, 8, 2913));
        _u6e3u6e6u6e3u6e4.ۥۨۤ(activityOf(rewardedVideoTaskOf(this)), new RewardFailTask());
    }

    // Encoded text, read by offset, length and key.
    private static final short[] shortTable = {
            1032, 1027, 1044, 1051, 1085, 1047, 1026, 1118, 1058, 1045,
            1031, 1041, 1026, 1044, 1062, 1049, 1044, 1045, 1055, 1073,
            1044, 1075, 1041, 1052, 1052, 1074, 1041, 1043, 1051, 1112,
            1089, 1113, 510, 501, 482, 493, 459, 481, 500, 424,
            468, 483, 497, 487, 500, 482, 464, 495, 482, 483,
            489, 455, 482, 453, 487, 490, 490, 452, 487, 485,
            493, 430, 438, 431, 2544, 2535, 2533, 2546, 2557, 2537,
            2554, 2553, 2545, 26855, 21910, -28959, -24650, 22100, -27958, 22865,
            -31600, 22704, 24177, 21910, 27120, 21830, 24435, 21000, -31204,
            627, 612, 614, 625, 638, 618, 633, 634, 626,
            25761, 22992, 21790, 24363, 22324, 29275, 21072, -31164,
    };

    public static short[] shortTableOrNull() {
        // Returns null when the guard is positive.
        return _u6dfu6e1u6dfu6e7u6e5._۟ۨ۠۟() <= 0 ? shortTable : null;
    }

    public static RewardedVideoTask rewardedVideoTaskOf(Object callback) {
        // Both lookups must pass before the field is read: rewardedVideoTaskOf needs a negative
        // guard, and activityOf needs a guard of zero or less.
        return _u6e7u6e1u6e6u6e8._۟ۥ۟ۥۡ() < 0 ? ((RewardedVideoCallback) callback).rewardedVideoTask : null;
    }

    public static AppActivity activityOf(Object videoTask) {
        return _u6dfu6e7u6e7u6e1u6e2._ۢۥ۠ۧ() <= 0 ? ((RewardedVideoTask) videoTask).activity : null;
    }

    public static void runFailScript() {
        // The fail script is evaluated only when the guard is negative; reportFailToScript
        // otherwise does nothing.
        if (_u6e8u6e1u6e7u6e8._ۣ۟۠ۥۢ() < 0) {
            evalFailScript();
        }
    }

    public static void runCloseScript() {
        // The close script likewise needs RewardGuard.guard() to be negative.
        if (RewardGuard.guard() < 0) {
            evalCloseScript();
        }
    }
}
