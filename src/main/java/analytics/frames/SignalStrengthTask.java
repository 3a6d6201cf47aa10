/*
 * Provider task that registers the provider's signal strength listener for strength changes, then
 * runs a looper on the current thread so the callbacks are delivered there.
 */
package analytics.frames;

import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.flurry.sdk.NetworkStateProvider;
import com.flurry.sdk.ProviderTask;

public final class SignalStrengthTask extends ProviderTask {
  public final NetworkStateProvider monitor;

  public SignalStrengthTask(NetworkStateProvider monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void execute() {
    // Looper.prepare throws if the thread already has a looper. loop blocks this task until that
    // looper quits.
    Looper.prepare();
    TelephonyManager telephonyManager = NetworkStateProvider.getTelephonyManager();
    NetworkStateProvider owner = this.monitor;
    // The listener is created once and kept on the provider, so later runs reuse it.
    if (owner.signalStrengthListener == null) {
      owner.signalStrengthListener = new SignalStrengthListener(owner);
    }
    telephonyManager.listen(owner.signalStrengthListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    Looper.loop();
  }
}
