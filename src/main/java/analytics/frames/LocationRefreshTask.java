package analytics.frames;

import com.flurry.sdk.c1_2;

public final class LocationRefreshTask extends c1_2 {
  public final LocationProvider locationProvider;

  public LocationRefreshTask(LocationProvider locationProvider) {
    this.locationProvider = locationProvider;
  }

  @Override
  public final void a() {
    locationProvider.publishLocation();
  }
}
