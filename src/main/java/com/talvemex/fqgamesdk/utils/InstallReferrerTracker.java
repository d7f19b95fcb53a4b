/*
 * Reads the install referrer on first start, turns its query parameters into stored settings and
 * KeyConfig values, and then tells a listener that setup is done. init chooses its path from a
 * stored "Install" flag: on first start it connects an InstallReferrerClient, passes the referrer
 * string to parseReferrer and stores it, and on later starts it only restores the saved log level.
 * Each branch ends in finishInstall, which sets the flag and calls the listener. parseReferrer can
 * also start runReferrerTest, a separate connection that only logs.
 */
package com.talvemex.fqgamesdk.utils;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.talvemex.fqgamesdk.config.KeyConfig;

public class InstallReferrerTracker {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static InstallReferrerTracker instance;
    /**
     * Set only on the first-start branch of init and used by the callbacks to read details and
     * disconnect.
     */
    private InstallReferrerClient referrerClient;
    /**
     * Kept so handleReferrerDetails can pass it to parseReferrer for a possible test query.
     */
    private Context context;
    private OnCompleteListener listener;

    public static InstallReferrerTracker getInstance() {
        if (instance == null) {
            instance = new InstallReferrerTracker();
        }
        return instance;
    }

    public void init(Context context, OnCompleteListener listener) {
        this.context = context;
        this.listener = listener;
        // finishInstall sets this flag on every outcome, failures included, so once it is stored,
        // later starts take the else branch and do not query the referrer again.
        if (!SharedPrefs.getInstance().getBoolean("Install", false)) {

            referrerClient = InstallReferrerClient.newBuilder(context).build();

            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            LogUtils.debug("FQSDK_install", "Connection established ");
                            // 连接成功并成功启动了 install referrer API
                            handleReferrerDetails();
                            // Runs after handleReferrerDetails even when that caught a
                            // RemoteException, so the listener is still called.
                            finishInstall(true);
                            // 断开连接
                            referrerClient.endConnection();
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // 当前设备的 Play 商店应用不支持 API
                            LogUtils.debug("FQSDK_install", "API not available on the current Play Store app");
                            finishInstall(false);
                            referrerClient.endConnection();
                            break;
                        default:
                            // 无法连接到 Play 商店
                            LogUtils.debug("FQSDK_install", "Connection couldn't be established ");
                            finishInstall(false);
                            referrerClient.endConnection();
                            break;
                    }
                }

