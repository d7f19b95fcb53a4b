/*
 * Each report looks up the key and tracking client afresh, checks the client for null and sends
 * one named event. Login and register take their values from LoginTypeStore, so those must be
 * saved before reporting.
 */
package com.talvemex.fqgamesdk.utils;

import galdelia.GaldeliaSdk;

/**
 * Reports logins, registrations and purchases to the tracking client. Nothing is reported while
 * the game has no galdelia_api_key string.
 */
public class EventReporter {

    private static GaldeliaSdk tracker() {
        int id = AppUtils.getResourceId("galdelia_api_key", "string");
        // A missing key resource (id 0) is passed as null rather than looking up resource 0.
        return GaldeliaSdk.getInstance(AppUtils.getContext(), id == 0 ? null : AppUtils.getStringResource(id));
    }

    /**
     * Sent with the install's login count, so the first login stands apart from the rest.
     */
    public static void reportLogin() {
        GaldeliaSdk tracker = tracker();
        if (tracker != null) {
            tracker.trackIntEvent("login", LoginTypeStore.getLoginCount());
        }
    }

    /**
     * Sent with the way the account registered, which LoginTypeStore was given just before.
     */
    public static void reportRegister() {
        GaldeliaSdk tracker = tracker();
        if (tracker != null) {
            tracker.trackValueEvent("register", LoginTypeStore.getLoginType());
        }
    }

    public static void reportPurchase(com.android.billingclient.api.Purchase purchase, double price, String currency) {
        GaldeliaSdk tracker = tracker();
        if (tracker != null) {
            // Only the first product in the purchase is reported, with a quantity of 1 and the
            // caller's price and currency.
            tracker.trackPurchase(purchase.getProducts().get(0), currency, 1, price);
        }
    }

    public static void reportPurchase(com.xiaomi.billingclient.api.Purchase purchase, double price, String currency) {
        GaldeliaSdk tracker = tracker();
        if (tracker != null) {
            // Same as the other overload, for the second billing client's Purchase, whose ids come
            // from getSkus.
            tracker.trackPurchase(purchase.getSkus().get(0), currency, 1, price);
        }
    }
}
