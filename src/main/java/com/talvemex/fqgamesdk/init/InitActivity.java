/*
 * Runs the SDK's startup screen: it plays a splash animation over the window while a worker thread
 * looks up the advertising ID, and then it sends the init request from the UI thread and applies
 * the server's reply. The reply can close the game, force or offer an update, redirect to an H5
 * web game, or succeed, and then it reports success or failure to the SDK's init callback. The
 * activity finishes only after both the splash and the init outcome are done, tracked by two flags
 * that either path may set last. It also registers app-wide lifecycle callbacks that show or hide
 * the float ball and the floating ad on each resumed activity.
 */
package com.talvemex.fqgamesdk.init;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.talvemex.fqgamesdk.ball.FloatBallActivity;
import com.talvemex.fqgamesdk.ball.FloatBallLandscapeActivity;
import com.talvemex.fqgamesdk.base.BaseActivity;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultInitBody;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.login.LoginActivity;
import com.talvemex.fqgamesdk.utils.AdjustTracker;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AdManager;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.DeviceInfo;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.talvemex.fqgamesdk.view.adview.FloatingAdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

/**
 * 初始化启动页和发送初始化请求
 */

public class InitActivity extends BaseActivity {
    public static boolean initialized;

    /**
     * Set when the init outcome has been reported. Together with splashDone it gates
     * finishIfReady, so the screen closes only after both the request and the splash animation
     * end, whichever comes second.
     */
    private boolean initDone = false;
    private boolean splashDone = false;

    /**
     * Fully qualified class names of third-party ad and login screens on which the floating ad is
     * not attached. collectActivities fills it.
     */
    private List<String> adExemptActivities = new ArrayList<>();

    /**
     * Every activity class declared in this app's package, read by collectActivities. A resumed
     * activity whose class isn't in it gets the float ball hidden.
     */
    private List<String> declaredActivities;
    /**
     * SDK screens that hide the float ball even if they are declared.
     */
    private List<String> floatBallActivities;
    /**
     * Registered on the Application, so it sees every activity of the app, not just this one.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            AdjustTracker.onResume();

            // The ball is shown first and then may be hidden by the two checks below, so a hide
            // rule always wins. For example, LoginActivity ends hidden by the second loop even if
            // it passed the first.
            FqGameHandler.showFloatBall();

            String className = activity.getClass().getName();
            // Ad and login screens on the exempt list are skipped, so the floating ad is never
            // attached over them.
            if (!adExemptActivities.contains(className)) {
                if (AdManager.isAdEnabled()) {
                    FloatingAdView.get().attach(activity);
                    FloatingAdView.get().add();
                }
            }
            //过滤在nofloatlist中的activity
            boolean declared = false;
            // If collectActivities couldn't read the package, this list is empty and every
            // activity hides the float ball.
            for (String name : declaredActivities) {
                if (className.equals(name)) {
                    declared = true;
                    break;
                }
            }
            if (!declared) {
                FqGameHandler.hideFloatBall();
            }
            for (String name : floatBallActivities) {
                if (className.equals(name)) {
                    //过滤指定的activity
                    FqGameHandler.hideFloatBall();
                    break;
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AdjustTracker.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Stopping one activity while switching to another keeps the app in the foreground, so
            // the ball is hidden only when the whole app goes to the background.
            if (!AppUtils.isAppInForeground()) {
                FqGameHandler.hideFloatBall();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Left empty so the back key can't close the startup screen before init and the splash finish.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getResourceId("activity_init", "layout"));
        //申请权限
        requestPermissions();

        // This is registered before collectActivities fills the lists. That works because no
        // resume callback can fire until onCreate has returned.
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);

        collectActivities();

        //获取设备id
        String id = DeviceInfo.getUniqueId();
        // Falls back to the empty string so deviceId is never null here. fetchAdvertisingId may
        // later replace it with the advertising ID.
        KeyConfig.deviceId = TextUtils.isEmpty(id) ? "" : id;

        //获取androidId
        KeyConfig.androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        //获取googleplay
        startAdvertisingThread();

        // Runs in parallel with the worker thread. Whichever of splash end or init outcome comes
        // last finishes the activity.
        playSplashAnimation();

        LogUtils.logInfo("FQSDK_LOG", "onCreate: ");
    }

    /**
     * Only delegates to the superclass, so this class doesn't act on the permission results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Allows one retry of a failed request. Once it is true, the next network error reports
     * failure instead.
     */
    private boolean retried = false;

