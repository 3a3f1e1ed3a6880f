/*
 * An IOException for writes that ran out of space in a flat byte array; some constructors build
 * that message and keep the index error as cause.
 */
package androidx.media3.exoplayer.dash;

import java.io.IOException;

/**
 * Thrown when writing to a flat byte array runs out of space.
 */
public final class b extends IOException {

  /**
   * Only variant 5 appends the message via String.valueOf, so null reads as "null"; other variants
   * pass both strings to m.
   */
  public b(int variant, String message, IndexOutOfBoundsException cause) {
    super(variant != 5
        ? android.support.v4.media.session.a.m(
            "CodedOutputStream was writing to a flat byte array and ran out of space.: ", message)
        : "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(message)),
        cause);
  }

  public b(IndexOutOfBoundsException cause) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.",
        cause);
  }

  public b() {
  }

  public b(String message) {
    super(message);
  }

  public b(Throwable cause) {
    super(cause);
  }
}
