// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): install identifiers.
package analytics.frames;

import com.flurry.sdk.InstallIdType;

import java.util.Map;

public class InstallIdData {
    public boolean enabled;
    public Map<InstallIdType, String> ids;
}
