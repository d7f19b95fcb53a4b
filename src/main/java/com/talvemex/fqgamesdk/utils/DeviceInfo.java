/*
 * Reads device facts from Android: screen size in pixels, OS release and API level, a URL-encoded
 * model name and a device identifier. getDeviceId derives the identifier from ANDROID_ID, falls
 * back to a hash of build properties and then to a random UUID, and getUniqueId returns the same
 * result. The screen and identifier methods need AppUtils to supply a context.
 */
package com.talvemex.fqgamesdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public class DeviceInfo {
    /**
     * 屏幕宽度
     */
    public static int getScreenWidth() {
        int screenWidth = 0;

        // Reads widthPixels from the default display's metrics; the initial 0 is always replaced.
        WindowManager wm = (WindowManager) AppUtils
                .getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        return screenWidth;

    }

    /**
     * 获取系统sdk的版本号
     */
    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;

    }

    /**
     * 操作系统“ROM”的版本号信息
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }


    /**
     * 获取手机设备唯一码
     */
    public static String getDeviceId() {
        String serial;

        String androidId = Settings.Secure.getString(AppUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // An empty id, or one equal to the single listed fixed value, is rejected and falls
        // through to the build-property fallback.
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            serial = null;
        } else {
            try {
                // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always maps to the
                // same UUID string.
                serial = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                serial = null;
            }
        }

        if (TextUtils.isEmpty(serial)) {
            // Pseudo-Unique ID，伪唯一ID
            String pseudoId = Build.BOARD + "#" + Build.BRAND + "#" + Build.DEVICE + "#" + Build.DISPLAY + "#" +
                    Build.HOST + "#" + Build.ID + "#" + Build.MANUFACTURER + "#" + Build.MODEL + "#" +
                    Build.PRODUCT + "#" + Build.TAGS + "#" + Build.TYPE + "#" + Build.USER + "#";
            try {
                // The build fields joined with "#" are hashed the same way, so two units with
                // identical build properties get the same value.
                serial = UUID.nameUUIDFromBytes(pseudoId.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // 如果以上的每种方案都没法获取到serial，就随机生成一个
        if (TextUtils.isEmpty(serial)) {
            // The random UUID is not stored here, so each call that reaches this branch returns a
            // different id.
            serial = UUID.randomUUID().toString();
        }
        // Every result gets a "*" prefix, e.g. "*" followed by the 36-character UUID text.
        return "*" + serial;


    }


    /**
     * 屏幕高度
     */
    public static int getScreenHeight() {
        int screenHeight = 0;
        WindowManager wm = (WindowManager) AppUtils
                .getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        return screenHeight;
    }

    /**
     * 获取用户唯一表示
     */

    public static String getUniqueId() {
        return getDeviceId();
    }


    public static String getModel() {
        String value;
        String model = Build.MODEL;
        try {
            // URL encoding turns spaces and special characters into escapes, e.g. "Pixel 7"
            // becomes "Pixel+7"; if encoding fails, the model is returned as an empty string.
            model = URLEncoder.encode(model, "UTF-8");
            value = model;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }

}
