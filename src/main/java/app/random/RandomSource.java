package app.random;

import app.platform.Platform;
import app.rng.PlatformRandom;

import kotlin.random.Random;

/**
 * A Platform whose createRandom returns a new PlatformRandom on every call.
 */
public class RandomSource extends Platform {
    @Override
    public Random createRandom() {
        return new PlatformRandom();
    }
}
