// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the network state provider.
package com.flurry.sdk;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import analytics.frames.AppContextHolder;

public class NetworkStateProvider {
    public PhoneStateListener signalStrengthListener;

    public static void refresh(NetworkStateProvider owner, SignalStrength signalStrength) {
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) AppContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
