package androidx.room;

/**
 * Replacement for room-rxjava2's androidx.room.EmptyResultSetException, which is not served:
 * thrown when a query that must return a row returns none.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
