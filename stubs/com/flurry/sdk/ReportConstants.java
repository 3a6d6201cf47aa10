// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): report constants.
package com.flurry.sdk;

public final class ReportConstants {
    public static final String LINE_SEPARATOR = "\n";

    public enum ReportType {
        AGENT_REPORT_TYPE_MAIN_DEVICE(0), AGENT_REPORT_TYPE_INSTANT_APP(1);

        public final int code;

        ReportType(int code) {
            this.code = code;
        }
    }
}
