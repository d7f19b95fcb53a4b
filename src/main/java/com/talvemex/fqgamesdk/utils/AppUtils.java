/*
 * Gathers static helpers that share one application Context, which init stores and getContext
 * hands out; getContext throws until init has run, so init must come first. The helpers cover
 * resource lookup by name, formatted strings and alerts, process and foreground checks, exiting
 * the app, regex validation, dial and browser intents, and install-age windows. The install-age
 * checks compare the clock with an install time kept in SharedPrefs.
 */
package com.talvemex.fqgamesdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Holds only the application Context that init obtains, so this static reference never keeps
     * an Activity alive; it is null until init runs.
     */
    private static Context appContext = null;

    public static String sdkVersion = "2.0.8";

    /**
     * Passing null throws from the getApplicationContext call.
     */
    public static void init(Context appContext) {
        AppUtils.appContext = appContext.getApplicationContext();
    }

    public static Context getContext() {
        if (null != appContext) {
            return appContext;
        }
        throw new NullPointerException("please invoke the init method first");
    }

    /**
     * Returns false for null, for an empty string and for the exact text "null"; the check is
     * case-sensitive, so "NULL" returns true.
     */
    public static Boolean isNotNullString(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return !str.equals("null");
        }
    }

    /**
     * Resolves a resource name in the app's own package, and Android returns 0 when the name does
     * not exist. It reads appContext directly, so before init it fails with a plain
     * NullPointerException instead of the getContext message.
     */
    public static int getResourceId(String key, String defType) {
        return appContext.getResources().getIdentifier(key, defType, appContext.getPackageName());
    }

    public static int getLayoutId(String key) {
        return getResourceId(key, "layout");
    }

    public static int getStringResourceId(String key) {
        return getResourceId(key, "string");
    }

    public static int getViewId(String key) {
        return getResourceId(key, "id");
    }

    public static String getStringResource(int id) {
        return getContext().getString(id);
    }

    /**
     * A key with no matching string resource gives id 0, and getString(0) then throws
     * Resources.NotFoundException.
     */
    public static String getStringByName(String key) {
        return getStringResource(getStringResourceId(key));
    }

    public static String getFormattedString(int id, Object... args){
        return getContext().getString(id, args);
    }

    /**
     * Shows the message with the arguments put into its placeholders.
     */
    public static void showAlert(String message, Object... args) {
        // Uses Java format syntax, so showAlert("%d coins", 5) shows "5 coins"; a message with
        // more placeholders than arguments throws MissingFormatArgumentException.
        ToastUtils.show(String.format(message, args));
    }

    public static int getColor(int id){
        return ContextCompat.getColor(getContext(), id);
    }

    public static int getIntResource(int id) {
        return getContext().getResources().getInteger(id);
    }
    public static float getDimensionResource(int id){
        return getContext().getResources().getDimension(id);
    }


    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * Returns null rather than an empty iterator when the system reports no processes, so callers
     * must test for null.
     */
    private static Iterator<RunningAppProcessInfo> getRunningProcessIterator(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        return procList != null && !procList.isEmpty() ? procList.iterator() : null;
    }

    /**
     * Keeps only processes whose name equals the package name, which leaves out processes named
     * with a suffix such as ":remote". The list is empty, never null, when nothing matches.
     */
    private static List<Integer> getAppProcessIds(Context context) {
        ArrayList ids = new ArrayList();
        Iterator appProcs = getRunningProcessIterator(context);
        if (appProcs != null) {
            String packageName = context.getPackageName();

            while (appProcs.hasNext()) {
                RunningAppProcessInfo procInfo = (RunningAppProcessInfo) appProcs.next();
                if (procInfo.processName.equals(packageName)) {
                    ids.add(Integer.valueOf(procInfo.pid));
                }
            }
        }

        return ids;
    }

    public static boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getContext().getPackageName();

        // Get a list of running apps
        List<RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return false;
        }
        for (RunningAppProcessInfo appProcessInfo : runningAppProcesses) {
            // Check if the process belongs to this app and if it's in the foreground
            if (appProcessInfo.processName.equals(packageName)
                    && ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == appProcessInfo.importance) {
                return true;
            }
        }
        // If we reach here, no process of this app is in the foreground.
        return false;
    }

    /**
     * Finishes the given Activity if it is not already finishing, then kills each collected
     * process id and ends with System.exit(0); an exception is printed and stops the sequence.
     */
    public static void exitApp(Context context) {
        try {
            Iterator processIds = AppUtils.getAppProcessIds(context).iterator();
            if (context instanceof Activity){
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) activity.finish();
            }
            while (true) {
                int processId;
                // The inner loop skips ids equal to 0 and calls System.exit once the iterator runs
                // out, so with an empty list the app exits without killing anything.
                do {
                    if (!processIds.hasNext()) {
                        System.exit(0);
                        return;
                    }

                    processId = (Integer) processIds.next();
                } while (processId == 0);

                android.os.Process.killProcess(processId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Accepts exactly eleven digits with a leading 1: "12345678901" passes, while "2345678901"
     * (ten digits) and "+12345678901" fail.
     */
    public static boolean isValidPhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * Needs at least eight characters, including a letter, a digit and one of the listed symbols:
     * "abc12345" fails for lack of a symbol, "abc1234!" passes.
     */
    public static boolean isValidPassword(String password) {
        String regex =
                "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[~!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]).{8,}$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in without placing the call; NEW_TASK is
     * needed because the start comes from the application Context.
     */
    public static void dialPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Reads the pattern from the string resource named "regex" on each call, and matches()
     * requires the whole input to fit it.
     */
    public static boolean matchesConfiguredRegex(String s) {
        String regex = AppUtils.getStringResource(getResourceId("regex",
                "string"));
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(s);
        return matcher.matches();
    }

    public static void openUrl(Activity activity,String url){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The window runs from 518,400,000 to 604,800,000 ms after the stored install time, both ends
     * included; these int products stay below the int limit.
     */
    public static boolean isSixToSevenDaysAfterInstall() {
        // Retrieve the saved install time
        long firstInstallTime = SharedPrefs.getInstance().getInstallTime();

        // Calculate the difference between the current time and the saved time
        long diff = new Date().getTime() - firstInstallTime;

        // Return true if the difference is between 6 and 7 days, inclusive
        return diff >= 6 * 24 * 60 * 60 * 1000 && diff <= 7 * 24 * 60 * 60 * 1000;
    }

    /**
     * Same test with 86,400,000 to 172,800,000 ms: a gap of 36 hours (129,600,000 ms) returns
     * true, one of 50 hours (180,000,000 ms) returns false.
     */
    public static boolean isOneToTwoDaysAfterInstall() {
        // Retrieve the saved install time
        long firstInstallTime = SharedPrefs.getInstance().getInstallTime();

        // Calculate the difference between the current time and the saved time
        long diff = new Date().getTime() - firstInstallTime;

        // Return true if the difference is between 1 and 2 days, inclusive
        return diff >= 1 * 24 * 60 * 60 * 1000 && diff <= 2 * 24 * 60 * 60 * 1000;
    }
}
