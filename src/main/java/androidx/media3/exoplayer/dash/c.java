/*
 * Holds seven final values, one an int array, fixed at construction.
 */
package androidx.media3.exoplayer.dash;

public final class c {
    public final int b;
    public final int[] a;
    public final int c;
    public final int e;
    public final int f;
    public final int g;
    public final int d;

    /**
     * Fields differ from parameter order: end fills b, offset c, start e, count f, step g, size d.
     */
    public c(int end, int offset, int[] values, int start, int count, int step, int size) {
        this.b = end;
        this.a = values;
        this.c = offset;
        this.e = start;
        this.f = count;
        this.g = step;
        this.d = size;
    }
}
