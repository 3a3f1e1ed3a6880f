// Replacement for androidx.room.EmptyResultSetException of room-rxjava2, which is not served: what
// RxRoom.createSingle fails with when the query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
