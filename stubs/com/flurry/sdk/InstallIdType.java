// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): install id kinds.
package com.flurry.sdk;

public enum InstallIdType {
    AndroidInstallationId
}
