/*
 * Every value lives in SharedPrefs under a fixed key and is read back on each call. The login
 * count is stored as a string and rebuilt from it, and the registration flag flips on its first
 * check.
 */
package com.talvemex.fqgamesdk.utils;

import com.google.gson.JsonObject;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;

/**
 * Remembers how the player's account was registered, how many logins the install has had, whether
 * it has sent its registration event, and the last charge.
 */
public class LoginTypeStore {

    public static void setLoginType(String type) {
        SharedPrefs.getInstance().putString("login_type", type);
    }

    public static String getLoginType() {
        return SharedPrefs.getInstance().getString("login_type", "");
    }

    public static void onLoginSuccess() {
        // Example: a stored "4" reads as 4 and is written back as "5".
        SharedPrefs.getInstance().putString("login_count", String.valueOf(getLoginCount() + 1));
    }

    public static int getLoginCount() {
        return StringUtils.toInt(SharedPrefs.getInstance().getString("login_count", "0"));
    }

    /**
     * The install's registration event is sent once: the first call answers false and later ones
     * true.
     */
    public static boolean shouldSkipRegistrationEvent() {
        if (SharedPrefs.getInstance().getBoolean("registration_logged", false)) {
            return true;
        }
        // The flag is written during the first check itself, so the caller must send the event
        // whenever it gets false.
        SharedPrefs.getInstance().putBoolean("registration_logged", true);
        return false;
    }

    public static void saveChargeInfo(PaymentInfo info, String price, String currency) {
        JsonObject charge = new JsonObject();
        charge.addProperty("cpBillNo", info.getCpBillNo());
        charge.addProperty("productCode", info.getProductCode());
        charge.addProperty("price", price);
        charge.addProperty("currency", currency);
        // Only the latest charge is kept; each save overwrites the one before.
        SharedPrefs.getInstance().putString("last_charge", charge.toString());
    }
}
