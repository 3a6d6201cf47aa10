// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a streaming error record.
package com.flurry.sdk;

import java.util.List;
import java.util.Map;

public class StreamingError {
    public StreamingError(int id, String errorId, long timestamp, String message, String errorClass, String stackTrace,
                int errorType, int logInfo, Map<String, String> params, Map<String, String> extraParams,
                int count, List history, String a, String b) {
    }
}
