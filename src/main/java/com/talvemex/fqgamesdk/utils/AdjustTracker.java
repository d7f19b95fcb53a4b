/*
 * Wraps the Adjust attribution SDK in static calls that do nothing unless the SDK classes are on
 * the classpath and init has run with a non-empty app token. The static block sets adjustAvailable
 * once, at class load. init reads the app and event tokens from string resources, sets initialized
 * and starts Adjust with listeners that only write to the log. The register, login and recharge
 * tracking methods and the pause/resume calls all check both flags first, so none of them has any
 * effect until init has succeeded.
 */
package com.talvemex.fqgamesdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.google.gson.Gson;

public class AdjustTracker {

    /**
     * Empty until init copies them from string resources; each later init call reads them again.
     */
    private static String appToken = "";
    private static String registerEventToken = "";
    private static String loginEventToken = "";
    private static String rechargeEventToken = "";
    // 是否使用沙盒
    private static boolean sandbox = false;
    // 是否已接入Adjust
    private static boolean adjustAvailable = false;
    // 是否已初始化Adjust
    private static boolean initialized = false;

    static {
        try {
            // 检查是否已接入Adjust
            Class.forName("com.adjust.sdk.Adjust");
            // Reached only when Class.forName finds the class; on ClassNotFoundException the flag
            // stays false and every tracking and lifecycle method returns early.
            adjustAvailable = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        LogUtils.logInfo("sIsAdjustReport", adjustAvailable + "");
    }

    /**
     * 初始化adjust
     */
    public static void init(Context context) {
        // The tokens are read before the availability check, so they are filled even when Adjust
        // is absent or the app token is empty.
        appToken = AppUtils.getStringResource(AppUtils.getResourceId("adjust_app_token", "string"));
        registerEventToken = AppUtils.getStringResource(AppUtils.getResourceId("adjust_register_event", "string"));
        loginEventToken = AppUtils.getStringResource(AppUtils.getResourceId("adjust_login_event", "string"));
        rechargeEventToken = AppUtils.getStringResource(AppUtils.getResourceId("adjust_recharge_event", "string"));

        // 检测是否接入了adjust,以及adjust的app_token是否为空
        if (!adjustAvailable || TextUtils.isEmpty(appToken)) {
            // Returning here leaves initialized false, which turns every tracking and lifecycle
            // method into a no-op.
            return;
        }
        // 标记已初始化
        initialized = true;
        LogUtils.logInfo("AdjustUtils", "init");
        // sandbox is never assigned in this class, so this line always picks the production
        // environment.
        String environment = sandbox ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        // Attribution changes and event outcomes only go to the log; nothing is passed back to
        // callers.
        config.setOnAttributionChangedListener(AdjustTracker::logAttributionChanged);
        config.setOnEventTrackingSucceededListener(new EventSuccessListener());
        config.setOnEventTrackingFailedListener(new EventFailureListener());
        // Adjust.onCreate starts the SDK with this config; onPause and onResume below forward
        // lifecycle calls to it only after this point.
        Adjust.onCreate(config);
    }

    public static void trackRegister() {
        // 检测是否接入了adjust,以及adjust的app_token是否为空
        if (!adjustAvailable || !initialized) {
            return;
        }
        LogUtils.logInfo("AdjustUtils", "onRegister");
        // init checks only the app token, so this event token can still be empty if its resource
        // string is empty.
        Adjust.trackEvent(new AdjustEvent(registerEventToken));
    }

    public static void onPause() {
        // 检测是否接入了adjust,以及adjust的app_token是否为空
        if (!adjustAvailable || !initialized) {
            return;
        }
        LogUtils.logInfo("AdjustUtils", "onPause");
        Adjust.onPause();
    }

    public static void onResume() {
        // 检测是否接入了adjust,以及adjust的app_token是否为空
        if (!adjustAvailable || !initialized) {
            return;
        }
        LogUtils.logInfo("AdjustUtils", "onResume");
        Adjust.onResume();
    }

    private static void logAttributionChanged(AdjustAttribution attribution) {
        LogUtils.logInfo("AdjustUtils", "onAttributionChanged :" + attribution.toString());
    }

    private static void logEventSuccess(AdjustEventSuccess success) {
        // Gson walks the fields of the SDK's success object by reflection to log them as JSON.
        LogUtils.logInfo("AdjustUtils", "onFinishedEventTrackingSucceeded :" + new Gson().toJson(success));
    }

    private static void logEventFailure(AdjustEventFailure failure) {
        LogUtils.logInfo("AdjustUtils", "onFinishedEventTrackingFailed :" + new Gson().toJson(failure));
    }

    public static void trackLogin() {
        // 检测是否接入了adjust,以及adjust的app_token是否为空
        if (!adjustAvailable || !initialized) {
            return;
        }
        LogUtils.logInfo("AdjustUtils", "onLogin");
        Adjust.trackEvent(new AdjustEvent(loginEventToken));
    }

    public static void trackRecharge(double revenue, String currency) {
        // 检测是否接入了adjust,以及adjust的app_token是否为空
        if (!adjustAvailable || !initialized) {
            return;
        }
        LogUtils.logInfo("AdjustUtils", "onRecharge");
        AdjustEvent event = new AdjustEvent(rechargeEventToken);
        // Revenue and currency pass straight through, e.g. trackRecharge(4.99, "USD") reports 4.99
        // USD on the recharge event; no rounding or validation happens here.
        event.setRevenue(revenue, currency);
        Adjust.trackEvent(event);
    }

    /**
     * Adapter objects for the Adjust listener interfaces; each one forwards to a private log
     * method of the outer class.
     */
    private static class EventSuccessListener implements OnEventTrackingSucceededListener {
        @Override
        public void onFinishedEventTrackingSucceeded(AdjustEventSuccess success) {
            logEventSuccess(success);
        }
    }

    private static class EventFailureListener implements OnEventTrackingFailedListener {
        @Override
        public void onFinishedEventTrackingFailed(AdjustEventFailure failure) {
            logEventFailure(failure);
        }
    }
}
