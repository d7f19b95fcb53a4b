/*
 * Answers identity questions for requests. The SDK version comes from AppUtils, the game's package
 * and version code from the package manager, and the device id from DeviceInfo. Per-game settings
 * come from string resources, looked up by name on every call.
 */
package com.talvemex.fqgamesdk.utils;

import android.content.Context;

/**
 * The build's identity: the SDK's version, and the game's settings for it, read from the game's
 * string resources (fq_app_id, fq_channel_id, fq_app_secret, fq_sign_key, fq_orientation,
 * fq_environment) with a default where one is missing. Only the version name needs no context,
 * because FqGame reads it when its class loads.
 */
public class VersionInfo {
    private static VersionInfo instance;

    public static synchronized VersionInfo getInstance() {
        if (instance == null) {
            instance = new VersionInfo();
        }
        return instance;
    }

    /**
     * An id of 0 is taken to mean the game defines no such string, so the default is returned; for
     * example, with no fq_orientation the result is "PORTRAIT".
     */
    private String config(String name, String defValue) {
        int id = AppUtils.getResourceId(name, "string");
        return id == 0 ? defValue : AppUtils.getStringResource(id);
    }

    public String getVersionName() {
        return AppUtils.sdkVersion;
    }

    /**
     * Returns the same value as getVersionName.
     */
    public String getSdkVersion() {
        return AppUtils.sdkVersion;
    }

    /**
     * The game's version code.
     */
    public String getBuildNumber() {
        Context context = AppUtils.getContext();
        try {
            // Any failure, such as the package not being found, yields "0" instead of an
            // exception.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "0";
        }
    }

    public String getBuildPackage() {
        return AppUtils.getContext().getPackageName();
    }

    public String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    public String getAppId() {
        return config("fq_app_id", "");
    }

    public String getChannel() {
        return config("fq_channel_id", "");
    }

    public String getAppSecret() {
        return config("fq_app_secret", "");
    }

    public String getSignKey() {
        return config("fq_sign_key", "");
    }

    /**
     * "LANDSCAPE" or "PORTRAIT".
     */
    public String getOrientation() {
        return config("fq_orientation", "PORTRAIT");
    }

    /**
     * One of the environments ServerUrlConfig knows: RELEASE, DEBUG_TEST, DEBUG_FU, DEBUG_LOCAL.
     */
    public String getEnvironment() {
        return config("fq_environment", "RELEASE");
    }
}
