// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): an error record.
package analytics.frames;

import java.util.List;
import java.util.Map;

public class ErrorData {
    public String errorId;
    public long timestamp;
    public String message;
    public String errorClass;
    public Throwable throwable;
    public Map<String, String> params;
    public Map<String, String> extraParams;
    public List history;
}
