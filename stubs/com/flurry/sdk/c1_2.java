// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a task run by a provider.
package com.flurry.sdk;

public abstract class c1_2 implements Runnable {
    public abstract void a();

    @Override
    public final void run() {
        a();
    }
}