                // Also goes through finishInstall, so a dropped connection counts as completion
                // and sets the flag.
                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // 在到 Play 商店的连接中断时调用
                    LogUtils.debug("FQSDK_install", "onInstallReferrerServiceDisconnected");
                    finishInstall(false);
                }
            });
        }else {
            // Later starts keep the log level that the first start's referrer set.
            String logLevel = SharedPrefs.getInstance().getString("show_log_level", null);
            if (logLevel != null) {
                LogUtils.setLogLevel(logLevel);
            }
            finishInstall(true);
        }
    }

    /**
     * The success argument is not read: both outcomes store the same flag and call the listener
     * the same way, so the listener must be non-null.
     */
    private void finishInstall(boolean success) {
        SharedPrefs.getInstance().putBoolean("Install", true);
        listener.onComplete();
    }

    private void handleReferrerDetails() {
        LogUtils.debug("FQSDK_install", "setInfo ");
        try {
            ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
            String referrerUrl = referrerDetails.getInstallReferrer();
            long referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
            long appInstallTime = referrerDetails.getInstallBeginTimestampSeconds();
            LogUtils.debug("FQSDK_install", "version: " + referrerDetails.getInstallVersion());
            LogUtils.debug("FQSDK_install", "referrerUrl: " + referrerUrl);
            LogUtils.debug("FQSDK_install", "referrerClickTime: " + referrerClickTime);
            LogUtils.debug("FQSDK_install", "appInstallTime: " + appInstallTime);
            // Parsing runs before the raw string is stored, so a test query started from
            // parseReferrer logs the previously stored referrerUrl, or an empty string on first
            // start.
            parseReferrer(context, referrerUrl);
            SharedPrefs.getInstance().putString("referrerUrl",referrerUrl);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /*parse referrer*/
    public static void parseReferrer(Context context, String referrer) {
        if (StringUtils.isEmpty(referrer)) {
            return;
        }

        // Splits on & and then on =, with no URL decoding: "adFlag=x&channelId=7&test" stores
        // adFlag x and channelId 7 and starts a test query. A part such as "adId=" splits to one
        // element and is ignored, and in "a=b=c" only b is kept.
        String[] referrerArr = referrer.split("&");
        for (String s : referrerArr) {
            String[] keyVal = s.split("=");
            if (keyVal.length > 1) {
                LogUtils.info("FQSDK_install", "Referrer  ---  " + keyVal[0] + ":" + keyVal[1]);
            }
            if (keyVal.length > 1 && keyVal[0].equals("adFlag")) {
                SharedPrefs.getInstance().putString("adFlag", keyVal[1]);
                KeyConfig.adFlag = (keyVal[1]);
            }

            if (keyVal.length > 1 && keyVal[0].equals("adId")) {
                SharedPrefs.getInstance().putString("adId", keyVal[1]);
                KeyConfig.adId = (keyVal[1]);
            }

            if (keyVal.length > 1 && keyVal[0].equals("channelId")) {
                SharedPrefs.getInstance().putString("channelId", keyVal[1]);
                KeyConfig.channelId = (keyVal[1]);
            }
            // Stored under show_log_level, the key that init reads back on later starts.
            if (keyVal.length > 1 && keyVal[0].equals("logLevel")) {
                SharedPrefs.getInstance().putString("show_log_level", keyVal[1]);
                LogUtils.setLogLevel(keyVal[1]);
            }

            // Unlike the other keys, shareInfo only sets KeyConfig and is not written to
            // SharedPrefs.
            if (keyVal.length > 1 && keyVal[0].equals("shareInfo")) {
                KeyConfig.shareInfo = (keyVal[1]);
            }

            // Checked without a length test, so a bare "test" part or "test=anything" triggers it.
            if (keyVal[0].equals("test")) {
                runReferrerTest(context);
            }
        }
    }

    /**
     * A diagnostic query that only logs the details. It changes no stored state and disconnects
     * its client once answered.
     */
    private static void runReferrerTest(Context context) {
        LogUtils.debug("FQSDK_install", "----------------------- appInstall test --------------------------");
        LogUtils.debug("FQSDK_install", "当前referrerUrl: " + SharedPrefs.getInstance().getString("referrerUrl",""));
        // Uses its own client, separate from referrerClient, so the tracker's connection is
        // untouched.
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        LogUtils.debug("FQSDK_install", "Connection established ");
                        // 连接成功并成功启动了 install referrer API
                        try {
                            ReferrerDetails details = client.getInstallReferrer();
                            String referrerUrl = details.getInstallReferrer();
                            long referrerClickTime = details.getReferrerClickTimestampSeconds();
                            long appInstallTime = details.getInstallBeginTimestampSeconds();
                            LogUtils.debug("FQSDK_install", "version: " + details.getInstallVersion());
                            LogUtils.debug("FQSDK_install", "referrerUrl: " + referrerUrl);
                            LogUtils.debug("FQSDK_install", "referrerClickTime: " + referrerClickTime);
                            LogUtils.debug("FQSDK_install", "appInstallTime: " + appInstallTime);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // 当前设备的 Play 商店应用不支持 API
                        LogUtils.debug("FQSDK_install", "API not available on the current Play Store app");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // 无法连接到 Play 商店
                        LogUtils.debug("FQSDK_install", "Connection couldn't be established ");
                        break;
                }
                // Runs after every response code, including codes the switch has no case for,
                // which log nothing.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // 在到 Play 商店的连接中断时调用
                LogUtils.debug("FQSDK_install", "onInstallReferrerServiceDisconnected");
            }
        });
    }

    /**
     * Called from finishInstall on each branch of init, so it signals completion rather than
     * success.
     */
    public interface OnCompleteListener {
        void onComplete();
    }
}
