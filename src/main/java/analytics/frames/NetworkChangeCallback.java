package analytics.frames;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.flurry.sdk.l_2;

/**
 * Available, lost and capability-change events all make the same call on owner. The Network
 * argument is never used.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
  public final l_2 owner;

  public NetworkChangeCallback(l_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void onAvailable(@NonNull Network network) {
    l_2.m(owner, null);
  }

  @Override
  public final void onLost(@NonNull Network network) {
    l_2.m(owner, null);
  }

  @Override
  public final void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
    l_2.m(owner, null);
  }
}
