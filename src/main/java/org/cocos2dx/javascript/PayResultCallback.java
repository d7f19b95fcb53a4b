/*
 * Receives FqGame payment results for one PayTask and forwards them. onSuccess goes through
 * deliverSuccess to reportSuccess, while onFail handles failure directly. Both paths join a
 * decoded prefix with the reason, pass it with other decoded text to LogWriter.log, and hand a new
 * PaySuccessTask or PayFailTask to _u6e3u6e6u6e3u6e4 together with the owning PayTask's activity.
 * The static report*ToScript methods instead decode 21-entry runs and pass them to
 * CodecBridge.process. Every table read and field access goes through a guard check first.
 */
package org.cocos2dx.javascript;

import com.talvemex.fqgamesdk.result.IResult;
import com.iab.omid.library.unity3d.weakreference._u6dfu6e3u6e7u6e7u6e4;
import com.ironsource.mediationsdk.adquality._u6dfu6dfu6e1u6e7u6e6;
import com.ironsource.mediationsdk.adquality._u6dfu6e6u6e0u6e5u6df;
import com.ironsource.mediationsdk.integration._u6dfu6e0u6e3u6e1u6e6;
import com.ironsource.sdk.mediation._u6e3u6e6u6e3u6e4;
import com.unity3d.ads.core.domain.exposure._u6dfu6e7u6e3u6e1u6e2;
import com.unity3d.ads.network.client._u6e8u6e1u6e1u6e2;
import com.unity3d.services.ads.gmascar.bridges.mobileads._u6e0u6e3u6e6u6e2;
import com.unity3d.services.banners.bridge._u6dfu6e1u6e3u6dfu6e6;

import keys.DecoderKeys;

import strings.XorStringDecoder;

import errortext.ErrorStringDecoder;

import streams.CodecBridge;

import okhttp3.internal.proxy._u6dfu6e6u6e1u6e1;

import logging.LogWriter;

import builders.StringBuilderUtil;

import guards.GuardLevelHolder;

class PayResultCallback
        implements IResult {

    // Encoded text, read by offset, length and key.
    private static final short[] shortTable = {3068, 3051, 3044, 3010, 3048, 3069, 2977, 3040, 3041, 3039, 3054, 3062, 3037,
            3050, 3068, 3066, 3043, 3067, 2983, 3007, 2982, 1940, 1923, 1932, 1962, 1920, 1941, 1993, 1928, 1929, 1975,
            1926, 1950, 1973, 1922, 1940, 1938, 1931, 1939, 1999, 2006, 1998, 24820, 19203, 26571, 22340, 2916, 2931,
            2929, 2918, 2921, 2941, 2926, 2925, 2917, 28244, 17827, 21066, -31138, 2828, 2836, 2881, 2011, 1996, 1998,
            2009, 2006, 1986, 2001, 2002, 2010};

    /**
     * The task that created this callback; result tasks are dispatched with its activity field.
     */
    final PayTask payTask;

    PayResultCallback(PayTask payTask) {
        this.payTask = payTask;
    }

    public static void reportSuccessToScript() {
        runSuccessScript();
    }

    public static void reportFailToScript() {
        runFailScript();
    }

    /**
     * Runs only when runSuccessScript's guard is negative. It decodes the first 21 entries
     * (offset 0) with key 2959.
     */
    private static void evalSuccessScript() {
        CodecBridge.process(_u6e0u6e3u6e6u6e2.ۥۥ۠۠(shortTableOrNull(), 0, 21, 2959));
    }

    private static void evalFailScript() {
        // Decodes entries 21 to 41 with key 2023. It is reached only through runFailScript when
        // XorStringDecoder.guard() is negative.
        CodecBridge.process(_u6dfu6e3u6e7u6e7u6e4._۟ۦۨ۟(shortTableOrNull(), 21, 21, 2023));
    }

    public void reportSuccess(String reason) {
        StringBuilder builder = new StringBuilder();
        // The prefix is entries 42 to 45, decoded with key 1499; the reason is appended after it.
        _u6dfu6e6u6e1u6e1._ۣۣۡۢ(builder, _u6dfu6e0u6e3u6e1u6e6._۟۟ۦۣۡ(shortTableOrNull(), 42, 4, 1499));
        _u6dfu6e6u6e1u6e1._ۣۣۡۢ(builder, reason);
        String msg = StringBuilderUtil.toText(builder);

        // Entries 46 to 54, decoded with key 2850, are passed as the first argument, with the
        // built message second.
        LogWriter.log(_u6dfu6e6u6e0u6e5u6df.ۥۦ۠ۡ(shortTableOrNull(), 46, 9, 2850), msg);
        // The result task is handed off with the activity rather than run here. The activity is
        // found through two guarded lookups, payTaskOf then activityOf.
        _u6e3u6e6u6e3u6e4.ۥۨۤ(activityOf(payTaskOf(this)), new PaySuccessTask());
    }

    @Override
    public void onFail(String reason) {
        StringBuilder builder = new StringBuilder();
        // The failure prefix is entries 55 to 61 (key 2939), and the log text is entries 62 to 70
        // (key 1949). 62 + 9 = 71 reaches exactly the end of the table.
        _u6dfu6e6u6e1u6e1._ۣۣۡۢ(builder, DecoderKeys.decode(shortTableOrNull(), 55, 7, 2939));
        _u6dfu6e6u6e1u6e1._ۣۣۡۢ(builder, reason);
        String msg = StringBuilderUtil.toText(builder);

        LogWriter.log(ErrorStringDecoder.decode(shortTableOrNull(), 62, 9, 1949), msg);
        _u6e3u6e6u6e3u6e4.ۥۨۤ(activityOf(payTaskOf(this)), new PayFailTask());
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to String, so a non-String result throws ClassCastException here.
        deliverSuccess(this, (String) result);
    }

    public static void runSuccessScript() {
        // The success script is evaluated only for a negative guard result.
        if (_u6dfu6dfu6e1u6e7u6e6._۟ۥۣۢۡ() < 0) {
            evalSuccessScript();
        }
    }

    public static void runFailScript() {
        if (XorStringDecoder.guard() < 0) {
            evalFailScript();
        }
    }

    public static short[] shortTableOrNull() {
        // Returns null when the guard is positive, and each decoder call then receives null.
        return _u6dfu6e1u6e3u6dfu6e6._۟۠ۥۢۡ() <= 0 ? shortTable : null;
    }

    public static PayTask payTaskOf(Object callback) {
        // Returns null unless GuardLevelHolder.guard() is negative.
        return GuardLevelHolder.guard() < 0 ? ((PayResultCallback) callback).payTask : null;
    }

    public static AppActivity activityOf(Object payTask) {
        return _u6e8u6e1u6e1u6e2._ۣۦ۠ۢ() < 0 ? ((PayTask) payTask).activity : null;
    }

    public static void deliverSuccess(Object callback, Object result) {
        // Forwards to reportSuccess only when the guard is negative; otherwise the success is
        // dropped without logging.
        if (_u6dfu6e7u6e3u6e1u6e2._۟ۥۦۡ۠() < 0) {
            ((PayResultCallback) callback).reportSuccess((String) result);
        }
    }
}
