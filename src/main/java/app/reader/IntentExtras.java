/*
 * Passes objects between components without serializing them. putObject stores the object in a
 * static map under a random key written to the intent as "data_key", and getObject takes it back
 * out once.
 */
package app.reader;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class IntentExtras {
    public static Map<String, Object> objects;
    public static IntentExtras instance;

    public IntentExtras() {
        // The map is static, so building another instance directly would drop every stored object.
        objects = new HashMap<>();
    }

    public static IntentExtras getInstance() {
        if (instance == null) {
            synchronized (IntentExtras.class) {
                if (instance == null) {
                    instance = new IntentExtras();
                }
            }
        }
        return instance;
    }


    /**
     * Each put takes a fresh random key, so puts in the same millisecond keep their own objects.
     */
    public void putObject(Intent intent, Object object) {
        String key = UUID.randomUUID().toString();
        intent.putExtra("data_key", key);
        objects.put(key,object);
    }

    public Object getObject(Intent intent) {
        return takeObject(intent.getStringExtra("data_key"));
    }

    public Object takeObject(String key) {
        Object object = objects.get(key);
        // Removal makes each object retrievable only once; a second lookup or an unknown key gives
        // null.
        objects.remove(key);
        return object;
    }
}
