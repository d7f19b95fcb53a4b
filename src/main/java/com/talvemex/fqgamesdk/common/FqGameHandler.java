/*
 * Static entry layer of the game SDK: it holds the process-wide init and login flags, gates login,
 * payment, role upload and subscription checks on them, and drives the floating ball, play-time
 * reporting, ads, sharing and analytics. The four public ICallBack objects are where the init,
 * login, pay and subscription flows report back, and each forwards to the matching listener kept
 * in FqGame when one is set. The expected order is init(activity) first, which stores the activity
 * and starts InitActivity; initCallback success is what allows login and autoLogin, and
 * loginCallback success is what allows payments, role upload, subscription queries and the play
 * timer. Analytics go to a Facebook AppEventsLogger that exists only after init found an app id,
 * and to FqGame's Firebase instance when that is set.
 */
package com.talvemex.fqgamesdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.disposables.Disposable;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.talvemex.fqgamesdk.ball.ACFloatBall;
import com.talvemex.fqgamesdk.ball.view.FloatBallWindow;
import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.cp.RoleInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultGetSubscribeBody;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.googleutils.GooglePayUtils;
import com.talvemex.fqgamesdk.init.InitActivity;
import com.talvemex.fqgamesdk.login.AutoLoginActivity;
import com.talvemex.fqgamesdk.login.LoginActivity;
import com.talvemex.fqgamesdk.login.third.GoogleSignInHelper;
import com.talvemex.fqgamesdk.miutils.MiPayUtils;
import com.talvemex.fqgamesdk.result.ICallBack;
import com.talvemex.fqgamesdk.utils.AdjustTracker;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AdManager;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.EventReporter;
import com.talvemex.fqgamesdk.utils.ExitHelper;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.LoginTypeStore;
import com.talvemex.fqgamesdk.utils.PermissionChecker;
import com.talvemex.fqgamesdk.utils.PlatformPayUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;
import com.talvemex.fqgamesdk.utils.SharedPrefs;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.google.gson.Gson;

import com.facebook.share.model.SharePhotoContent;

import com.facebook.share.widget.ShareDialog;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import io.reactivex.Observer;

/**
 * Every member is static, so the flags, float ball and timer below are shared by all callers in
 * the process and last until it ends.
 */
public final class FqGameHandler {
    /**
     * Set only by initCallback; login and autoLogin refuse to run while it is false.
     */
    private static boolean initialized;
    /**
     * Stored by init and read later by createFloatBall and onPermissionResult, so init must have
     * run before either of them.
     */
    public static Activity activity;
    /**
     * Null until the first successful login (unless the ball is disabled) and again after
     * removeFloatBall, which makes the next createFloatBall build a fresh one.
     */
    private static ACFloatBall floatBall;
    /**
     * Turned on only by loginCallback success and off by login failure, logout and logoutAndExit;
     * most game-facing calls check it first.
     */
    private static boolean loggedIn;

    /**
     * Created in init only when the facebook_app_id resource is not the text "null";
     * logFacebookEvent and logRegistration skip their Facebook part while it is null.
     */
    private static AppEventsLogger facebookLogger;

