// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the location report setting task.
package com.flurry.sdk;

public class a_2$f implements Runnable {
    public a_2$f(a_2 agent, boolean enabled) {
    }

    @Override
    public void run() {
    }
}
