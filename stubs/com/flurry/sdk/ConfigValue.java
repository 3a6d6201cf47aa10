// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a config value.
package com.flurry.sdk;

public class ConfigValue {
}
