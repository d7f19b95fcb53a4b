/*
 * Room type converters in two inverse pairs: Date to epoch-millisecond Long and back, and a
 * String-to-String map to Gson JSON text and back. In every method, null in gives null out.
 */
package app.events;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

public class TypeConverters {

    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static String toJsonString(Map<String, String> map) {
        return map == null ? null : new Gson().toJson(map);
    }

    @TypeConverter
    public static Map<String, String> parseMap(String value) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a Map<String,
        // String>.
        Type mapType = new com.google.gson.reflect.TypeToken<Map<String, String>>(){}.getType();
        return value == null ? null : new Gson().fromJson(value, mapType);
    }
}
