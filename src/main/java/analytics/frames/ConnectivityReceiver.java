/*
 * Broadcast receiver that, on every broadcast it receives, asks the given NetworkStateProvider to
 * refresh, passing null where a signal strength would go.
 */
package analytics.frames;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.flurry.sdk.NetworkStateProvider;

public final class ConnectivityReceiver extends BroadcastReceiver {
  public final NetworkStateProvider monitor;

  public ConnectivityReceiver(NetworkStateProvider monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    NetworkStateProvider.refresh(this.monitor, null);
  }
}
