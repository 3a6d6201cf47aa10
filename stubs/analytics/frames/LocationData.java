// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a location snapshot.
package analytics.frames;

import android.location.Location;

public class LocationData {
    public final boolean enabled;
    public final boolean allowed;
    public final Location location;

    public LocationData(boolean enabled, boolean allowed, Location location) {
        this.enabled = enabled;
        this.allowed = allowed;
        this.location = location;
    }
}
