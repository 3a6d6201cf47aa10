// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a timer listener.
package com.flurry.sdk;

public class TimerListener {
}