    /**
     * Reports success, then marks init done and finishes if the splash has also ended.
     */
    private void onInitSuccess() {
        FqGameHandler.initCallback.onSuccess(AppUtils.getStringResource(AppUtils.getResourceId("init_success", "string")));
        initDone = true;
        finishIfReady();
    }

    private void onInitFailed() {
        FqGameHandler.initCallback.onFail(AppUtils.getStringResource(AppUtils.getResourceId("init_fail", "string")));
        initDone = true;
        finishIfReady();
    }


    /**
     * Runs 1 s after the first network error and re-sends the request on the UI thread, like the
     * first call.
     */
    private void onRetryTimeout() {
        retried = true;
        runOnUiThread(this::init);
    }

    /**
     * Optional update: either button reports success, and the update button also opens the page.
     * setCancelable(false) blocks back and outside taps, so the callback waits for a button press.
     */
    private void showUpdateDialog(String url) {
        new AlertDialog.Builder(this)
                .setTitle(AppUtils.getResourceId("update_title", "string"))
                .setCancelable(false)
                .setPositiveButton(AppUtils.getResourceId("update", "string"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUrlInBrowser(url);
                        onInitSuccess();
                    }
                })
                .setNegativeButton(AppUtils.getResourceId("cancel", "string"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onInitSuccess();
                    }
                })
                .create()
                .show();
    }

    /**
     * A forced update has only the update button, which opens the page and then reports init
     * failure. The dialog can't be dismissed to continue.
     */
    private void showForcedUpdateDialog(String url) {
        new AlertDialog.Builder(this)
                .setTitle(AppUtils.getResourceId("update_title", "string")).setCancelable(false)
                .setPositiveButton(AppUtils.getResourceId("update", "string"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUrlInBrowser(url);
                        onInitFailed();
                    }
                }).create().show();
    }

    private void openUrlInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // Pins the intent to the AOSP browser package; on a device without that app the page opens
        // in whichever browser the device has.
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setComponent(null);
            startActivity(intent);
        }
    }

    /**
     * Sends the init request. The observer routes network errors to scheduleRetry and any reply to
     * the response-code switch.
     */
    private void init() {
        RetrofitUtils.getInstance().init(ApiRequester.getInstance().requestInit(), new Observer<ResultContent<ResultInitBody>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                scheduleRetry();
                LogUtils.logError("FQSDK_LOG", "onError: 回调初始化失败 = " + e);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(ResultContent<ResultInitBody> value) {
                String responseCode = value.getHead().getResponseCode();
                switch (responseCode) {
                    // Only 00000 leads to handleInitBody. Code 30046 shows the banned-player toast
                    // before failing, and any other code just fails.
                    case "00000":
                        handleInitBody(value.getBody());
                        // Runs after handleInitBody, so the TD IDs parsed by applyConfig are
                        // already set. On the forced-update path applyConfig isn't called and
                        // earlier values are used.
                        setPaymentAppId(InitActivity.this);
                        break;
                    case "30046":
                        ToastUtils.showToast(AppUtils.getResourceId("player_is_banned", "string"));
                        onInitFailed();
                        break;
                    default:
                        onInitFailed();
                }
            }

            @Override
            public void onComplete() {

            }
        });
        LogUtils.logInfo("FQSDK_LOG", "init: 发送了Https请求");
    }

    /**
     * Trace: on the first error retried is false, so onRetryTimeout runs 1 s later, sets retried
     * and re-sends. A second error finds retried true and reports failure.
     */
    private void scheduleRetry() {
        if (retried) {
            onInitFailed();
            return;
        }
        LogUtils.logError("FQSDK_LOG", "retryInit");
        new Handler().postDelayed(this::onRetryTimeout, 1000L);
    }

    private void finishIfReady() {
        // The isFinishing check stops a second finish call if this runs again after both flags are
        // true.
        if (!isFinishing() && initDone && splashDone) {
            finish();
        }
    }

    private void startAdvertisingThread() {
        new Thread(this::fetchAdvertisingId).start();
    }

    private void playSplashAnimation() {
        // The splash is added on top of the decor view, above the layout set in onCreate, rather
        // than inside that layout.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();

        final View splashView = LayoutInflater.from(this).inflate(
                AppUtils.getResourceId("anim_splash", "layout"), decorView, false);
        // Consumes every touch, so the screen underneath gets no input while the splash plays.
        splashView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // MATCH_PARENT for both dimensions, so the splash covers the whole decor view.
        decorView.addView(splashView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        Animator anim = AnimatorInflater.loadAnimator(this,
                AppUtils.getResourceId("splash", "animator"));
        anim.setTarget(splashView);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The overlay is removed before finishIfReady, so nothing stays on screen if
                // finishing waits on the init outcome or an update dialog.
                decorView.removeView(splashView);

                splashDone = true;
                finishIfReady();
            }
        });
        anim.start();
    }

    /**
     * Builds the three class-name lists that the lifecycle callbacks compare with each resumed
     * activity's getClass().getName().
     */
    private void collectActivities() {
        declaredActivities = new ArrayList<>();
        try {
            // Reads this package's declared activities. On NameNotFoundException the list stays
            // empty.
            for (ActivityInfo a : AppUtils.getContext().getPackageManager().getPackageInfo(
                    AppUtils.getContext().getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                declaredActivities.add(a.name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        floatBallActivities = new ArrayList<>();
        floatBallActivities.add(FloatBallActivity.class.getName());
        floatBallActivities.add(FloatBallLandscapeActivity.class.getName());
        floatBallActivities.add(LoginActivity.class.getName());

        adExemptActivities.add("com.ironsource.sdk.controller.ControllerActivity");
        adExemptActivities.add("com.ironsource.sdk.controller.InterstitialActivity");
        adExemptActivities.add("com.ironsource.sdk.controller.OpenUrlActivity");
        adExemptActivities.add("com.google.android.gms.ads.AdActivity");
        adExemptActivities.add("com.facebook.FacebookActivity");
        adExemptActivities.add("com.facebook.CustomTabActivity");
        adExemptActivities.add("com.facebook.ads.AudienceNetworkActivity");
    }

    /**
     * Asks for the listed permissions after a 1 s delay with request code 3201. The result only
     * reaches onRequestPermissionsResult.
     */
    private void requestPermissions() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String[] permissions = {"android.permission.VIBRATE", "android.permission.INTERNET",
                        "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.ACCESS_NETWORK_STATE",
                        "android.permission.ACCESS_WIFI_STATE", "android.permission.BLUETOOTH",
                        "android.permission.BLUETOOTH_ADMIN", "android.permission.MOUNT_UNMOUNT_FILESYSTEMS",
                        "android.permission.CHANGE_NETWORK_STATE"};
                ActivityCompat.requestPermissions(InitActivity.this, permissions, 3201);
            }
        }, 1000L);
    }

    /**
     * Runs on the worker thread because the advertising ID lookup blocks. A non-empty ID replaces
     * deviceId. init is posted to the UI thread both after the lookup and on any exception, so the
     * request is always sent.
     */
    private void fetchAdvertisingId() {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
            if (adInfo.getId() != null && !adInfo.getId().isEmpty()) {
                KeyConfig.deviceId = adInfo.getId();
            }
            runOnUiThread(this::init);
        } catch (Exception e) {
            e.printStackTrace();
            //谷歌广告id出现异常时，调用initfunction
            runOnUiThread(this::init);
        }
    }

    /**
     * Copies the init body into KeyConfig statics. The float ball is disabled only when
     * isFloatDisable is exactly "1"; any other value, including null, enables it.
     */
    private void applyConfig(ResultInitBody body) {
        if ("1".equals(body.getIsFloatDisable())) {
            KeyConfig.floatBallDisabled = true;
        } else {
            KeyConfig.floatBallDisabled = false;
        }
        KeyConfig.customerServiceName = body.getLinkQq();
        KeyConfig.customerServiceContact = body.getLinkTel();
        KeyConfig.h5GameUrl = body.getH5GameUrl();
        KeyConfig.h5GameUrl = body.getH5GameUrl();
        KeyConfig.serverStatus = body.getServerStatus();

        // Parsed only when longer than 50 characters. The string is split on & and each pair on =,
        // keeping the values for signture and clientId; a pair clientId=7 sets clientId to "7". A
        // pair without = throws ArrayIndexOutOfBoundsException, caught below, which stops the
        // remaining pairs.
        if (body.getGameParams() != null && body.getGameParams().length() > 50) {
            try {
                String[] pairs = body.getGameParams().split("&");
                for (int i = 0; i < pairs.length; i++) {
                    if (pairs[i].split("=")[0].equals("signture")) {
                        KeyConfig.signature = pairs[i].split("=")[1];
                    }
                    if (pairs[i].split("=")[0].equals("clientId")) {
                        KeyConfig.clientId = pairs[i].split("=")[1];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Example: "td_app_id=11&td_game_id=22" sets tdAppId="11" and tdGameId="22".
        if (body.getAdPrams() != null && !body.getAdPrams().equals("") && body.getAdPrams().length() > 20) {
            // The same parsing applies here with a 20-character floor. A parse error also shows a
            // toast.
            try {
                String[] pairs = body.getAdPrams().split("&");
                for (int i = 0; i < pairs.length; i++) {
                    if (pairs[i].split("=")[0].equals("td_app_id")) {
                        KeyConfig.tdAppId = pairs[i].split("=")[1];
                    }
                    if (pairs[i].split("=")[0].equals("td_game_id")) {
                        KeyConfig.tdGameId = pairs[i].split("=")[1];
                    }
                }
            } catch (Exception e) {
                ToastUtils.showToastText("ID配置错误");
                e.printStackTrace();
            }

        }

    }

    /**
     * The checks run in order: the close state wins over updates, a forced update (2) over an
     * optional one (1), and the H5 redirect applies only when none of those is set. The
     * forced-update branch returns without applyConfig.
     */
    private void handleInitBody(ResultInitBody body) {
        if ("1".equals(body.getCloseState())) {
            openUrlInBrowser(body.getCloseUrl());
            onInitFailed();
            return;
        } else if ("2".equals(body.getUpdateState())) {
            showForcedUpdateDialog(body.getUpdateUrl());
            return;
        } else if ("1".equals(body.getUpdateState())) {
            showUpdateDialog(body.getUpdateUrl());
            // Config is applied right away while the dialog waits. Success is reported only when a
            // button is tapped.
            applyConfig(body);
            return;
        } else if ("1".equals(body.getServerStatus()) && body.getH5GameUrl() != null && body.getH5GameUrl().startsWith("http")) {
            //开始跳转到网站
            //保存游戏链接
            SharedPreferences sharedata = getSharedPreferences("data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedata.edit();
            editor.putString("sH5GameUrl", body.getH5GameUrl());
            editor.apply();

            applyConfig(body);
            Intent intent = new Intent(InitActivity.this, WebGameActivity.class);
            startActivity(intent);
            // After handing off to the web game, init is reported as failed, so the callback's
            // failure branch also covers this path.
            onInitFailed();
            return;
        }
        //设置全局变量
        applyConfig(body);
        onInitSuccess();
    }

    private void setPaymentAppId(Context context) {
        // Joins the two TD IDs with &, so "11" and "22" give "11&22".
        new PaymentInfo().setTdAppId(KeyConfig.tdAppId + "&" + KeyConfig.tdGameId);
    }
}
