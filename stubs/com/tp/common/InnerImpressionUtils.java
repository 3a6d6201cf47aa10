// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): impression setting check (default setting = count on first show).
package com.tp.common;

public final class InnerImpressionUtils {
    public static boolean isDefaultImpressionSetting(Object payloadInfo) {
        return payloadInfo == null;
    }
}
