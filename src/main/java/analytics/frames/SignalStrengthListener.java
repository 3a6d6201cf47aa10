package analytics.frames;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.flurry.sdk.l_2;

public final class SignalStrengthListener extends PhoneStateListener {
  /**
   * Starts at 0, so the first callback always reports.
   */
  public long lastUpdateTime;
  public final l_2 monitor;

  public SignalStrengthListener(l_2 monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
    super.onSignalStrengthsChanged(signalStrength);
    long currentTimeMillis = System.currentTimeMillis();
    int unused = l_2.C;
    // Report at most once per hour.
    if (currentTimeMillis - this.lastUpdateTime > 3600000) {
      this.lastUpdateTime = currentTimeMillis;
      l_2.m(this.monitor, signalStrength);
    }
  }
}
