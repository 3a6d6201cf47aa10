/*
 * Phone-state listener that forwards signal strength changes to the network state provider,
 * throttled by the time of the last change it accepted.
 */
package analytics.frames;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.flurry.sdk.NetworkStateProvider;

public final class SignalStrengthListener extends PhoneStateListener {
  public long lastUpdateTime;
  public final NetworkStateProvider monitor;

  public SignalStrengthListener(NetworkStateProvider monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
    super.onSignalStrengthsChanged(signalStrength);
    long currentTimeMillis = System.currentTimeMillis();
    // Report at most once per hour.
    if (currentTimeMillis - this.lastUpdateTime > 3600000) {
      this.lastUpdateTime = currentTimeMillis;
      NetworkStateProvider.refresh(this.monitor, signalStrength);
    }
  }
}