    /**
     * Forwards the init result to FqGame.sIResultInit when the game registered one; the flag is
     * set before forwarding so a login call made from inside the listener already passes the
     * check.
     */
    public static ICallBack<String> initCallback = new ICallBack<String>() {
        @Override
        public void onSuccess(String info) {
            initialized = true;
            if (FqGame.sIResultInit != null) {
                FqGame.sIResultInit.onSuccess(info);
            }
            // Runs on every successful init, after the game's listener; the first run only records
            // the install time.
            FqGameHandler.commitRetentionEvents();
        }
        @Override
        public void onFail(String info) {
            initialized = false;
            if (FqGame.sIResultInit != null) {
                FqGame.sIResultInit.onFail(info);
            }
        }
    };
    /**
     * On success the uid is stored in KeyConfig and loggedIn is set before the float ball and play
     * timer start, because startPlayTimer returns at once when loggedIn is false.
     */
    public static ICallBack<LoginInfo> loginCallback = new ICallBack<LoginInfo>() {
        @Override
        public void onSuccess(LoginInfo info) {
            KeyConfig.userId = info.getUid();

            loggedIn = true;
            createFloatBall();
            startPlayTimer();
            if (FqGame.sIResultLoginInfo != null) {
                FqGame.sIResultLoginInfo.onSuccess(info);
            }
            // Login-type bookkeeping and the two trackers run after the game's listener has been
            // told, so the game sees the result first.
            LoginTypeStore.onLoginSuccess();
            AdjustTracker.trackLogin();
            EventReporter.reportLogin();

            // Counts successful logins in this process, including repeat logins after a switch;
            // the number is only written to the debug log.
            FqGame.sLoginSuccessTimes++;
            LogUtils.debug("FqGameTimes", "登录成功次数: " + FqGame.sLoginSuccessTimes +
                    "uid:" + info.getUid());
        }
        @Override
        public void onFail(String info) {
            // A failed login clears the flag but leaves any float ball, timer task or stored
            // credentials from an earlier session in place.
            loggedIn = false;
            if (FqGame.sIResultLoginInfo != null) {
                FqGame.sIResultLoginInfo.onFail(info);
            }
        }
    };
    /**
     * Pure relay from the payment helpers to FqGame.sIResultPay; no state changes here.
     */
    public static ICallBack<String> payCallback = new ICallBack<String>() {
        @Override
        public void onSuccess(String info) {
            if (FqGame.sIResultPay != null) {
                FqGame.sIResultPay.onSuccess(info);
            }
        }
        @Override
        public void onFail(String info) {
            if (FqGame.sIResultPay != null) {
                FqGame.sIResultPay.onFail(info);
            }
        }
    };
    /**
     * Fed by fetchSubscribeType: true when the server reports status "1", false for any other
     * status, onFail for error codes or network errors.
     */
    public static ICallBack<Boolean> subscribeCallback = new ICallBack<Boolean>() {
        @Override
        public void onSuccess(Boolean info) {
            if (FqGame.sGetSubscribeType != null) {
                FqGame.sGetSubscribeType.onSuccess(info);
            }
        }
        @Override
        public void onFail(String info) {
            if (FqGame.sGetSubscribeType != null) {
                FqGame.sGetSubscribeType.onFail(info);
            }
        }
    };

    /**
     * Only schedule is called on this timer here, so once started its task keeps firing for the
     * life of the process and decides on each tick whether to report.
     */
    private static Timer playTimer = new Timer();

    /**
     * Keeps the timer down to one task: logout does not reset it, so logging in again reuses the
     * running task instead of scheduling a second one.
     */
    private static boolean timerStarted = false;

    public static void showRewardedVideo(Activity activity) {
        AdManager.showRewardedVideo(activity);
    }

    /**
     * Needs a successful init; otherwise only a localized "init first" toast is shown and no
     * activity starts.
     */
    protected static void login(Activity activity) {
        if (initialized) {
            activity.startActivity(LoginActivity.createIntent(activity, false));
        } else {
            ToastUtils.show(
                    AppUtils.getStringResource(
                            AppUtils.getResourceId("please_init_first", "string"))
            );
        }
    }

    /**
     * Destroys the ball and drops the reference; a second call finds null and does nothing.
     */
    public static void removeFloatBall() {
        if (floatBall != null) {
            floatBall.destroy();
            floatBall = null;
        }
    }

    /**
     * The game activity is gone, so the ball attached to it goes too.
     */
    protected static void onDestroy() {
        removeFloatBall();
    }

