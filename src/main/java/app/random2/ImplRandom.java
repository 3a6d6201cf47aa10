/*
 * Feeds DelegatingRandom a java.util.Random fetched from implStorage on each call. The value goes
 * through requireNonNullWithMessage before it is cast to Random.
 */
package app.random2;

import app.downloader.ChapterFileConverter;
import java.util.Random;

public final class ImplRandom extends DelegatingRandom {
    public final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getImpl() {
        Object impl = this.implStorage.get();
        ChapterFileConverter.requireNonNullWithMessage(impl, "implStorage.get()");
        return (Random) impl;
    }
}
