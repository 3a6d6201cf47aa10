// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the remote config core: listeners, per-origin activation flags and load state.
package com.flurry.sdk;

import android.util.Pair;

import analytics.frames.Origin;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigCore {
    public boolean u;
    public final Map<Origin, Pair<Boolean, Boolean>> r = new HashMap<>();
    public final ConfigStore n = new ConfigStore();
    public final Map<Object, Object> q = new HashMap<>();
    public State v = State.None;

    public void k(Object origin, boolean changed) {
    }

    public enum State {
        None, Complete
    }
}
