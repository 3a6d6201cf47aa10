// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a frame payload that serializes to JSON.
package com.flurry.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class FramePayload {
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
