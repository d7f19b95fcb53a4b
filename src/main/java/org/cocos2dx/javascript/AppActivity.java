/*
 * Hosts the Cocos2d-x game view and links the game's static entry points to the FqGame login and
 * payment SDK, the clipboard, vibration and toast messages. While the activity is in the
 * foreground it holds a screen-bright wake lock: onCreate builds it, onPause hands it off and
 * clears the field, and onResume rebuilds it when the field is empty. Two static fields are
 * shared. appActivity is set in onCreate, and uid is written by LoginResult after a successful
 * login and read when fqPay builds a PaymentInfo. Most work goes through small helpers that cast
 * their Object arguments and act only when a state value from another class passes a comparison;
 * otherwise they do nothing or return null. Literal strings are read from short tables by start
 * offset, length and key.
 */
package org.cocos2dx.javascript;

import ad.revenue.StringCodec;

import role.RoleNameGate;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.widget.Toast;

import config.ConfigStore;

import table.TableGuard;

import paykeys.PayKeys;
import paykeys.PayFlags;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.result.IResult;
import com.iab.omid.library.ironsrc._u6e7u6e0u6dfu6e3;
import com.iab.omid.library.ironsrc.devicevolume._u6dfu6e0u6e4u6dfu6e3;
import com.iab.omid.library.ironsrc.internal._u6dfu6e4u6e5u6e8u6df;
import com.iab.omid.library.ironsrc.processor._u6dfu6e5u6e1u6e6u6e3;
import com.iab.omid.library.ironsrc.processor._u6e0u6e1u6e2u6df;
import com.iab.omid.library.ironsrc.weakreference._u6dfu6e2u6e2u6e7u6e1;
import com.iab.omid.library.unity3d.internal._u6e2u6dfu6e5u6e4;
import com.ironsource.mediationsdk._u6dfu6e6u6e2u6e8u6e0;
import com.ironsource.mediationsdk.ads.nativead.interfaces._u6dfu6dfu6e1u6e4u6e3;
import com.ironsource.mediationsdk.adunit.adapter.listener._u6dfu6e6u6e5u6e4u6e4;
import com.ironsource.mediationsdk.adunit.data._u6dfu6e6u6e6u6dfu6e5;
import com.ironsource.mediationsdk.config._u6dfu6e7u6e7u6e1u6e2;
import com.ironsource.mediationsdk.server._u6e3u6e8u6e2u6e3;
import com.unity3d.ads.adplayer._u6dfu6e7u6e4u6e5u6e4;
import com.unity3d.ads.core.domain.exposure._u6dfu6e7u6e3u6e1u6e2;
import com.unity3d.ads.core.utils._u6e0u6e5u6e0u6e8;
import com.unity3d.ads.injection._u6dfu6e2u6e4u6e6u6e6;
import com.unity3d.ads.network._u6e2u6e1u6e5u6e2;
import com.unity3d.services.ads._u6e7u6e0u6e7u6e4;
import com.unity3d.services.ads.adunit._u6dfu6e0u6e7u6e7u6e4;
import com.unity3d.services.ads.api._u6dfu6e5u6e8u6e7u6e6;
import com.unity3d.services.ads.gmascar.finder._u6dfu6e2u6e4u6e8u6e5;
import com.unity3d.services.core.api._u6e2u6e3u6e6u6e2;
import com.unity3d.services.core.api._u6e3u6e5u6e3u6df;
import com.unity3d.services.core.connectivity._u6dfu6e3u6e6u6dfu6e4;
import com.unity3d.services.core.di._u6dfu6e1u6e0u6e1u6e6;
import com.unity3d.services.core.extensions._u6dfu6dfu6e7u6e5u6e6;
import com.unity3d.services.core.extensions._u6dfu6e3u6e4u6e0u6e3;
import com.unity3d.services.core.preferences._u6e8u6e0u6dfu6e5;
import com.unity3d.services.core.request.metrics._u6e8u6e5u6e2u6e2;
import com.unity3d.services.core.webview.bridge.invocation._u6e0u6e0u6e2;
import com.unity3d.services.store.gpbl.bridges._u6dfu6e7u6e6u6e7u6e6;
import com.unity3d.services.store.gpbl.listeners._u6e0u6e4u6e1u6e0;
import com.unity3d.services.store.gpbl.proxies._u6e7u6dfu6e7u6e4;
import com.unity3d.services.store.u6e5u6dfu6e7u6e2;

