// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the module start task.
package com.flurry.sdk;

import android.content.Context;

import java.util.List;

public class a_2$d implements Runnable {
    public a_2$d(a_2 agent, Context context, List modules) {
    }

    @Override
    public void run() {
    }
}
