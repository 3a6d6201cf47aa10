// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the remote config store.
package com.flurry.sdk;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public final Map<Object, Object> values = new HashMap<>();
    public final Map<Object, Object> activeValues = new HashMap<>();
    public String key;

    public static void write(String key, Map<Object, Object> values, Object extra, boolean save) {
    }
}