import decoder.DecoderKeys;

import flags.SdkFlags;

import mime.MimeStrings;

import resume.ResumeNotifier;

import display.DisplayHelper;

import restart.RestartFlags;

import banner.BannerStrings;
import banner.SerialGate;
import banner.PriceGate;

import sdk.SdkLifecycle;

import streams.CodecBridge;

import messages.MessageGate;

import keyflag.KeyFlagGate;

import extra.ExtraStrings;

import clipboard.ClipboardDescriptions;

import context.ContextHolder;

import destroy.DestroyGate;

import subject.SubjectStrings;

import okhttp3._u6dfu6e7u6e0u6e2;
import okhttp3.internal.cache._u6dfu6dfu6e2u6e8u6e3;
import okhttp3.internal.connection._u6e4u6dfu6e0u6e3;
import okhttp3.internal.io._u6dfu6e1u6e4;
import okhttp3.internal.io._u6e7u6e5u6e1u6e2;
import okhttp3.internal.proxy._u6dfu6e6u6e1u6e1;
import okhttp3.internal.publicsuffix._u6dfu6e1u6e4u6e5u6e8;
import okhttp3.internal.tls._u6e4u6e6u6e5u6e6;
import okhttp3.internal.ws._u6e8u6e4u6e2u6e1;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib._u6e2u6dfu6e5u6e1;
import org.cocos2dx.okhttp3.internal.http._u6dfu6e1u6e5u6dfu6e7;
import org.cocos2dx.okhttp3.internal.http2._u6e4u6e3u6e7u6e7;

import payment.PayRequest;
import payment.PayUtils;

import constants.DecoderConstants;

import logging.SdkLogger;

import party.PartyGate;

import lifecycle.LifecycleStart;

import userid.UidGate;

import strings.SafeStrings;

import source.ContextSource;

import extrainfo.ExtraInfoGate;

import wakelock.WakeLockFactory;

import cyvevia.ShortStringDecoder;
import cyvevia.SdkInitializer;

import app.strings.LegacyStringDecoder;

import app.codec.ClipDataStringCodec;

import app.reflect.ReflectStringCodec;

import fail.FailStrings;

import clip.TenjinClipboard;

public class AppActivity extends Cocos2dxActivity {
    private static String uid = "";
    static Activity appActivity;


    /**
     * All encoded strings of the outer class live in this one array. Each use passes a start, a
     * length and a key to a decode helper, and the slices sit end to end: TAG takes entries 0–10,
     * then the wake-lock tag starts at 11 and takes 6. Inserting or removing entries shifts every
     * later offset used in this file.
     */
    private static final short[] shortTable = {1533, 1484, 1484, 1533, 1503, 1480, 1493, 1482, 1493, 1480, 1477, 2014, 2036, 2017, 2043, 2020, 2028, 2836, 2843, 2846, 2823, 2837, 2840, 2838, 2821, 2835, 1397, 1380, 1401, 1397, 1326, 1393, 1389, 1376, 1384, 1391, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 3031, 2954, 2971, 2947, 1937, 1971, 1966, 1957, 1972, 1954, 1973, 1922, 1966, 1957, 1956, 2406, 2395, 2381, 2380, 2395, 2408, 2372, 2374, 2396, 2375, 2397, 3287, 3313, 3302, 3310, 3297, 3303, 3312, 2364, 2305, 2306, 2315, 2336, 2319, 2307, 2315, 1177, 1194, 1176, 1203, 1206, 1206, 1172, 1205, 1749, 1763, 1780, 1776, 1763, 1780, 1743, 1762, 1956, 1945, 1941, 1939, 1920, 1960, 1935, 1927, 1934, 1649, 1606, 1614, 1602, 1617, 1608, 1429, 1448, 1451, 1442, 1419, 1442, 1457, 1442, 1451, 897, 956, 959, 950, 922, 951, 3182, 3167, 3148, 3146, 3143, 3184, 3167, 3155, 3163, 2511, 2553, 2542, 2538, 2553, 2542, 2514, 2557, 2545, 2553, 21250, 531, 528, 543, 543, 532, 515, 23566, 22075, 576, 1139, 1124, 1131, -29210, 22481, -27897, 22184, 1013, 1002, 993, 1009, 994, 1015, 1004, 1009, 1233, 1242, 1229, 1218, 1252, 1230, 1243, 1159, 1275, 1228, 1246, 1224, 1243, 1229, 1279, 1216, 1229, 1228, 1222, 1256, 1229, 1258, 1224, 1221, 1221, 1259, 1224, 1226, 1218, 1153, 1176, 1152, 26025, 1794, 1793, 1806, 1806, 1797, 1810, 22815, 21290, 1873, 675, 700, 676, 694, 673, 1998, 2001, 1993, 2011, 1996};
    /**
     * This static initializer reads shortTable through getShortTable, so the array must stay
     * declared above TAG; otherwise it would still be null when TAG is computed.
     */
    public static final String TAG = RestartFlags.decode(getShortTable(), 0, 11, 1468);

