package app.random;

import app.rng.PlatformRandom;

import kotlin.internal.PlatformImplementations;
import kotlin.random.Random;

/**
 * Platform implementations whose defaultPlatformRandom returns a new PlatformRandom on every call.
 */
public class RandomSource extends PlatformImplementations {
    @Override
    public Random defaultPlatformRandom() {
        return new PlatformRandom();
    }
}
