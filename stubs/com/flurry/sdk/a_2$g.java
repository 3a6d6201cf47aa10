// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the crash reporting setting task.
package com.flurry.sdk;

public class a_2$g implements Runnable {
    public a_2$g(a_2 agent, boolean enabled, boolean flag) {
    }

    @Override
    public void run() {
    }
}
