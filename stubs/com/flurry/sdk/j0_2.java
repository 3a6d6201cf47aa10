// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the remote config store.
package com.flurry.sdk;

import java.util.HashMap;
import java.util.Map;

public class j0_2 {
    public final Map<Object, Object> a = new HashMap<>();
    public final Map<Object, Object> b = new HashMap<>();
    public String c;

    public static void g(String key, Map<Object, Object> values, Object extra, boolean save) {
    }
}
