/*
 * Builds dot-separated string keys for ad revenue reporting, either from plain values, from a
 * RevenueKeyParts holder, or from a network's JSON payload. The overloads join their arguments
 * with "." in order. makeNetworkKey reads the JSON field that identifies an impression for the
 * named network. It falls back to the caller's id when the network is unknown or that field is
 * missing.
 */
package ad.revenue;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRevenueKeyBuilder {
    public static String makeKey(RevenueKeyParts parts) {
        // Joins all seven parts, and null strings appear as "null". For example, prefix "a", name
        // "b", count 2, value 1.5 and parts "x", "y", "z" give "a.b.2.1.5.x.y.z". Because the
        // value's own dot shows up too, the key cannot be split back on ".".
        return parts.getPrefix() + "." + parts.getName() + "." + Integer.toString(parts.getCount()) + "." + Double.toString(parts.getValue()) + "." + parts.getDetail()
                + "." + parts.getExtra() + "." + parts.getSuffix();
    }

    public static String asKey(String prefix) {
        return prefix;
    }

    public static String appendKeyWithInt(String prefix, int count) {
        return prefix + "." + Integer.toString(count);
    }

    public static String appendKeyWithValue(String prefix, String name) {
        return prefix + "." + name;
    }

    public static String makeKey(String prefix, String name, int count, double value) {
        return prefix + "." + name + "." + Integer.toString(count) + "." + Double.toString(value);
    }

    public static String makeKey(String prefix, String name, int count, double value, String detail, String extra) {
        return prefix + "." + name + "." + Integer.toString(count) + "." + Double.toString(value);
    }

    public static String makeKey(String prefix, String name, int count, double value, String detail, String extra, String suffix) {
        return prefix + "." + name + "." + Integer.toString(count) + "." + Double.toString(value) + "." + detail + "." + extra + "." + suffix;
    }

    public static String makeNetworkKey(String network, JSONObject json, String fallbackId) {
        try {
            // Network names are matched case-sensitively, so "AdMob" takes the default branch. A
            // null network throws NullPointerException from the switch, and the catch below does
            // not handle it.
            int kind;
            switch (network) {
                case "ironsource":
                    kind = 1;
                    break;
                case "hyperbid":
                    kind = 2;
                    break;
                case "admob":
                    kind = 3;
                    break;
                case "topon":
                    kind = 4;
                    break;
                case "applovin":
                    kind = 0;
                    break;
                default:
                    kind = -1;
                    break;
            }
            switch (kind) {
                case 0:
                    // Example: network "applovin" with {"ad_unit_id":"u1"} gives
                    // "ad_revenue.applovin.u1". A non-string id is turned into text by toString.
                    return "ad_revenue." + network + "." + json.get("ad_unit_id").toString();
                case 1:
                    return "ad_revenue." + network + "." + json.get("auction_id").toString();
                case 2:
                    return "ad_revenue." + network + "." + json.get("adsource_id").toString();
                case 3:
                    return "ad_revenue." + network + "." + json.get("ad_unit_id").toString();
                case 4:
                    return "ad_revenue." + network + "." + json.get("adsource_id").toString();
                default:
                    return "ad_revenue." + network + "." + fallbackId;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "ad_revenue." + network + "." + fallbackId;
        }
    }
}
