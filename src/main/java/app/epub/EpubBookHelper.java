package app.epub;

import lqbo.slin.superrd.epublib.domain.EpubBook;

public final class EpubBookHelper {
    static {
        // Reading DEFAULT makes EpubBookCallback initialize when this class loads.
        EpubBookCallback callback = EpubBookCallback.DEFAULT;
    }

    /**
     * Returns the very instance it was given.
     */
    public static EpubBook prepareBook(EpubBook epubBook) {
        passThrough(epubBook);
        return epubBook;
    }

    public static EpubBook passThrough(EpubBook epubBook) {
        return epubBook;
    }
}
