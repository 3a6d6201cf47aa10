// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the app-state provider.
package com.flurry.sdk;

@SuppressWarnings("rawtypes")
public class AppStateProvider extends DataProvider {
    public AppStateProvider() {
        super("AppStateProvider");
    }
}
