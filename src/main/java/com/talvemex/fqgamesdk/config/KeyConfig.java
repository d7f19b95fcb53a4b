/*
 * Holds process-wide SDK settings and session values as public static fields that other classes
 * read and write directly, with no getters or locking. Build-time values are copied from
 * VersionInfo, and referrer values from SharedPrefs, during static initialization in declaration
 * order. Both must therefore be usable before KeyConfig is first touched. Later changes in either
 * source are not seen unless a field is reassigned.
 */
package com.talvemex.fqgamesdk.config;

import com.talvemex.fqgamesdk.utils.SharedPrefs;
import com.talvemex.fqgamesdk.utils.VersionInfo;

import java.util.List;

public class KeyConfig {
    public final static String configChannelId = VersionInfo.getInstance().getChannel();
    public static String appSecret = VersionInfo.getInstance().getAppSecret();

    public static String packageName = VersionInfo.getInstance().getBuildPackage();
    public static String versionName = VersionInfo.getInstance().getVersionName();
    public final static String localDeviceId = VersionInfo.getInstance().getDeviceId();
    public final static String configAppId = VersionInfo.getInstance().getAppId();
    /**
     * Joined with an underscore, so SDK version "2.0" and build number "15" give "2.0_15". This is
     * also the starting value of the mutable sdkVersion below.
     */
    public final static String sdkVersionAndBuild = VersionInfo.getInstance().getSdkVersion() + "_" + VersionInfo.getInstance().getBuildNumber();
    public static String constKey = "";
    public static String finalKey = "";
    public static boolean superFlag = true;

    public static List<String> throwList = null;
    public static String whileKey = "";
    public static String importKey = "";
    public static String nativeKey = "";
    public static String publicKey = "";
    public static String returnKey = "";
    public final static String signKey = VersionInfo.getInstance().getSignKey();
    public static String switchKey = "";
    public static String breakKey;
    public static String throwsKey = "";
    public static String defaultKey = "";

    public static String extendsKey = "";

    public static String classKey;
    public static int doKey = 0;
    public static String catchKey;
    public static String thisKey;

    // Each value below has one field that its writers and readers share.
    public static String appId = configAppId;
    public static String sdkVersion = sdkVersionAndBuild;
    /**
     * Fields without an initializer stay null until some code assigns them, so readers must allow
     * for null.
     */
    public static String gameVersion;
    // Referrer values are kept across launches; the referrer is read once per install.
    public static String channelId = SharedPrefs.getInstance().getString("channelId", configChannelId);
    public static String adId = SharedPrefs.getInstance().getString("adId", "");
    public static String adFlag = SharedPrefs.getInstance().getString("adFlag", "");
    public static String unitAdId;
    public static String shareInfo;
    public static String deviceId = localDeviceId;
    public static String androidId;
    public static String mac;
    public static String tdid;
    public static String tdAppId;
    public static String tdGameId;

    public static String userId;
    public static String loginToken;
    public static String loginAccount;
    public static int loginType;
    /** Saved account names; null until the list has been fetched. */
    public static List<String> userNameList;

    /**
     * Defaults keep the floating ball enabled and the customer-service texts empty until they are
     * set at run time.
     */
    public static boolean floatBallDisabled = false;
    public static String customerServiceName = "";
    public static String customerServiceContact = "";
    public static String h5GameUrl;
    public static String serverStatus = "";
    public static String signature;
    public static String clientId;
}
