package analytics.frames;

import com.flurry.sdk.Serializer;

public interface ResultFactory<T> {
    /**
     * Builds a Serializer for the given int code.
     */
    Serializer<T> createResult(int code);
}
