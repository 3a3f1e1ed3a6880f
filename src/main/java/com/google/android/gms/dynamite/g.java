/*
 * A set of unrelated static helpers and three abstract continuation-taking methods. One helper
 * sends codeless event parameters to an executor. Others do integer arithmetic: rounding division,
 * binary GCD and saturating multiply. One builds a URL string, and one puts surrounding-text
 * extras into an EditorInfo. Another group finds or starts a parked "GmsDynamite" thread in a
 * "dynamiteLoader" group and caches its context class loader. In that group, j() caches the result
 * of k(), and k() uses the thread obtained from l().
 */
package com.google.android.gms.dynamite;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.facebook.n;
import com.google.firebase.crashlytics.internal.model.m0;

import java.math.RoundingMode;

import okhttp3.t;

public abstract class g {

    /**
     * Holds the loader thread's context class loader. j() sets it lazily and keeps trying while it
     * is still null.
     */
    public static volatile ClassLoader a_3;
    /**
     * Holds the loader thread that l() found or started; k() reuses it.
     */
    public static volatile Thread b;

    public abstract Object f(Uri uri, kotlin.coroutines.g continuation);

    public abstract Object e(Uri uri, InputEvent inputEvent, kotlin.coroutines.g continuation);

    public abstract Object d(kotlin.coroutines.g continuation);

    public static void a(com.facebook.appevents.codeless.internal.c codelessMatcherBinding, View view, View hostView) {
        String viewMapping = codelessMatcherBinding.a_3;
        // The view mapping is read before the parameters are built, and both go to the background
        // task.
        Bundle parameters = com.facebook.appevents.codeless.g.b(codelessMatcherBinding, view, hostView);

        if (parameters.containsKey("_valueToSum")) {
            // The string value from the bundle is replaced in place by a double under the same
            // key.
            parameters.putDouble("_valueToSum", androidx.work.impl.model.f.N(parameters.getString("_valueToSum")));
        }

        parameters.putString("_is_fb_codeless", "1");

        // Event parameters are handed off to the executor from n.a() rather than handled on the
        // caller's thread.
        n.a().execute(new androidx.appcompat.widget.j(viewMapping, parameters, 22));
    }

