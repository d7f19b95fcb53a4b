package com.talvemex.fqgamesdk.config;

import com.talvemex.fqgamesdk.utils.VersionInfo;

import java.util.List;

public class KeyConfig {
    public final static String ifKey = VersionInfo.getInstance().getChannel();
    public static String forKey = VersionInfo.getInstance().getAppSecret();

    public static String newKey = VersionInfo.getInstance().getBuildPackage();
    public static String tryKey = VersionInfo.getInstance().getVersionName() ;
    public final static String caseKey = VersionInfo.getInstance().getDeviceId();
    public final static String elseKey = VersionInfo.getInstance().getAppId();
    public final static String gotoKey = VersionInfo.getInstance().getSdkVersion() + "_" + VersionInfo.getInstance().getBuildNumber();
    public static String constKey = "";
    public static String finalKey = "";
    public static boolean superFlag = true;

    public static List<String> throwList = null;
    public static String whileKey = "";
    public static String importKey = "";
    public static String nativeKey = "";
    public static String publicKey = "";
    public static String returnKey = "";
    public final static String staticKey = VersionInfo.getInstance().getSignKey();
    public static String switchKey = "";
    public static String breakKey;
    public static String throwsKey = "";
    public static String defaultKey = "";

    public static String extendsKey = "";

    public static String classKey;
    public static int doKey = 0;
    public static String catchKey;
    public static String thisKey;
}
