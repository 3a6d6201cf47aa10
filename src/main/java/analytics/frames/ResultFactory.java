package analytics.frames;

import com.flurry.sdk.x0_2;

public interface ResultFactory<T> {
    /**
     * Builds an x0_2 result for the given int code.
     */
    x0_2<T> createResult(int i);
}