    /**
     * Shows an existing ball again only when it is not disabled by config and a user is logged in;
     * it never creates one.
     */
    public static void showFloatBall() {
        if (!KeyConfig.floatBallDisabled) {
            if (floatBall != null) {
                if (loggedIn) {
                    floatBall.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The dialog activity is started from the application context, and Android requires
     * FLAG_ACTIVITY_NEW_TASK for a start from a non-activity context.
     */
    protected static void openSwitchAccount() {
        if (loggedIn) {
            Intent switchIntent = new Intent();
            switchIntent.setClass(AppUtils.getContext(), FqDialogActivityForSwitchAccount.class);
            switchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.getContext().startActivity(switchIntent);
        } else {
            ToastUtils.show(
                    AppUtils.getStringResource(
                            AppUtils.getResourceId("please_login_first", "string"))
            );
        }
    }

    /**
     * The first call attaches FloatBallWindow to the activity stored by init and then builds the
     * ball; later calls just show the ball that already exists.
     */
    private static void createFloatBall() {
        if (KeyConfig.floatBallDisabled) {
            return;
        }
        if (floatBall == null) {
            FloatBallWindow.getInstance().attach(activity);
            floatBall = new ACFloatBall(activity);
        } else {
            floatBall.showBall();
        }
    }

    /**
     * Clears the flag and credentials, hides (without destroying) the ball, and only then tells
     * the switch-account listener, so the game sees a fully logged-out state.
     */
    protected static void logout() {
        loggedIn = false;
        clearLoginState();
        hideFloatBall();
        if (FqGame.sSwitchAccountListener != null) {
            FqGame.sSwitchAccountListener.onLogout();
        }
    }

    /**
     * The activity is stored before anything else because later callbacks read the static field
     * rather than this parameter.
     */
    protected static void init(Activity activity) {
        FqGameHandler.activity = activity;
        activity.startActivity(new Intent(activity, InitActivity.class));

        LogUtils.debug("FqGameHandler", "init: startActivity");
        AdjustTracker.init(activity.getApplicationContext());

        // The Facebook deferred app-link fetch and the Facebook logger are both set up only when
        // the app id resource is not the literal text "null".
        String appId = activity.getString(AppUtils.getResourceId("facebook_app_id", "string"));
        LogUtils.info("FQSDK_LOG","facebook_app_id:" + appId);
        if (appId != null & !appId.equals("null")) {
            com.facebook.applinks.AppLinkData.fetchDeferredAppLinkData(activity,
                    appId,
                    new com.facebook.applinks.AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(com.facebook.applinks.AppLinkData appLinkData) {
                            // The fetched link is only logged; its target URI is not passed on to
                            // the game.
                            LogUtils.info("FQSDK_LOG", "AppLinkData.fetchDeferredAppLinkData:" + (appLinkData == null ? "null" : appLinkData.getTargetUri().toString()));
                        }
                    }
            );
            facebookLogger = AppEventsLogger.newLogger(activity);
        }

        // The banner frame is added only when the checker reports the permission was not granted;
        // a granted result does nothing here.
        PermissionChecker.check(granted -> onPermissionResult(activity, granted));

    }

    /**
     * Does the same clearing as logout and shows an exit toast, but does not call the
     * switch-account listener; when nobody is logged in it only shows the login-first toast.
     */
    protected static void logoutAndExit() {
        if (loggedIn) {
            loggedIn = false;
            clearLoginState();
            hideFloatBall();
            ToastUtils.show(
                    AppUtils.getStringResource(
                            AppUtils.getResourceId("please_login_exit", "string"))
            );
        } else {
            ToastUtils.show(
                    AppUtils.getStringResource(
                            AppUtils.getResourceId("please_login_first", "string"))
            );
        }
    }

    private static void addBannerFrame(Activity activity) {
        AdManager.addBannerFrame(activity);
    }

    /**
     * Delay and period both come from the user_play_time integer resource, in milliseconds as
     * java.util.Timer takes them; e.g. 300000 gives a first report after 5 minutes and then one
     * every 5 minutes, each sending "300".
     */
    public static void startPlayTimer() {
        if (!loggedIn) {
            return;
        }
        int time = AppUtils.getIntResource(AppUtils.getResourceId("user_play_time", "integer"));
        if (!timerStarted) {
            TimerTask checkTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (loggedIn) {
                        // Sends the interval length in seconds on each tick, not the total time
                        // played; integer division means a 1500 ms setting sends "1".
                        savePlayTime(String.valueOf(time / 1000));
                    }
                }
            };
            playTimer.schedule(checkTimerTask, time, time);
            timerStarted = true;
        }
    }

    /**
     * Like the Google Play and payWithMi variants, payment is handed off only for a logged-in
     * user; otherwise a login-first toast is shown and no callback fires.
     */
    protected static void payWithPlatform(Activity activity, PaymentInfo info) {
        if (loggedIn) {
            PlatformPayUtils.pay(activity, info);
        } else {
            ToastUtils.show(
                    AppUtils.getStringResource(
                            AppUtils.getResourceId("please_login_first", "string"))
            );
        }
    }

    /**
     * The Facebook registration event also depends on LoginTypeStore's skip check, while the
     * Firebase sign_up event is logged whenever Firebase is available, regardless of that check.
     */
    public static void logRegistration(String method) {
        if (facebookLogger != null && !LoginTypeStore.shouldSkipRegistrationEvent()) {
            LogUtils.debug("FQSDK_LOG","logCompleteRegistrationEvent: " + method);
            Bundle params = new Bundle();
            params.putString("fb_registration_method", method);
            facebookLogger.logEvent("fb_mobile_complete_registration", params);
        }
        if (FqGame.mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            FqGame.mFirebaseAnalytics.logEvent("sign_up", bundle);
            LogUtils.debug("Fire", "logCompleteRegistrationEvent: " + method);
        }
    }

    protected static void payWithGooglePlay(Activity activity, PaymentInfo info) {
        if (loggedIn) {
            GooglePayUtils.getInstance().pay(activity, info);
        } else {
            ToastUtils.show(
                    AppUtils.getStringResource(
                            AppUtils.getResourceId("please_login_first", "string"))
            );
        }
    }

    /**
     * Posts to the UI thread through the stored activity but passes the parameter to
     * addBannerFrame; when called from init both are the same object, since init stores it first.
     */
    private static void onPermissionResult(Activity activity, boolean granted) {
        if (!granted) {
            FqGameHandler.activity.runOnUiThread(()->{
                addBannerFrame(activity);
            });
        }
    }

    /**
     * Uses GONE and keeps the object, so showFloatBall can bring the same ball back without
     * rebuilding it.
     */
    public static void hideFloatBall() {
        if (floatBall != null) {
            floatBall.setVisibility(View.GONE);
        }
    }

    /**
     * The boolean is sent as 1 or 0 because the event takes an integer flag.
     */
    public static void logInitiatedCheckout(String pId, String pName, String pType, String currency, String description, String pServiceType, int numItems, boolean transactionStatus, String transDate, double totalPrice) {
        // totalPrice is passed as the event's value to sum rather than as a bundle entry.
        Bundle params = new Bundle();
        params.putString("fb_content_id", pId);
        params.putString("fb_currency", currency);
        params.putString("fb_content_title", pName);
        params.putString("fb_content_type", pType);
        params.putString("fb_description", description);
        params.putString("fb_iap_product_type", pServiceType);
        params.putInt("fb_num_items", numItems);
        params.putInt("fb_payment_info_available", transactionStatus?1:0);
        params.putString("fb_transaction_date", transDate);
        facebookLogger.logEvent("fb_mobile_initiated_checkout", totalPrice ,params);
    }

    /**
     * Title and button texts are passed as resource ids; the negative button has no listener, so
     * it only dismisses the dialog.
     */
    protected static void showExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(AppUtils.getResourceId("are_you_sure_quit_game", "string"))
                .setPositiveButton(AppUtils.getResourceId("confirm_exit", "string"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The exit steps run only when the game has registered an exit
                                // listener: listener first, then the ball is removed, then
                                // ExitHelper exits the activity.
                                if (FqGame.sOnExitListener != null) {
                                    FqGame.sOnExitListener.onExit();
                                    FqGameHandler.removeFloatBall();
                                    ExitHelper.getInstance().exit(activity);
                                }
                            }
                        }
                )
                .setNegativeButton(AppUtils.getResourceId("cancel_exit", "string"),
                        null
                )
                .create()
                .show();
    }

    public static void showBannerAd(Activity activity) {
        AdManager.showBannerAd(activity);
    }

    public static void showFbBannerAd(Activity activity) {
        AdManager.showFbBannerAd(activity);
    }

    public static void closeBannerAd(Activity activity) {
        AdManager.closeBannerAd(activity);
    }

    /**
     * Checks loggedIn again because the timer thread can fire after a logout; the server reply is
     * only logged and errors are printed with no retry.
     */
    private static void savePlayTime(String time) {
        if (loggedIn) {
            RetrofitUtils.getInstance().saveTime(ApiRequester.getInstance().requestSaveTime(time), new Observer<ResultContent<JSONObject>>() {
                @Override
                public void onNext(ResultContent<JSONObject> resultContent) {
                    Gson gson = new Gson();
                    LogUtils.print("saveUserPlayTime:" + gson.toJson(resultContent));
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    LogUtils.printError("onError:" + e);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * A missing bundle is replaced with an empty one, and the whole call is skipped while Firebase
     * is not available.
     */
    public static void logFirebaseEvent(String event, Bundle params) {
        if (FqGame.mFirebaseAnalytics == null) {
            return;
        }
        if (params == null) {
            params = new Bundle();
        }
        FqGame.mFirebaseAnalytics.logEvent(event, params);
    }

    public static void showInterstitial(Activity activity) {
        AdManager.showInterstitial(activity);
    }

    /**
     * Delegates with null so the two-argument overload picks the bundle-less Facebook call.
     */
    public static void logFacebookEvent(String event) {
        logFacebookEvent(event, null);
    }

    /**
     * Delegates with null, which the two-argument overload turns into an empty bundle.
     */
    public static void logFirebaseEvent(String event) {
        logFirebaseEvent(event, null);
    }

    /**
     * Empties the three KeyConfig login fields and also signs out of Google sign-in and Facebook
     * login.
     */
    private static void clearLoginState() {
        KeyConfig.loginToken = "";
        KeyConfig.loginAccount = "";
        KeyConfig.userId = "";
        GoogleSignInHelper.getInstance().signOut();
        LoginManager.getInstance().logOut();
    }

    /**
     * The first run after install only stores the install time; later runs log each retention
     * event inside its day window, and the flag set right after logging keeps each one to a single
     * send.
     */
    private static void commitRetentionEvents() {
        if (SharedPrefs.getInstance().getInstallTime() == 0) {
            SharedPrefs.getInstance().saveInstallTime();
        }else {
            // 安装后第二天且未提交过事件
            if (AppUtils.isOneToTwoDaysAfterInstall() && !SharedPrefs.getInstance().isD2Committed()) {
                LogUtils.debug("FQSDK_LOG", "commitFbD2Retention");
                logFacebookEvent("fb_mobile_tutorial_completion");
                SharedPrefs.getInstance().setD2Committed();
            }
            // 安装后第七天且未提交过事件
            if (AppUtils.isSixToSevenDaysAfterInstall() && !SharedPrefs.getInstance().isD7Committed()) {
                LogUtils.debug("FQSDK_LOG", "commitFbD7Retention");
                logFacebookEvent("fb_mobile_add_to_cart");
                SharedPrefs.getInstance().setD7Committed();
            }
        }
    }

    /**
     * The Facebook purchase uses Currency.getInstance(currency), which throws
     * IllegalArgumentException for a code that is not ISO 4217, such as "usd " with a space; a
     * valid code like "USD" passes.
     */
    public static void logPurchase(String pId, String pName, String pType, String currency, String description, String pServiceType, String transDate, double totalPrice, String packageName, String productDescription, String productId, String productTitle, String orderId) {
        Bundle params = new Bundle();
        params.putString("fb_content_id", pId);
        params.putString("fb_currency", currency);
        params.putString("fb_content_title", pName); // 名称
        params.putString("fb_content_type", pType);
        params.putString("fb_description", description);
        params.putString("fb_iap_product_type", pServiceType);
        params.putString("fb_transaction_date", transDate);
        params.putString("fb_iap_package_name", packageName);   // 包名
        params.putString("fb_iap_product_description", productDescription);
        params.putString("fb_iap_product_id", productId);
        params.putString("fb_iap_product_title", pName);//商品名称
        params.putString("fb_iap_purchase_time", transDate);//付款时间
        params.putString("fb_iap_purchase_token", productTitle);
        params.putString("fb_transaction_id", orderId); //订单号

        facebookLogger.logPurchase(BigDecimal.valueOf(totalPrice), Currency.getInstance(currency), params);
        // Firebase receives a separate purchase event with a fixed affiliation text, the currency
        // code and the price as a double.
        if (FqGame.mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("affiliation", "Google online store");
            bundle.putString("currency", currency);
            bundle.putDouble("value", BigDecimal.valueOf(totalPrice).doubleValue());
            FqGame.mFirebaseAnalytics.logEvent("purchase", bundle);
            LogUtils.debug("Firebase", "purchase: " + bundle);
        }


    }

    /**
     * Does nothing at all when no user is logged in: no request, no callback and no toast.
     */
    public static void fetchSubscribeType(String productId) {
        if (loggedIn) {
            RetrofitUtils.getInstance().getSubscribeType(ApiRequester.getInstance().requestGetSubscribe(productId), new Observer<ResultContent<ResultGetSubscribeBody>>() {
                @Override
                public void onNext(ResultContent<ResultGetSubscribeBody> resultContent) {
                    Gson gson = new Gson();
                    LogUtils.print("getSubscribeType:" + gson.toJson(resultContent));
                    // "00000" is the only response code treated as success; any other code reports
                    // the server's message through onFail.
                    if ("00000".equals(resultContent.getHead().getResponseCode())) {
                        if (resultContent.getBody().getStatus().equals("1")) {
                            subscribeCallback.onSuccess(true);
                        } else {
                            subscribeCallback.onSuccess(false);
                        }
                    } else {
                        subscribeCallback.onFail(resultContent.getHead().getResponseMsg());
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    LogUtils.printError("onError:" + e);
                    // Network and parsing errors also reach the game as onFail, carrying the
                    // exception message.
                    subscribeCallback.onFail(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    protected static void payWithMi(Activity activity, PaymentInfo info) {
        if (loggedIn) {
            MiPayUtils.getInstance().pay(activity, info);
        } else {
            ToastUtils.show(
                    AppUtils.getStringResource(
                            AppUtils.getResourceId("please_login_first", "string"))
            );
        }
    }

    /**
     * The server reply is only logged and errors are ignored, so the game gets no result either
     * way.
     */
    protected static void uploadRoleInfo(RoleInfo info) {
        if (loggedIn) {
            RetrofitUtils.getInstance().sendServer(ApiRequester.getInstance().requestSendServer(info), new Observer<ResultContent<JSONObject>>() {
                @Override
                public void onNext(ResultContent<JSONObject> resultContent) {
                    LogUtils.debug("", "resultContent:" + resultContent);
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            ToastUtils.show(
                    AppUtils.getStringResource(
                            AppUtils.getResourceId("please_login_first", "string"))
            );
        }
    }

    /**
     * Same gate as login: needs a successful init, and otherwise only shows the "init first"
     * toast.
     */
    protected static void autoLogin(Activity activity) {
            if (initialized) {
                activity.startActivity(AutoLoginActivity.createIntent(activity));
            } else {
                ToastUtils.show(
                        AppUtils.getStringResource(
                                AppUtils.getResourceId("please_init_first", "string"))
                );
            }
        }

        /**
         * The link is parsed with Uri.parse and the quote is attached to the share content.
         */
        protected static void shareLink(Activity activity, String url, String quote) {
            // Both share methods show the same error toast when the dialog cannot show their content.
            if (ShareDialog.canShow(com.facebook.share.model.ShareLinkContent.class)) {
                com.facebook.share.model.ShareLinkContent content = new com.facebook.share.model.ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .setQuote(quote)
                        .build();
                // The share dialog is made for the activity passed in and kept by none, so a share
                // from a later activity is shown there and no finished one is held.
                new ShareDialog(activity).show(content);
            } else {
                ToastUtils.showMessage(AppUtils.getStringByName("fb_share_error"));
            }
        }

        /**
         * Wraps the bitmap in one SharePhoto and shares it as single-photo content through a new
         * dialog for the given activity.
         */
        protected static void sharePhoto(Activity activity, Bitmap bitmap) {
            if (ShareDialog.canShow(SharePhotoContent.class)) {
                com.facebook.share.model.SharePhoto photo = new com.facebook.share.model.SharePhoto.Builder().setBitmap(bitmap).build();
                SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
                new ShareDialog(activity).show(content);
            } else {
                ToastUtils.showMessage(AppUtils.getStringByName("fb_share_error"));

            }
        }

        /**
         * The meaning of adType values is set by AdManager; this only forwards the query.
         */
        public static boolean isAdLoaded(Activity activity, int adType) {
            return AdManager.isAdLoaded(activity, adType);
        }

        /**
         * Picks the bundle-less logEvent overload when params is null, so no null bundle reaches
         * the Facebook SDK.
         */
        public static void logFacebookEvent(String event, Bundle params) {
            if (facebookLogger == null) {
                return;
            }
            if (params == null) {
                facebookLogger.logEvent(event);
            } else {
                facebookLogger.logEvent(event, params);
            }
        }



        /**
         * Duration is in milliseconds and goes straight to the system Vibrator service.
         */
        public static void vibrate(Activity activity, long milliseconds){
            Vibrator vibrator = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);
            vibrator.vibrate(milliseconds);
        }

        /**
         * An empty or null appId does nothing, because the check sits inside the try and the web
         * fallback is reached only through an exception.
         */
        public static void openStorePage(Activity activity, String appId) {
            try {
                if (!TextUtils.isEmpty(appId)) {
                    Uri uri = Uri.parse("market://details?id=" + appId);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // If starting the store app fails, for example with ActivityNotFoundException when
                // no store is installed, the same id opens as a web page in any handler.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+appId);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
}
