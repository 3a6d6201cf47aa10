// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): an agent module.
package com.flurry.sdk;

public class AgentModule {
}
