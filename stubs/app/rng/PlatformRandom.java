// Stand-in for kotlin-stdlib internals (kotlin.internal.PlatformImplementations / kotlin.random, internal API): a Random backed by one java.util.Random.
package app.rng;

import app.random2.DelegatingRandom;

public final class PlatformRandom extends DelegatingRandom {
    private final java.util.Random impl = new java.util.Random();

    @Override
    public java.util.Random getImpl() {
        return impl;
    }
}
