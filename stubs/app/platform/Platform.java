// Stand-in for kotlin-stdlib internals (kotlin.internal.PlatformImplementations / kotlin.random, internal API): the platform hook that makes the default Random.
package app.platform;

import kotlin.random.Random;

public abstract class Platform {
    public abstract Random createRandom();
}
