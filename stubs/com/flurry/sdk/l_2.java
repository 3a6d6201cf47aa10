// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the network state provider.
package com.flurry.sdk;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import analytics.frames.AppContextHolder;

public class l_2 {
    public static int C;
    public PhoneStateListener z;

    public static void m(l_2 owner, SignalStrength signalStrength) {
    }

    public static TelephonyManager p() {
        return (TelephonyManager) AppContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