    /**
     * Read through getWakeLockTag() and passed as the third argument to WakeLockFactory.create in
     * onCreate and onResume.
     */
    private String wakeLockTag = SafeStrings.decode(getShortTable(), 11, 6, 1933);
    /**
     * Null after onPause clears it, rebuilt in onResume when null; onDestroy only passes it on if
     * it is still set.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Returns the text of item 0 of the primary clip only when the cast clipboard is non-null,
     * passes the first check, and its primary description matches the string decoded from slice
     * 26–35. Otherwise it returns the fallback from the helper on the last line. Any later clip
     * items are ignored.
     */
    public static String GetClipboardData() {
        ClipboardManager clipboard = (ClipboardManager) _u6e8u6e4u6e2u6e1._ۡۦ۟ۤ(ContextSource.context(), _u6e0u6e5u6e0u6e8._ۤۥۡۨ(getShortTable(), 17, 9, 2935));
        if (clipboard != null && _u6e2u6e1u6e5u6e2._ۣۣ۟۠۠(clipboard) && _u6e3u6e8u6e2u6e3._ۨ۟ۢۢ(ClipboardDescriptions.primaryDescription(clipboard), MimeStrings.decode(getShortTable(), 26, 10, 1281))) {
            return SdkFlags.toStr(_u6e2u6dfu6e5u6e1._۟ۡۦ۠ۨ(ClipDataStringCodec.itemAt(TenjinClipboard.primaryClip(clipboard), 0)));
        }
        return _u6dfu6e1u6e0u6e1u6e6._۟ۦۡۡ۠();
    }

    /**
     * Unlike showMsg, this does not wrap the work in a ShowMessageTask; invokeShowMsg calls
     * runShowMsg directly on the calling thread when its gate passes.
     */
    public static void showMessageOnUi(AppActivity app, String msg) {
        invokeShowMsg(app, msg);
    }



