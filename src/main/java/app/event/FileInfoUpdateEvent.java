package app.event;

/**
 * Posted when a book's info was edited, so the shelf shows the new values.
 */
public final class FileInfoUpdateEvent {
}
