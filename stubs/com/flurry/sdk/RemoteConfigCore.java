// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the remote config core: listeners, per-origin activation flags and load state.
package com.flurry.sdk;

import android.util.Pair;

import analytics.frames.Origin;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigCore {
    public boolean canActivate;
    public final Map<Origin, Pair<Boolean, Boolean>> originStates = new HashMap<>();
    public final ConfigStore store = new ConfigStore();
    public final Map<Object, Object> listeners = new HashMap<>();
    public State state = State.None;

    public void notifyActivated(Object origin, boolean changed) {
    }

    public enum State {
        None, Complete
    }
}