    // Divides, rounding the quotient according to the given mode.
    public static long b(long dividend, long divisor, RoundingMode roundingMode) {
        // Fails on a null mode before any arithmetic; a zero divisor then fails in the division
        // below.
        roundingMode.getClass();
        long div = dividend / divisor;
        long rem = dividend - divisor * div;
        if (rem == 0) {
            return div;
        }

        // Gives 1 when the operands share a sign and -1 when they differ. For -7/2, div is -3 and
        // rem is -1, so FLOOR increments to -4.
        int signum = 1 | (int) ((dividend ^ divisor) >> (Long.SIZE - 1));
        boolean increment;
        switch (roundingMode) {
            // Exact quotients already returned above, so this mode reaches the throw.
            case UNNECESSARY:
                if ((rem == 0)) {
                    return div;
                }

                throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
            case DOWN:
                increment = false;
                break;
            case FLOOR:
                increment = (signum < 0);
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = (signum > 0);
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // This is positive when the remainder is more than half the divisor and zero on an
                // exact tie. For 7/2, rem 1 gives 1-(2-1)=0; HALF_EVEN sees div 3 as odd and
                // returns 4, while HALF_DOWN returns 3.
                long absDiff = Math.abs(rem) -
                        (Math.abs(divisor) - Math.abs(rem));
                if (absDiff == 0) {
                    increment = ((roundingMode == RoundingMode.HALF_UP)
                            || (roundingMode == RoundingMode.HALF_EVEN) && ((div & 1) != 0));
                } else {
                    increment = (absDiff > 0);
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    // Binary GCD of two non-negative values.
    public static long c(long a, long b) {
        androidx.work.impl.model.f.i(a, "a");
        androidx.work.impl.model.f.i(b, "b");
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        // Shared factors of two are stripped here and restored by the final shift. For c(12, 18),
        // a becomes 3 with 2 twos and b becomes 9 with 1 two; the loop ends at 3, and 3<<1 gives
        // 6.
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos;
        while (a != b) {
            long delta = a - b;
            // This equals delta when delta is negative, else 0. Without branching, a becomes |a-b|
            // and b becomes min(a,b).
            long minDeltaOrZero = delta & (delta >> (Long.SIZE - 1));
            a = delta - minDeltaOrZero - minDeltaOrZero;
            b += minDeltaOrZero;
            a >>= Long.numberOfTrailingZeros(a);
        }
        return a << Math.min(aTwos, bTwos);
    }

    /**
     * The query part is appended after "?" only when url.d() is non-null.
     */
    public static String g(t url) {
        m0.q(url, "url");
        String baseUrl = url.b();
        String query = url.d();
        if (query != null) {
            return baseUrl + "?" + query;
        }
        return baseUrl;
    }

    // Multiplies, saturating to Long.MAX_VALUE or Long.MIN_VALUE on overflow.
    public static long h(long a, long b) {
        // The leading-zero counts of a, ~a, b and ~b add up to more than 65 only when the product
        // must fit in 64 bits. For h(3,5) the sum is 62+0+61+0=123, so the product is returned
        // directly.
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a) + Long.numberOfLeadingZeros(b)
                + Long.numberOfLeadingZeros(~b);
        if (leadingZeros > Long.SIZE + 1) {
            return a * b;
        }
        // When the signs differ, MAX_VALUE+1 wraps to MIN_VALUE, so the limit matches the sign of
        // the true product.
        long limit = Long.MAX_VALUE + ((a ^ b) >>> (Long.SIZE - 1));
        // A sum under 64 means overflow is certain. For 2^40 times 2^30 the sum is 23+0+33+0=56,
        // giving Long.MAX_VALUE.
        if ((leadingZeros < Long.SIZE) || ((a < 0) & (b == Long.MIN_VALUE))) {
            return limit;
        }
        long result = a * b;
        // Near the boundary, dividing back tells a real product from a wrapped one.
        return ((a == 0) || (result / a == b)) ? result : limit;
    }

    public static void i(EditorInfo editorInfo, CharSequence text, int offset,
                                                 int length) {
        // Creates the extras bundle on first use so the puts below never hit a null bundle.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The text is copied into a new builder, and null text is stored as null. The length
        // argument is stored under the selection-end key.
        SpannableStringBuilder contentSurroundingText = (text != null) ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                contentSurroundingText);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                offset);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                length);
    }

    /**
     * Synchronized with k() and l() on the class, so only one caller builds the cached loader.
     */
    public static synchronized ClassLoader j() {
        if (a_3 == null) {
            a_3 = k();
        }
        return a_3;
    }

    public static synchronized ClassLoader k() {
        if (b == null) {
            b = l();
            if (b == null) {
                return null;
            }
        }
        // Reads the context loader while holding the thread's own monitor. A SecurityException is
        // logged and gives null.
        synchronized (b) {
            ClassLoader contextClassLoader = null;
            try {
                contextClassLoader = b.getContextClassLoader();
            } catch (SecurityException e) {
                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
            }
            return contextClassLoader;
        }
    }

    public static synchronized Thread l() {
        ThreadGroup testLooperGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (testLooperGroup == null) {
            return null;
        }
        Thread result;
        // Lookup and creation of the group and thread are serialized on Void.class, so two callers
        // do not each start a loader thread.
        synchronized (Void.class) {
            result = null;
            try {
                int numGroups = testLooperGroup.activeGroupCount();
                ThreadGroup[] groups = new ThreadGroup[numGroups];
                testLooperGroup.enumerate(groups);
                ThreadGroup loaderV2ThreadGroup = null;
                for (int i = 0; i < numGroups; i++) {
                    loaderV2ThreadGroup = groups[i];
                    if ("dynamiteLoader".equals(loaderV2ThreadGroup.getName())) {
                        break;
                    }
                    // Cleared after each miss, so a finished loop with a non-null value means the
                    // name matched.
                    loaderV2ThreadGroup = null;
                }
                if (loaderV2ThreadGroup == null) {
                    loaderV2ThreadGroup = new ThreadGroup(testLooperGroup, "dynamiteLoader");
                }
                int numThreads = loaderV2ThreadGroup.activeCount();
                Thread[] threads = new Thread[numThreads];
                loaderV2ThreadGroup.enumerate(threads);
                for (int i = 0; i < numThreads; i++) {
                    result = threads[i];
                    if ("GmsDynamite".equals(result.getName())) {
                        break;
                    }
                    result = null;
                }
                if (result == null) {
                    // The new thread runs f's mode 0 and parks forever. Its context loader is set
                    // to null before start.
                    result = new f(loaderV2ThreadGroup);
                    result.setContextClassLoader(null);
                    result.start();
                }
            } catch (SecurityException e) {
                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
            }
        }
        return result;
    }
}
