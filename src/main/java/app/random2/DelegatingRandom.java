package app.random2;

import app.downloader.ChapterFileConverter;
import kotlin.random.Random;

/**
 * Every method calls getImpl() anew and forwards to that java.util.Random.
 */
public abstract class DelegatingRandom extends Random {
    public abstract java.util.Random getImpl();

    // Upper bitCount bits of a random int, or 0 when bitCount is 0
    @Override
    public int nextBits(int bitCount) {
        // Java shifts an int by the count mod 32, so bitCount = 0 would shift by 32 and keep all bits.
        // The -bitCount >> 31 mask is all ones for bitCount in 1..32 and zero for bitCount = 0.
        return -bitCount >> 31 & getImpl().nextInt() >>> 32 - bitCount;
    }

    @Override
    public boolean nextBoolean() {
        return getImpl().nextBoolean();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        // Rejects a null array before filling it, and returns the same array.
        ChapterFileConverter.checkParameterNotNull(array, "array");
        getImpl().nextBytes(array);
        return array;
    }

    @Override
    public double nextDouble() {
        return getImpl().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getImpl().nextFloat();
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getImpl().nextInt(until);
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }
}
