package app.event;

/**
 * Posted when books were added to or removed from the shelf; the file lists and the shelf reload.
 */
public final class BookshelfChangedEvent {
}
