package app.sort;

import java.text.Collator;
import java.util.Comparator;

import lqbo.slin.superrd.greendao.entity.book.Book;

/**
 * Shelf orders: PRIMARY_ORDER is sort style 1 (last read first), SECONDARY_ORDER is style 2
 * (by book name).
 */
public final class BookComparator {
    public static final Comparator<Book> PRIMARY_ORDER = (a, b) -> Long.compare(b.getLastReadTime(), a.getLastReadTime());

    public static final Comparator<Book> SECONDARY_ORDER = (a, b) -> Collator.getInstance().compare(String.valueOf(a.getName()), String.valueOf(b.getName()));
}
