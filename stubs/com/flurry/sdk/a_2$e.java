// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the log setting task.
package com.flurry.sdk;

import android.content.Context;

public class a_2$e implements Runnable {
    public a_2$e(a_2 agent, int level, Context context) {
    }

    @Override
    public void run() {
    }
}
