// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): report constants.
package com.flurry.sdk;

public final class ev {
    public static final String a = "\n";

    public enum a_2 {
        AGENT_REPORT_TYPE_MAIN_DEVICE(0), AGENT_REPORT_TYPE_INSTANT_APP(1);

        public final int d;

        a_2(int d) {
            this.d = d;
        }
    }
}
