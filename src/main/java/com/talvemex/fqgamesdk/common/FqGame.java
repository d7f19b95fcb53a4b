/*
 * Static entry point a game calls for lifecycle hooks, init, login, payment, ads, sharing and
 * event tracking, with most calls passed on to FqGameHandler. Each request method wraps the
 * caller's listener, stores the wrapper in a public static field (sIResultInit, sIResultLoginInfo,
 * sIResultPay, sGetSubscribeType or a listener field), then calls the handler. A newer request of
 * the same kind therefore replaces the listener of one still pending. onCreate must run before a
 * login succeeds or commitLevel is called, because it is the only place mFirebaseAnalytics is
 * assigned.
 */
package com.talvemex.fqgamesdk.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.cp.RoleInfo;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.googleutils.GooglePayUtils;
import com.talvemex.fqgamesdk.login.third.GoogleSignInHelper;
import com.talvemex.fqgamesdk.result.IResult;
import com.talvemex.fqgamesdk.result.OnAdInterListener;
import com.talvemex.fqgamesdk.result.OnAdVideoRewardListener;
import com.talvemex.fqgamesdk.result.OnExitListener;
import com.talvemex.fqgamesdk.result.SwitchAccountListener;
import com.talvemex.fqgamesdk.utils.AdManager;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.InstallReferrerTracker;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.VersionInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FqGame {

    private static final String TAG = "FQSDK_LOG";

    /**
     * Shared by pay, payPalPay and miPay, so whichever of them ran last owns this slot.
     */
    public static IResult<String> sIResultPay;
    /**
     * Set directly by init, or by initAuto to a wrapper that chains into autologin.
     */
    public static IResult<String> sIResultInit;
    /**
     * Set by login and autologin to a wrapper that forwards to the caller and records the uid in
     * Firebase.
     */
    public static IResult<LoginInfo> sIResultLoginInfo;

    /**
     * Stored as given by setSwitchAccountListener; nothing in this class reads or clears it.
     */
    public static  SwitchAccountListener sSwitchAccountListener;
    public static OnAdInterListener sOnAdInterListener;
    public static OnAdVideoRewardListener sOnAdVideoRewardListener;
    public static OnExitListener sOnExitListener;


    /**
     * Resolved once, when the class is first loaded.
     */
    public static String sdkVersionName = VersionInfo.getInstance().getVersionName();

    //Google Analytics

    public static FirebaseAnalytics mFirebaseAnalytics;

    //关闭accountlogin窗口的action
    public static String ACCOUNT_LOGIN_DIALOG_CLOSE = "ACCOUNT_LOGIN_DIALOG_CLOSE";


    /**
     * Counts calls to login and autologin together, only for logging, and is never reset.
     */
    private static int sInvokeLoginTimes = 0;
    public static int sLoginSuccessTimes = 0;

    /**
     * Public, non-final ad-type codes, e.g. AD_TYPE_INTER is 3; isLoadComplete takes such an int
     * as adType.
     */
    public static int AD_TYPE_BANNER = 1;
    public static int AD_TYPE_NATIVE = 2;
    public static int AD_TYPE_INTER = 3;
    public static int AD_TYPE_VIDEO = 4;
    public static int AD_TYPE_FB_BANNER = 5;

    /*
    * 获取订阅类型 回调接口
    * */

    public static IResult<Boolean> sGetSubscribeType;


    /**
     * Init, Request for install referrer, get referrer before login
     *
     * @param gameActivity
     * @param result
     */
    public static void init(final Activity gameActivity, final IResult<String> result) {
        // gameActivity must be non-null, since toString is called on it for this log line.
        LogUtils.log(TAG, "init: " + gameActivity.toString());

        // 初始化回调接口
        sIResultInit = result;
        // 获取 refer
        InstallReferrerTracker.getInstance().init(gameActivity, new InstallReferrerTracker.OnCompleteListener(){
            @Override
            public void onComplete() {
                FqGameHandler.init(gameActivity);
            }
        });

    }

    public static void initAuto(final Activity gameActivity, final IResult<LoginInfo> result) {
        LogUtils.log(TAG, "initAuto: " + gameActivity.toString());

        // 初始化回调接口
        sIResultInit = new IResult<String>(){
            @Override
            public void onSuccess(String var) {
                LogUtils.log(TAG, "初始化成功");
                autologin(gameActivity, result);
            }

            @Override
            public void onFail(String var) {
                LogUtils.log(TAG, "初始化失败");
                if (result != null) {
                    result.onFail("fail:-1");
                }
            }
        };

        // 获取 refer
        InstallReferrerTracker.getInstance().init(gameActivity, new InstallReferrerTracker.OnCompleteListener(){
            @Override
            public void onComplete() {
                FqGameHandler.init(gameActivity);
            }
        });

    }

    /**
     * Sets the log level and creates the Firebase analytics instance
     *
     * @param gameActivity
     */
    public static void onCreate(Activity gameActivity) {
        // AppUtils.init runs first because the next line resolves the debug-level string resource
        // through AppUtils.
        AppUtils.init(gameActivity);
        LogUtils.setLogLevel(AppUtils.getContext().getString(AppUtils.getResourceId("fq_debug_level", "string")));
        LogUtils.log(TAG, "onCreate: ");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(gameActivity);
        LogUtils.log("Fire", "mFirebaseAnalytics: "+mFirebaseAnalytics.toString());
    }

    /*
    * baseActivity.onDestroy()
    * */
    public static void onDestroy(Activity gameActivity) {
        LogUtils.log(TAG, "onDestroy: ");
        FqGameHandler.onDestroy();
    }

    /**
     * If it needs
     *
     * @param gameActivity
     * @param data
     */
    public static void onNewIntent(Activity gameActivity, Intent data) {
        // Only logs; gameActivity and data are ignored, as in onStart, onStop and onRestart below.
        LogUtils.log(TAG, "onNewIntent: ");
    }

    /*
    * baseActivity.onStart()
    * */
    public static void onStart(Activity gameActivity) {
        LogUtils.log(TAG, "onStart: ");
    }

    /*
    * baseActivity.onStop()
    * */
    public static void onStop(Activity gameActivity) {
        LogUtils.log(TAG, "onStop: ");
    }

    /*
    * baseActivity.onRestart()
    * */
    public static void onRestart(Activity gameActivity) {
        LogUtils.log(TAG, "onRestart: ");
    }

    /*
     * baseActivity.onResume()
     * */
    public static void onResume(Activity gameActivity) {
        LogUtils.log(TAG, "onResume: ");
        // Both billing helpers get onResume before the ad manager is told the activity resumed.
        GooglePayUtils.getInstance().onResume(gameActivity);
        com.talvemex.fqgamesdk.miutils.MiPayUtils.getInstance().onResume(gameActivity);

        AdManager.onActivityResumed(gameActivity);
    }

    /**
     * baseActivity.onPause()
     *
     * @param gameActivity
     */
    public static void onPause(Activity gameActivity) {
        LogUtils.log(TAG, "onPause: ");
        AdManager.onActivityPaused(gameActivity);
    }


    /**
     * 登录
     *
     * @param gameActivity
     * @param onLoginCallbackListener
     */
    public static void login(final Activity gameActivity, final IResult<LoginInfo> onLoginCallbackListener) {
        // onLoginCallbackListener must be non-null here, because unlike in autologin neither
        // branch of the wrapper checks it.
        sInvokeLoginTimes++;
        LogUtils.log("FQSDK_LOGTimes", "login总次数: " + sInvokeLoginTimes);
        sIResultLoginInfo = new IResult<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // The game's callback runs before the uid is set as the Firebase user id; that
                // step throws NullPointerException if onCreate never ran.
                onLoginCallbackListener.onSuccess(loginInfo);

                //Firebase
                mFirebaseAnalytics.setUserId(loginInfo.getUid());
                LogUtils.log("Fire", "设置用户ID: "+loginInfo.getUid());

            }

            @Override
            public void onFail(String error) {
                onLoginCallbackListener.onFail(error);
            }
        };
        // The handler is called only after sIResultLoginInfo has been replaced, so this attempt's
        // outcome reaches this wrapper.
        FqGameHandler.login(gameActivity);
    }



    /**
     * 自动登录
     *
     * @param gameActivity
     * @param onLoginCallbackListener
     */
    public static void autologin(final Activity gameActivity, final IResult<LoginInfo> onLoginCallbackListener) {
        sInvokeLoginTimes++;
        LogUtils.log("FQSDK_LOGTimes", "login总次数: " + sInvokeLoginTimes);
        sIResultLoginInfo = new IResult<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // The null check matters because initAuto may pass a null result, which reaches
                // this method unchanged.
                if (onLoginCallbackListener != null) {
                    onLoginCallbackListener.onSuccess(loginInfo);
                }

                //Firebase
                mFirebaseAnalytics.setUserId(loginInfo.getUid());
                LogUtils.log("Fire", "设置用户ID: "+loginInfo.getUid());
            }

            @Override
            public void onFail(String error) {
                if (onLoginCallbackListener != null) {
                    onLoginCallbackListener.onFail(error);
                }
            }
        };
        FqGameHandler.autoLogin(gameActivity);
    }


    /**
     * logout
     */
    public static void logout() {

        // Uses FqGameHandler.logoutAndExit, a different handler entry from the
        // FqGameHandler.logout called by the switch-account dialog.
        FqGameHandler.logoutAndExit();

    }

    public static void switchAccount() {
        // Takes no listener; any listener has to be registered with setSwitchAccountListener.
        FqGameHandler.openSwitchAccount();
    }

    public static void setSwitchAccountListener(SwitchAccountListener iResult){
        sSwitchAccountListener = iResult;
    }


    /**
     * pay
     *
     * @param gameActivity
     * @param paymentInfo
     * @param onPaymentListener
     */
    public static void pay(final Activity gameActivity, PaymentInfo paymentInfo, final IResult<String> onPaymentListener) {
        // The wrapper forwards both outcomes unchanged, so onPaymentListener must be non-null.
        // This method routes to payWithGooglePlay, payPalPay to payWithPlatform and miPay to
        // payWithMi, all sharing sIResultPay.
        sIResultPay = new IResult<String>() {
            @Override
            public void onSuccess(String var) {
                onPaymentListener.onSuccess(var);
            }

            @Override
            public void onFail(String var) {
                onPaymentListener.onFail(var);
            }
        };

        FqGameHandler.payWithGooglePlay(gameActivity, paymentInfo);
    }

    public static void payPalPay(final Activity gameActivity, PaymentInfo paymentInfo, final IResult<String> onPaymentListener) {
        sIResultPay = new IResult<String>() {
            @Override
            public void onSuccess(String var) {
                onPaymentListener.onSuccess(var);
            }

            @Override
            public void onFail(String var) {
                onPaymentListener.onFail(var);
            }
        };

        FqGameHandler.payWithPlatform(gameActivity, paymentInfo);
    }

    public static void miPay(final Activity gameActivity, PaymentInfo paymentInfo, final IResult<String> onPaymentListener) {
        sIResultPay = new IResult<String>() {
            @Override
            public void onSuccess(String var) {
                onPaymentListener.onSuccess(var);
            }

            @Override
            public void onFail(String var) {
                onPaymentListener.onFail(var);
            }
        };

        FqGameHandler.payWithMi(gameActivity, paymentInfo);
    }


    /**
     * Commit roleInfo to us
     *
     * @param roleInfo
     */
    public static void commitRoleInfo(RoleInfo roleInfo) {
        // The role is passed straight through and nothing is cached here.
        FqGameHandler.uploadRoleInfo(roleInfo);
    }



    /**
     * exit sdk
     *
     * @param gameActivity
     */
    public static void exit(Activity gameActivity, OnExitListener onExitListener) {

        // The exit listener is stored before the dialog is shown so it is in place for whatever
        // the dialog reports.
        sOnExitListener = onExitListener;

        FqGameHandler.showExitDialog(gameActivity);
    }


    /**
     * share for facebook with picture
     *
     * @param gameActivity
     * @param bitmap
     */
    public static void shareFaceBookBitmap(Activity gameActivity, Bitmap bitmap) {
        FqGameHandler.sharePhoto(gameActivity, bitmap);
    }


    /**
     * share for facebook with url
     *
     * @param gameActivity
     * @param url
     */
    public static void shareFaceBookUrl(Activity gameActivity, String url, String description) {
        FqGameHandler.shareLink(gameActivity, url, description);
    }

    /**
     * for game who has source, use it here
     *
     * @return
     */
    public static String getH5GameUrl() {
        // Read from KeyConfig on every call, not cached here.
        return KeyConfig.h5GameUrl;
    }


    /*
    * 数值跟踪
    * */
    public static void commitLevel(String level) {
        // Example: commitLevel("12") logs event "level_log" with "uid" set to the current
        // KeyConfig.userId and "level" set to "12". It needs onCreate to have run first.
        Bundle bundle = new Bundle();
        bundle.putString("uid", KeyConfig.userId);
        bundle.putString("level", level);
        mFirebaseAnalytics.logEvent("level_log", bundle);
    }

    /**
     * activity result for google login
     *
     * @param gameActivity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void onActivityResult(Activity gameActivity, int requestCode, int resultCode, Intent data) {
        LogUtils.log(TAG, "onActivityResult:  requestCode: " + requestCode + "resultCode: " + resultCode);

        // Every result is forwarded to the Google sign-in helper; no requestCode is filtered here.
        GoogleSignInHelper signInHelper = GoogleSignInHelper.getInstance();
        signInHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Whether the ad of the given type has finished loading
     *
     * @param gameActivity
     * @param adType
     */
    public static boolean isLoadComplete(Activity gameActivity, int adType) {
        // The check is delegated, with adType passed as the raw int.
        return FqGameHandler.isAdLoaded(gameActivity, adType);
    }


    /*
    * jump to a app page
    * */
    public static void jumpGooglePlay(Activity activity, String packageName) {
        // packageName selects the store listing the handler opens.
        FqGameHandler.openStorePage(activity, packageName);
    }

    /**
     * 关闭BannerAd
     * @param activity
     */
    public static void closeBannerAd(Activity activity) {
        // The banner calls take only the activity and report no result back.
        FqGameHandler.closeBannerAd(activity);
    }

    /**
     * 显示BannerAd
     * @param activity
     */
    public static void showBannerAd(Activity activity) {
        FqGameHandler.showBannerAd(activity);
    }

    /**
     * 显示FbBannerAd
     * @param activity
     */
    public static void showFbBannerAd(Activity activity){
        FqGameHandler.showFbBannerAd(activity);
    }

    /**
     * 显示调整AdInter广告
     *
     * @param gameActivity
     * @param sOnAdInterListener
     */
    public static void showInterstitial(Activity gameActivity,OnAdInterListener sOnAdInterListener) {
        // The parameter shadows the static field of the same name. The FqGame. prefix makes this
        // line store the listener in the field instead of reassigning the parameter.
        FqGame.sOnAdInterListener     = sOnAdInterListener;
        FqGameHandler.showInterstitial(gameActivity);
    }

    /**
     * 显示调整AdVideo广告
     *
     * @param gameActivity
     * @param sOnAdVideoRewardListener
     */
    public static void showRewardedVideo(Activity gameActivity,OnAdVideoRewardListener sOnAdVideoRewardListener){
        // Qualified for the same reason: the parameter shadows the static field.
        FqGame.sOnAdVideoRewardListener = sOnAdVideoRewardListener;

        FqGameHandler.showRewardedVideo(gameActivity);
    }


    /** Facebook事件跟踪
     * @param name 事件名称*/
    public static void commitFBEvent(String name){
        // Name-only overload; the overload below also passes a Bundle of event parameters.
        FqGameHandler.logFacebookEvent(name);
    }

    /**
     * Facebook事件跟踪
     * @param name 事件名称
     * @param bundle 事件携带参数
     */
    public static void commitFBEvent(String name, Bundle bundle) {
        FqGameHandler.logFacebookEvent(name,bundle);
    }

    /** FireBase事件跟踪
     * @param name 事件名称*/
    public static void commitFireBaseEvent(String name){
        // Routed through FqGameHandler rather than through mFirebaseAnalytics directly, unlike
        // commitLevel.
        FqGameHandler.logFirebaseEvent(name);
    }

    /**
     * FireBase事件跟踪
     * @param name 事件名称
     * @param bundle 事件携带参数
     */
    public static void commitFireBaseEvent(String name, Bundle bundle) {
        FqGameHandler.logFirebaseEvent(name,bundle);
    }

    /**
     * 检测订阅类型
     *
     * @param gameActivity
     * @param orderId
     * @param callbackListener
     */
    public static void getSubscribeType(final Activity gameActivity, String orderId, final IResult<Boolean> callbackListener) {

        // The Boolean result comes back through sGetSubscribeType; gameActivity is not used and
        // callbackListener must be non-null.
        sGetSubscribeType = new IResult<Boolean>() {
            @Override
            public void onSuccess(Boolean var) {
                callbackListener.onSuccess(var);
            }

            @Override
            public void onFail(String var) {
                callbackListener.onFail(var);
            }
        };

        FqGameHandler.fetchSubscribeType(orderId);

    }

    /**
     * 安卓震动
     *
     * @param gameActivity
     * @param milliseconds
     */
    public static void vibration(Activity gameActivity,long milliseconds) {
        // The duration is passed through in milliseconds, e.g. 500 for half a second.
        FqGameHandler.vibrate(gameActivity,milliseconds);
    }

}
