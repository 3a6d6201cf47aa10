/*
 * Gson deserializer with two modes chosen by kind. Kind 0 walks the JSON tree recursively into
 * LinkedHashMaps, ArrayLists and boxed primitives. Any other kind reads a single lenient int.
 */
package adapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson deserializers of the app's GSON. kind 0: Map&lt;String, Any&gt; whose whole numbers come back
 * as Integer/Long instead of Double; kind 1: a lenient int (1.0, "2", "" and null are accepted).
 */
public class JsonTypeAdapter implements JsonDeserializer<Object> {
    public final int kind;

    public JsonTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Every kind other than 0 takes the int path below.
        if (kind == 0) {
            return read(json);
        }
        // A missing value or JSON null gives 0 rather than an error.
        if (json == null || json.isJsonNull()) {
            return 0;
        }
        // getAsString serves both number and string primitives, so 7, 7.0 and " 7 " all reach the
        // parsers.
        String text = json.getAsString().trim();
        if (text.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                // Decimal fallback: "2.9" parses to 2.9 and the cast truncates it toward zero to
                // 2. A value beyond the int range is clamped by the cast to Integer.MAX_VALUE or
                // MIN_VALUE.
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                throw new JsonParseException("Not an int: " + text, e2);
            }
        }
    }

    private static Object read(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            // LinkedHashMap keeps the keys in document order.
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                map.put(entry.getKey(), read(entry.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : (JsonArray) json) {
                list.add(read(element));
            }
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double value = primitive.getAsDouble();
            // Only whole, finite values are narrowed. For example, 3.0 becomes Integer 3, 5e9
            // becomes Long 5000000000, and 2.5 stays a Double.
            if (value == Math.rint(value) && !Double.isInfinite(value)) {
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return (int) value;
                }
                if (value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
                    return (long) value;
                }
            }
            return value;
        }
        // Any primitive left at this point is a string.
        return primitive.getAsString();
    }
}
