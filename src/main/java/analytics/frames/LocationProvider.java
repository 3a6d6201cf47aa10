/*
 * Publishes the device's last known location while the app is in the foreground and location is
 * enabled. An app-state subscription calls publishLocation on each switch to the foreground, and
 * each new subscriber gets one record at once through a posted task. Both paths refresh
 * lastLocation from queryLastKnownLocation and keep the previous fix when the query returns null.
 * They then send a LocationData built from the enabled flag, the availability flag and that fix.
 */
package analytics.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.flurry.sdk.AppState;
import com.flurry.sdk.AppStateProvider;
import com.flurry.sdk.DataProvider;
import com.flurry.sdk.ProviderTask;

public final class LocationProvider extends DataProvider<LocationData> {
  public Subscriber<AppStateChange> foregroundListener;

  public boolean locationEnabled = true;
  public boolean locationAvailable = false;
  public boolean inForeground = false;
  /**
   * Kept across queries, so a null result resends the older fix instead of clearing it.
   */
  public Location lastLocation;

  public LocationProvider(AppStateProvider appStateProvider) {
    super("LocationProvider");
 
    foregroundListener = new Subscriber<AppStateChange>() {
      @Override
      public final void onUpdate(AppStateChange foregroundChangedMessage) {
        inForeground = foregroundChangedMessage.state == AppState.FOREGROUND;
        if (inForeground) {
          publishLocation();
        }
      }
    };

    appStateProvider.subscribe(foregroundListener);
  }

  @Override
  public final void subscribe(final Subscriber<LocationData> subscriber) {
    super.subscribe(subscriber);
    // Runs on the provider's task queue, and only the subscriber just added is handed the record
    // here.
    post(new ProviderTask() {
      @Override
      public final void execute() {
        Location location = queryLastKnownLocation();
        if (location != null) {
          lastLocation = location;
        }
        subscriber.onUpdate(new LocationData(locationEnabled, locationAvailable, lastLocation));
      }
    });
  }

  @SuppressLint("MissingPermission")
  public final Location queryLastKnownLocation() {
    // Returns before any permission check, so locationAvailable keeps its last value while
    // disabled or in the background.
    if (!locationEnabled || !inForeground) {
      return null;
    }
    String provider;
    // Fine permission selects the passive provider, and coarse permission alone selects the
    // network provider. With neither, locationAvailable is cleared.
    if (ResultHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
      provider = LocationManager.PASSIVE_PROVIDER;
    } else if (ResultHelper.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
      provider = LocationManager.NETWORK_PROVIDER;
    } else {
      locationAvailable = false;
      return null;
    }
    locationAvailable = true;

    // A missing LocationManager yields null, while availability stays true because the permission
    // was found.
    LocationManager locationManager = (LocationManager) AppContextHolder.context.getSystemService(Context.LOCATION_SERVICE);
    if (locationManager != null) {
      return locationManager.getLastKnownLocation(provider);
    }
    return null;
  }

  public final void publishLocation() {
    Location location = queryLastKnownLocation();
    if (location != null) {
      lastLocation = location;
    }
    final LocationData locationRecord = new LocationData(locationEnabled, locationAvailable, lastLocation);
    post(new ListenerNotifier(this, locationRecord));
  }
}
