/*
 * Declares an empty interface that only inherits the members of l.
 */
package androidx.media3.exoplayer.dash;

public interface a extends androidx.media3.exoplayer.source.chunk.l {}
