package androidx.room;

/**
 * Replacement for room-rxjava2's EmptyResultSetException (room-rxjava2 is not served here): what
 * a single-result query that found no row fails with.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
