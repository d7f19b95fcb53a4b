/*
 * Chooses the server and web page addresses once, when the class is first loaded, from the build
 * environment and screen orientation that VersionInfo reports. BASE_URL is the API root, WEB_URL
 * is the floating-menu user page, and Email_Pwd_URL is a page under BASE_URL. The "%s" in some of
 * these URLs is a placeholder to be filled with String.format before use.
 */
package com.talvemex.fqgamesdk.config;

import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.VersionInfo;

public class ServerUrlConfig {
    public static String BASE_URL;
    public static String WEB_URL;
    public static String Email_Pwd_URL;
    public static String environment;
    public static String orientation = VersionInfo.getInstance().getOrientation();

    static {
        environment = VersionInfo.getInstance().getEnvironment();
        // Switching on a String throws NullPointerException when environment is null. Any value
        // outside the four cases leaves BASE_URL and WEB_URL null, so Email_Pwd_URL then starts
        // with the text "null".
        switch (environment) {
            case "RELEASE":
                // The "fqgame.server" system property overrides the release root. It must end with
                // "/" because page paths are appended to it directly.
                BASE_URL = System.getProperty("fqgame.server", "https://sdk.client.example/");
                // Any orientation other than exactly "LANDSCAPE" selects the portrait page. A null
                // orientation throws here.
                if (orientation.equals("LANDSCAPE")) {
                    WEB_URL = BASE_URL + "float/landscape/%s/userinfo4.html";
                } else {
                    WEB_URL = BASE_URL + "float/portrait/%s/userinfo.html";
                }
                break;
            case "DEBUG_TEST":
                BASE_URL = "https://ta.vendor.example/";
                if (orientation.equals("LANDSCAPE")) {
                    WEB_URL = "https://app.vendor.example/float/redpack/landscapeTest/redpack_userinfo.html";
                } else {
                    WEB_URL = "https://app.vendor.example/float/redpack/portraitTest/redpack_userinfo.html";
                }
                break;
            case "DEBUG_FU":
                BASE_URL = "https://devtest.tunnel.example/";
                if (orientation.equals("LANDSCAPE")) {
                    WEB_URL = "https://app.vendor.example/float/redpack/landscapeFu/redpack_userinfo.html";
                } else {
                    WEB_URL = "https://app.vendor.example/float/redpack/portraitFu/redpack_userinfo.html";
                }
                if (orientation.equals("LANDSCAPE")) {
                    WEB_URL = "http://192.168.0.105:8085/hy/landscape/%s/redpack_userinfo.html";
                } else {
                    WEB_URL = "https://app.vendor.example/hy/portrait/%s/userinfo.html";
                }

                break;
            case "DEBUG_LOCAL":
                BASE_URL = "https://fapp.vendor.example/";
                if (orientation.equals("LANDSCAPE")) {
                    WEB_URL = "http://192.168.0.105:8085/hy/landscape/%s/userinfo.html";
                } else {
                    WEB_URL = "https://app.vendor.example/hy/portrait/%s/userinfo.html";
                }
                break;

        }
        // Always uses the landscape path, whatever the orientation. It is built after the switch
        // so that it picks up the chosen BASE_URL.
        Email_Pwd_URL = BASE_URL + "float/landscape/%s/emailPwd.html";
        LogUtils.d("FQSDK_LOG", "BASE_URL:" + BASE_URL);
        LogUtils.d("FQSDK_LOG", "WEB_URL:" + WEB_URL);
    }
}