    // 解析JSON支付参数，组装PaymentInfo后交给UI线程执行
    public static void fqPay(String json) {
        _u6e0u6e1u6e2u6df._ۣۣۣۧ(_u6e4u6dfu6e0u6e3._ۣۣۣۡ(), json);
        // parsePayRequest returns null when its gate fails, and every decodeField call below casts
        // this value and calls getField on it.
        PayRequest payReq = parsePayRequest(json);
        _u6e0u6e1u6e2u6df._ۣۣۣۧ(_u6e4u6dfu6e0u6e3._ۣۣۣۡ(), SubjectStrings.decode(getShortTable(), 36, 19, 3066));
        PaymentInfo pay = new PaymentInfo();
        // Each line decodes a key from its own table slice, looks that key up in the request, and
        // passes the value to a setter helper. Each helper has its own gate, so a field can stay
        // unset without any error.
        applyProductCode(pay, decodeField(payReq, _u6e7u6e0u6dfu6e3._۠ۨۨۥ(getShortTable(), 55, 11, 1985)));
        applyOrderAmount(pay, decodeField(payReq, _u6e8u6e5u6e2u6e2._ۣ۟ۡۧۧ(getShortTable(), 66, 11, 2345)));
        applySubject(pay, decodeField(payReq, PayKeys.decode(getShortTable(), 77, 7, 3204)));
        applyRoleName(pay, decodeField(payReq, ExtraStrings.decode(getShortTable(), 84, 8, 2414)));
        applyCpBillNo(pay, decodeField(payReq, ClipDataStringCodec.decode(getShortTable(), 92, 8, 1242)));
        // The uid is not taken from the JSON. It is the static value LoginResult stored after
        // login, and it stays the empty string until then.
        applyUid(pay, readUid());
        applyServerId(pay, decodeField(payReq, _u6dfu6e6u6e1u6e1._ۤۤۢ(getShortTable(), 100, 8, 1670)));
        applyExtraInfo(pay, decodeField(payReq, _u6dfu6dfu6e7u6e5u6e6._ۧۢۡۢ(getShortTable(), 108, 9, 2017)));
        applyRemark(pay, decodeField(payReq, _u6e0u6e0u6e2._ۣ۟ۦ۠ۨ(getShortTable(), 117, 6, 1571)));
        applyRoleLevel(pay, decodeField(payReq, ShortStringDecoder.decode(getShortTable(), 123, 9, 1479)));
        applyRoleId(pay, decodeField(payReq, _u6e4u6e6u6e5u6e6._ۣ۟ۢ(getShortTable(), 132, 6, 979)));
        applyPartyName(pay, decodeField(payReq, _u6dfu6dfu6e1u6e4u6e3._ۨ۠ۤۨ(getShortTable(), 138, 9, 3134)));
        applyServerName(pay, decodeField(payReq, DecoderKeys.decode(getShortTable(), 147, 10, 2460)));
        // Receives the PaymentInfo serialized to JSON, or null when serializePayInfo's gate fails.
        _u6e0u6e1u6e2u6df._ۣۣۣۧ(_u6e4u6dfu6e0u6e3._ۣۣۣۡ(), serializePayInfo(pay));
        // top comes from the current context, but the task is handed to getActivityOrNull(), which
        // yields the static appActivity or null. top only travels inside PayTask.
        AppActivity top = (AppActivity) u6e5u6dfu6e7u6e2._۠۟۠ۦ(ContextHolder.current());
        _u6e8u6e0u6dfu6e5._ۧۦ۟۟(getActivityOrNull(), new PayTask(pay, top));
    }
    private void fqinit() {
        // Registers a new LoginResult as the callback, so a successful login ends in handleLogin
        // storing the uid.
        initAuto(this, new LoginResult());
    }

    public static String getUid() {
        return readUid();
    }

    public static void showBannerAd() {
    }

    public static void hideBannerAd() {
        // Then resolves the current activity and hands a BannerCloseTask bound to that same
        // activity to the call that also takes the activity.
        _u6e0u6e1u6e2u6df._ۣۣۣۧ(_u6e4u6dfu6e0u6e3._ۣۣۣۡ(), BannerStrings.decode(getShortTable(), 157, 10, 625));
        AppActivity top = (AppActivity) u6e5u6dfu6e7u6e2._۠۟۠ۦ(ContextHolder.current());
        _u6e8u6e0u6dfu6e5._ۧۦ۟۟(top, new BannerCloseTask(top));

    }


    private void runShowMsg(String msg) {
        // Builds a long-duration Toast with this activity as context, then passes it to a second
        // call.
        Toast t = _u6dfu6e5u6e1u6e6u6e3._ۨۥۥۨ(this, msg, Toast.LENGTH_LONG);
        _u6dfu6e5u6e8u6e7u6e6._۠ۤۢۢ(t);
    }

