// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a task run by a provider.
package com.flurry.sdk;

public abstract class ProviderTask implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
