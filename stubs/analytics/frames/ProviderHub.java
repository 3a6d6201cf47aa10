// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the hub of data providers; only location and time zone ever publish here.
package analytics.frames;

import com.flurry.sdk.w2_2;
import com.flurry.sdk.x2_2;

import java.util.TimeZone;

public final class ProviderHub {
    private static ProviderHub instance;

    public final x2_2 appStateProvider = new x2_2();
    public final LocationProvider locationProvider = new LocationProvider(appStateProvider);
    public final w2_2<Object> networkProvider = new w2_2<>("NetworkProvider");
    public final w2_2<Object> sessionProvider = new w2_2<>("SessionPropertiesProvider");
    public final w2_2<Object> deviceProvider = new w2_2<>("DeviceIdProvider");
    public final ReportingProvider reportingProvider = new ReportingProvider();
    public final w2_2<Object> idProvider = new w2_2<>("InstallIdProvider");
    public final w2_2<Object> consentProvider = new w2_2<>("SessionInfoProvider");
    public final TimeProvider timeProvider = new TimeProvider();
    public final w2_2<Object> localeProvider = new w2_2<>("LocaleProvider");
    public final w2_2<Object> crashProvider = new w2_2<>("FlurryErrorProvider");
    public final w2_2<Object> configProvider = new w2_2<>("ConsentProvider");
    public final w2_2<Object> eventProvider = new w2_2<>("EventProvider");
    public final w2_2<Object> variantProvider = new w2_2<>("OriginAttributeProvider");
    public final w2_2<Object> userProvider = new w2_2<>("NotificationProvider");

    public static synchronized ProviderHub getInstance() {
        if (instance == null) {
            instance = new ProviderHub();
        }
        return instance;
    }

    public static final class TimeProvider extends w2_2<String> {
        public TimeProvider() {
            super("TimeZoneProvider");
        }

        /** Publishes the current time zone id to the listeners. */
        public void refresh() {
            d(new ListenerNotifier(this, TimeZone.getDefault().getID()));
        }
    }

    public static final class ReportingProvider extends w2_2<Object> {
        public boolean active;

        public ReportingProvider() {
            super("ReportingProvider");
        }
    }
}
