// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the breadcrumb log attached to crash reports.
package analytics.frames;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbLog {
    public final List<Object> entries = new ArrayList<>();

    public synchronized List<Object> getEntries() {
        return new ArrayList<>(entries);
    }
}
