package app.event;

/**
 * Posted when the shelf must reload its books (e.g. after a local book was saved).
 */
public final class BookListRefreshEvent {
}
