/*
 * Task that, when run, makes its LocationProvider query and publish the location again.
 */
package analytics.frames;

import com.flurry.sdk.ProviderTask;

public final class LocationRefreshTask extends ProviderTask {
  public final LocationProvider locationProvider;

  public LocationRefreshTask(LocationProvider locationProvider) {
    this.locationProvider = locationProvider;
  }

  @Override
  public final void execute() {
    locationProvider.publishLocation();
  }
}
