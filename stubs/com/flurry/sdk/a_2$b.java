// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the continue-session setting task.
package com.flurry.sdk;

public class a_2$b implements Runnable {
    public a_2$b(a_2 agent, long sessionMillis, Object extra) {
    }

    @Override
    public void run() {
    }
}
