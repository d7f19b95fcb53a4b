/*
 * Wraps a Gson JsonObject and reads single fields as strings.
 */
package payment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The JSON object that the game's script hands to fqPay, read one field at a time.
 */
public class PayRequest {
    private final JsonObject fields;

    PayRequest(JsonObject fields) {
        this.fields = fields;
    }

    public String getField(String key) {
        JsonElement value = fields.get(key);
        // A missing key and a JSON null both give null; a number such as 5 comes back as "5".
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
