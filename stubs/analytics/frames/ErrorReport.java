// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): an error record built by the error provider.
package analytics.frames;

import java.util.List;
import java.util.Map;

public class ErrorReport extends ErrorData {
    public ErrorReport(String id, long timestamp, String message, String errorClass, Throwable throwable,
                       Map<String, String> params, Map<String, String> extraParams, List history) {
        this.errorId = id;
        this.timestamp = timestamp;
        this.message = message;
        this.errorClass = errorClass;
        this.throwable = throwable;
        this.params = params;
        this.extraParams = extraParams;
        this.history = history;
    }
}
