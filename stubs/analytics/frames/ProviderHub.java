// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the hub of data providers; only location and time zone ever publish here.
package analytics.frames;

import com.flurry.sdk.AppStateProvider;
import com.flurry.sdk.DataProvider;

import java.util.TimeZone;

public final class ProviderHub {
    private static ProviderHub instance;

    public final AppStateProvider appStateProvider = new AppStateProvider();
    public final LocationProvider locationProvider = new LocationProvider(appStateProvider);
    public final DataProvider<Object> networkProvider = new DataProvider<>("NetworkProvider");
    public final DataProvider<Object> sessionProvider = new DataProvider<>("SessionPropertiesProvider");
    public final DataProvider<Object> deviceProvider = new DataProvider<>("DeviceIdProvider");
    public final ReportingProvider reportingProvider = new ReportingProvider();
    public final DataProvider<Object> idProvider = new DataProvider<>("InstallIdProvider");
    public final DataProvider<Object> consentProvider = new DataProvider<>("SessionInfoProvider");
    public final TimeProvider timeProvider = new TimeProvider();
    public final DataProvider<Object> localeProvider = new DataProvider<>("LocaleProvider");
    public final DataProvider<Object> crashProvider = new DataProvider<>("FlurryErrorProvider");
    public final DataProvider<Object> configProvider = new DataProvider<>("ConsentProvider");
    public final DataProvider<Object> eventProvider = new DataProvider<>("EventProvider");
    public final DataProvider<Object> variantProvider = new DataProvider<>("OriginAttributeProvider");
    public final DataProvider<Object> userProvider = new DataProvider<>("NotificationProvider");

    public static synchronized ProviderHub getInstance() {
        if (instance == null) {
            instance = new ProviderHub();
        }
        return instance;
    }

    public static final class TimeProvider extends DataProvider<String> {
        public TimeProvider() {
            super("TimeZoneProvider");
        }

        /** Publishes the current time zone id to the listeners. */
        public void refresh() {
            post(new ListenerNotifier(this, TimeZone.getDefault().getID()));
        }
    }

    public static final class ReportingProvider extends DataProvider<Object> {
        public boolean active;

        public ReportingProvider() {
            super("ReportingProvider");
        }
    }
}
