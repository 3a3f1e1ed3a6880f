package androidx.room;

/**
 * Replacement for room-rxjava2's androidx.room.EmptyResultSetException (not served here): thrown
 * when a query that must return a value returns no row.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