    public static void setClipboardData(String data) {
        // The current context is cast to AppActivity, so a context of another type would throw
        // ClassCastException here.
        _u6e8u6e0u6dfu6e5._ۧۦ۟۟((AppActivity) u6e5u6dfu6e7u6e2._۠۟۠ۦ(ContextHolder.current()), new ClipboardCopyTask(data));
    }
    public static void shake(int time) {
        _u6e0u6e1u6e2u6df._ۣۣۣۧ(_u6e4u6dfu6e0u6e3._ۣۣۣۡ(), StringCodec.decode(getShortTable(), 167, 7, 1024));
        // The decoded slice 174–181 selects the object cast to Vibrator, and time is passed on
        // unchanged.
        _u6e7u6dfu6e7u6e4._ۤۨ۠ۨ((Vibrator) _u6dfu6e1u6e5u6dfu6e7._ۨۦۣۢ(getActivityOrNull(), _u6dfu6e3u6e4u6e0u6e3._ۣۤۤۧ(getShortTable(), 174, 8, 899)), time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to two receivers in turn: first the LegacyStringDecoder call with the
        // current context, then FqGame through the gated forwardActivityResult.
        LegacyStringDecoder.forwardActivityResult(ContextHolder.current(), requestCode, resultCode, data);
        forwardActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // This runs before super, because super.onBackPressed may finish the activity.
        _u6dfu6e7u6e3u6e1u6e2._ۣ۟ۡ۟ۥ(ContextHolder.current());
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SdkLogger.onConfigChanged(ContextHolder.current(), newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so the engine is set up before any SDK sees the activity.
        super.onCreate(savedInstanceState);
        SdkInitializer.init(ContextHolder.current(), this);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness. The tag argument is null
        // when KeyFlagGate fails.
        mWakeLock = WakeLockFactory.create((PowerManager) _u6e8u6e4u6e2u6e1._ۡۦ۟ۤ(this, _u6dfu6e7u6e0u6e2._ۡ۠ۢۥ(getShortTable(), 224, 5, 723)), PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getWakeLockTag(this));
        _u6dfu6dfu6e1u6e4u6e3._ۣ۟ۢۤۦ(mWakeLock);

        // This is set before forwardCreate and initFq, so from here on static entry points that
        // use getActivityOrNull can reach this instance.
        appActivity = this;

        forwardCreate(this);
        initFq(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        _u6e4u6e3u6e7u6e7.ۥ۟ۢۡ(glSurfaceView, 5, 6, 5, 0, 16, 8);
        // The new view is handed, with the current context and this activity, to another call
        // before Cocos2dxActivity receives it.
        _u6dfu6e6u6e6u6dfu6e5._۟ۥۡۦۨ(ContextHolder.current(), glSurfaceView, this);
        return glSurfaceView;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the gate says no, the rest of teardown is skipped: the wake-lock hand-off and
        // FqGame.onDestroy.
        if (!DestroyGate.shouldDestroy(this)) {
            return;
        }

        _u6dfu6e7u6e4u6e5u6e4._۟۟ۦ۟(ContextHolder.current());
        PowerManager.WakeLock keepScreenOnLock = getWakeLock(this);

        if (keepScreenOnLock != null) {
            _u6e7u6e0u6e7u6e4.ۥۤۢۧ(keepScreenOnLock);
        }

        destroyFq(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        _u6e7u6e0u6dfu6e3._۟۟۟۟ۦ(ContextHolder.current(), intent);
        forwardNewIntent(this, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        _u6e8u6e4u6e2u6e1._ۣ۟ۤۢۧ(ContextHolder.current());
        // The field is cleared only when a lock existed, which lets onResume tell that it has to
        // build a new one.
        PowerManager.WakeLock keepScreenOnLock = getWakeLock(this);

        if (keepScreenOnLock != null) {
            _u6e7u6e0u6e7u6e4.ۥۤۢۧ(keepScreenOnLock);
            this.mWakeLock = null;
        }
        forwardPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkLifecycle.restart(ContextHolder.current());
        forwardRestart(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The current context and bundle are passed on before super restores view state.
        _u6dfu6e3u6e6u6dfu6e4._۟ۦۡۤۨ(ContextHolder.current(), savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResumeNotifier.notifyResume(ContextHolder.current());

        // Right after onCreate the lock already exists, so the first resume builds none. After
        // each pause it is rebuilt from slice 229–233 rather than the slice 224–228 that onCreate
        // uses.
        if (getWakeLock(this) == null) {
            this.mWakeLock = WakeLockFactory.create((PowerManager) _u6e8u6e4u6e2u6e1._ۡۦ۟ۤ(this, _u6e0u6e0u6e2._ۣ۟ۦ۠ۨ(getShortTable(), 229, 5, 1982)), PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getWakeLockTag(this));
            _u6dfu6dfu6e1u6e4u6e3._ۣ۟ۢۤۦ(this.mWakeLock);
        }
        forwardResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This runs before super writes the bundle, so anything added to outState is saved with
        // it.
        _u6dfu6e0u6e4u6dfu6e3._ۣ۟ۡ۟ۢ(ContextHolder.current(), outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // Unlike the other callbacks, this notification runs before super.onStart.
        LifecycleStart.start(ContextHolder.current());
        super.onStart();
        forwardStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        _u6e2u6e3u6e6u6e2._ۧۦۥۨ(ContextHolder.current());
        forwardStop(this);
    }

    //弹出消息提示框
    public void showMsg(String msg) {
        // The message travels inside a ShowMessageTask together with this activity, instead of
        // creating the Toast directly as invokeShowMsg does.
        _u6e8u6e0u6dfu6e5._ۧۦ۟۟(this, new ShowMessageTask(this, msg));
    }


    /**
     * 前端触发视频广告
     */
    public static void showAdVideo() {
        // Passes the 32-entry string decoded from slices 182–213 to CodecBridge.process.
        CodecBridge.process(_u6e3u6e5u6e3u6df._ۧۧ۠ۧ(getShortTable(), 182, 32, 1193));
    }

    /**
     * Like every apply helper below, this casts both arguments, so a non-PaymentInfo target or a
     * non-String value throws ClassCastException when the gate passes.
     */
    public static void applyServerName(Object payInfo, Object value) {
        if (PayKeys.state() >= 0) {
            ((PaymentInfo) payInfo).setServerName((String) value);
        }
    }

    public static void applyRoleName(Object payInfo, Object value) {
        if (RoleNameGate.state() < 0) {
            ((PaymentInfo) payInfo).setRoleName((String) value);
        }
    }

    public static void applyRoleId(Object payInfo, Object value) {
        if (_u6dfu6e7u6e3u6e1u6e2._۟ۥۦۡ۠() <= 0) {
            ((PaymentInfo) payInfo).setRoleId((String) value);
        }
    }

    public static void forwardActivityResult(Object activity, int requestCode, int resultCode, Object data) {
        // FqGame receives the real Activity and Intent types; a mismatched argument fails at the
        // cast.
        if (_u6dfu6e7u6e6u6e7u6e6._۟ۧ۠۟۟() <= 0) {
            FqGame.onActivityResult((Activity) activity, requestCode, resultCode, (Intent) data);
        }
    }

    public static void applyRemark(Object payInfo, Object value) {
        if (ConfigStore.state() >= 0) {
            ((PaymentInfo) payInfo).setRemark((String) value);
        }
    }

    public static void destroyFq(Object activity) {
        if (_u6dfu6e3u6e6u6dfu6e4._ۨۦۤۨ() >= 0) {
            FqGame.onDestroy((Activity) activity);
        }
    }

    public static void applyOrderAmount(Object payInfo, Object value) {
        if (PriceGate.state() > 0) {
            ((PaymentInfo) payInfo).setOrderAmount((String) value);
        }
    }

    /**
     * Returns null when WakeLockFactory.state() is zero or more, and also before onCreate has set
     * appActivity.
     */
    public static Activity getActivityOrNull() {
        if (WakeLockFactory.state() < 0) {
            return appActivity;
        }
        return null;
    }

    public static void applySubject(Object payInfo, Object value) {
        if (_u6dfu6e2u6e4u6e8u6e5._ۣ۟ۧۤ۟() > 0) {
            ((PaymentInfo) payInfo).setSubject((String) value);
        }
    }

    public static void applyPartyName(Object payInfo, Object value) {
        if (PartyGate.state() < 0) {
            ((PaymentInfo) payInfo).setPartyName((String) value);
        }
    }

    public static String serializePayInfo(Object payInfo) {
        // Returns PayUtils' JSON for the object when SerialGate.state() is zero or less, otherwise
        // null.
        if (SerialGate.state() <= 0) {
            return PayUtils.toJson(payInfo);
        }
        return null;
    }

    public static PayRequest parsePayRequest(Object json) {
        if (_u6dfu6e2u6e2u6e7u6e1._۟ۦۨۦ۟() > 0) {
            return PayUtils.fromJson((String) json);
        }
        return null;
    }

    /**
     * Returns whatever getField gives for the key, or null when PayFlags.state() is above zero.
     */
    public static String decodeField(Object payReq, Object key) {
        if (PayFlags.state() <= 0) {
            return ((PayRequest) payReq).getField((String) key);
        }
        return null;
    }

    public static String getWakeLockTag(Object activity) {
        // Returns the instance's decoded tag only for a positive KeyFlagGate state.
        if (KeyFlagGate.state() > 0) {
            return ((AppActivity) activity).wakeLockTag;
        }
        return null;
    }

    public static void applyCpBillNo(Object payInfo, Object value) {
        if (_u6e0u6e4u6e1u6e0._۟ۧۧۥۥ() >= 0) {
            ((PaymentInfo) payInfo).setCpBillNo((String) value);
        }
    }

    /**
     * Supplies both getUid and fqPay; the empty-string default means callers see "" before login
     * rather than null, unless the gate fails.
     */
    public static String readUid() {
        if (_u6e7u6dfu6e7u6e4._ۣۣ۟ۨۨ() <= 0) {
            return uid;
        }
        return null;
    }

    public static void forwardNewIntent(Object activity, Object intent) {
        if (SafeStrings.state() >= 0) {
            FqGame.onNewIntent((Activity) activity, (Intent) intent);
        }
    }

    /**
     * fqinit is private, so static code reaches it through this cast and gate.
     */
    public static void initFq(Object activity) {
        if (ShortStringDecoder.state() <= 0) {
            ((AppActivity) activity).fqinit();
        }
    }

    // 编码字符串表
    public static short[] getShortTable() {
        // Every decode in the outer class goes through this getter; when TableGuard.state() is
        // above zero the decoders receive null instead of the table.
        if (TableGuard.state() <= 0) {
            return shortTable;
        }
        return null;
    }

    public static void forwardRestart(Object activity) {
        if (RestartFlags.state() > 0) {
            FqGame.onRestart((Activity) activity);
        }
    }

    /**
     * The cast to AppActivity is required because runShowMsg is an instance method.
     */
    public static void invokeShowMsg(Object app, Object msg) {
        if (MessageGate.state() > 0) {
            ((AppActivity) app).runShowMsg((String) msg);
        }
    }

    public static void applyProductCode(Object payInfo, Object value) {
        if (DisplayHelper.state() < 0) {
            ((PaymentInfo) payInfo).setProductCode((String) value);
        }
    }

    public static void forwardStop(Object activity) {
        if (_u6e4u6dfu6e0u6e3._ۣۨ۟ۡ() >= 0) {
            FqGame.onStop((Activity) activity);
        }
    }

    public static void applyUid(Object payInfo, Object value) {
        if (_u6dfu6e6u6e2u6e8u6e0._ۣ۟ۢۧ۠() >= 0) {
            ((PaymentInfo) payInfo).setUid((String) value);
        }
    }

    public static void applyServerId(Object payInfo, Object value) {
        if (_u6dfu6e1u6e4u6e5u6e8._ۨۤۨ۠() >= 0) {
            ((PaymentInfo) payInfo).setServerId((String) value);
        }
    }

    /**
     * Used by onPause, onResume and onDestroy. A failing gate makes the lock look absent, so
     * onPause skips the hand-off and onResume builds another lock.
     */
    public static PowerManager.WakeLock getWakeLock(Object activity) {
        if (_u6dfu6e0u6e7u6e7u6e4._ۧۦۦ۟() < 0) {
            return ((AppActivity) activity).mWakeLock;
        }
        return null;
    }

    public static void forwardCreate(Object activity) {
        // Called from onCreate after appActivity is set and before initFq.
        if (DecoderConstants.state() <= 0) {
            FqGame.onCreate((Activity) activity);
        }
    }

    public static void initAuto(Object activity, Object callback) {
        // This is the step that registers the LoginResult callback with FqGame, and it runs only
        // when the gate value is positive.
        if (_u6e7u6e5u6e1u6e2._ۣۣ۠۟() > 0) {
            FqGame.initAuto((Activity) activity, (IResult) callback);
        }
    }

    public static void forwardPause(Object activity) {
        // Reached from onPause after the wake-lock hand-off.
        if (_u6dfu6e6u6e5u6e4u6e4._۟ۤ۠۠۠() >= 0) {
            FqGame.onPause((Activity) activity);
        }
    }

    public static void applyRoleLevel(Object payInfo, Object value) {
        if (_u6e2u6e3u6e6u6e2._۟ۥۥۦۨ() < 0) {
            ((PaymentInfo) payInfo).setRoleLevel((String) value);
        }
    }

    public static void applyExtraInfo(Object payInfo, Object value) {
        if (ExtraInfoGate.state() < 0) {
            ((PaymentInfo) payInfo).setExtraInfo((String) value);
        }
    }

    public static void forwardResume(Object activity) {
        // Reached at the end of onResume, after any new wake lock is built.
        if (_u6dfu6e7u6e7u6e1u6e2._ۢۥ۠ۧ() < 0) {
            FqGame.onResume((Activity) activity);
        }
    }

    public static void forwardStart(Object activity) {
        // Reached after super.onStart, unlike the notification at the top of onStart.
        if (_u6dfu6dfu6e2u6e8u6e3._۟ۧۢ۟ۤ() <= 0) {
            FqGame.onStart((Activity) activity);
        }
    }

    /**
     * This is the FqGame callback. onSuccess casts its data to LoginInfo and routes it through
     * notifyLogin to handleLogin, which stores the uid. onFail logs two fixed decoded strings and
     * ignores its argument.
     */
    private static class LoginResult implements IResult {
        /**
         * Four slices cover all 34 entries: 0–10 and 11–19 are used by handleLogin, and 20–28 and
         * 29–33 by onFail.
         */
        private static final short[] loginTable = {24085, 21955, 24350, 28184, 24215, 3108, 31008, 28223, 3137, 3148,
                3122, 1662, 1641, 1643, 1660, 1651, 1639, 1652, 1655, 1663, 2673, 2662, 2660, 2675, 2684, 2664,
                2683, 2680, 2672, 22973, 21099, 22710, 21137, -31099};

        //保存登录用户的uid并打印日志
        public void handleLogin(LoginInfo loginInfo) {
            // extractUid runs twice, once to store the value and once to build the message; the
            // value storeUid returns is discarded.
            storeUid(extractUid(loginInfo));
            // The text is built from the decoded 11-entry prefix and the uid, turned into a String
            // by SafeStrings.toText, and passed to SdkLogger.log with a second decoded string.
            StringBuilder message = new StringBuilder();
            _u6dfu6e6u6e1u6e1._ۣۣۡۢ(message, _u6dfu6e4u6e5u6e8u6df._۠ۥۣۢ(getLoginTable(), 0, 11, 3080));
            _u6dfu6e6u6e1u6e1._ۣۣۡۢ(message, extractUid(loginInfo));
            String text = SafeStrings.toText(message);
            SdkLogger.log(ReflectStringCodec.decode(getLoginTable(), 11, 9, 1592), text);
        }

        @Override
        public void onFail(String s) {
            SdkLogger.log(FailStrings.decode(getLoginTable(), 20, 9, 2615), _u6e2u6dfu6e5u6e4._ۨۤ۠ۨ(getLoginTable(), 29, 5, 2976));
        }

        @Override
        public void onSuccess(Object data) {
            notifyLogin(this, (LoginInfo) data);
        }

        public static String storeUid(Object value) {
            if (SdkLifecycle.state() > 0) {
                // The assignment expression writes the static uid that readUid later returns, and
                // also returns that value.
                return AppActivity.uid = (String) value;
            }
            return null;
        }

        public static short[] getLoginTable() {
            // Gives the tables to handleLogin and onFail only when the gate value is negative,
            // otherwise null.
            if (_u6dfu6e2u6e4u6e6u6e6.ۥۡ۟ۨ() < 0) {
                return loginTable;
            }
            return null;
        }

        public static String extractUid(Object loginInfo) {
            // Returns null when UidGate.state() is positive; that null is then stored as the uid.
            if (UidGate.state() <= 0) {
                return ((LoginInfo) loginInfo).getUid();
            }
            return null;
        }

        public static void notifyLogin(Object callback, Object loginInfo) {
            // The cast to LoginResult lets this static helper reach the instance method
            // handleLogin.
            if (_u6dfu6e1u6e4._۟ۥۥۡۡ() >= 0) {
                ((LoginResult) callback).handleLogin((LoginInfo) loginInfo);
            }
        }
    }
}
