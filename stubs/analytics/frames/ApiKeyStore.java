// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): holder of the configured and the active API key.
package analytics.frames;

public final class ApiKeyStore {
    private static ApiKeyStore instance;
    public String apiKey;
    public String activeKey;

    public static synchronized ApiKeyStore getInstance() {
        if (instance == null) {
            instance = new ApiKeyStore();
        }
        return instance;
    }
}
