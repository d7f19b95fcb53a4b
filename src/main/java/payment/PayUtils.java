/*
 * Converts between JSON text and PayRequest, or any object, through one shared Gson instance.
 */
package payment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class PayUtils {
    private static final Gson gson = new Gson();

    public static PayRequest fromJson(String json) {
        return new PayRequest(gson.fromJson(json, JsonObject.class));
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
