// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the agent (FlurryAgentImpl); it runs its start-up tasks at once and sends nothing.
package com.flurry.sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    public static final AtomicBoolean m = new AtomicBoolean(false);
    private static a_2 instance;
    public List l;

    public static synchronized a_2 l() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public static boolean m() {
        return m.get();
    }

    public void d(Runnable task) {
        task.run();
    }
}
