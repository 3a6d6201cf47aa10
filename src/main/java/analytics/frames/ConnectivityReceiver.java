package analytics.frames;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.flurry.sdk.l_2;

public final class ConnectivityReceiver extends BroadcastReceiver {
  public final l_2 monitor;

  public ConnectivityReceiver(l_2 monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Every connectivity broadcast refreshes the monitor with no signal strength. The intent
    // contents are ignored.
    l_2.m(this.monitor, null);
  }
}
