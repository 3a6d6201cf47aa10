// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a frame payload that serializes to JSON.
package com.flurry.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class t2_2 {
    public JSONObject a() throws JSONException {
        return new JSONObject();
    }
}
