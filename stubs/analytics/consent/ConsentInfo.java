// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): consent state.
package analytics.consent;

import java.util.Map;

public class ConsentInfo {
    public boolean gdprScope;
    public Map<String, String> consentStrings;
}
