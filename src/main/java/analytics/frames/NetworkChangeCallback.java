/*
 * Relays Android connectivity callbacks to its NetworkStateProvider. A network becoming available,
 * being lost or changing capabilities each triggers the same NetworkStateProvider.refresh call
 * with a null second argument. The Network and NetworkCapabilities given by the callback are not
 * passed on.
 */
package analytics.frames;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.flurry.sdk.NetworkStateProvider;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
  public final NetworkStateProvider owner;

  public NetworkChangeCallback(NetworkStateProvider owner) {
    this.owner = owner;
  }

  @Override
  public final void onAvailable(@NonNull Network network) {
    NetworkStateProvider.refresh(owner, null);
  }

  @Override
  public final void onLost(@NonNull Network network) {
    NetworkStateProvider.refresh(owner, null);
  }

  @Override
  public final void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
    NetworkStateProvider.refresh(owner, null);
  }
}
