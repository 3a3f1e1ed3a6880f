/*
 * Reads the device manufacturer to decide which vendor-specific start-up permission prompts apply,
 * and rewrites a TextView's links so they still open but lose their underline. c builds on m, so
 * widening m's check widens c's answer too. Nothing is cached; Build.MANUFACTURER is read on every
 * call.
 */
package androidx.media3.extractor.mp4;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.app.adTranquilityPro.chatbot.ui.NoUnderlineUrlSpan;

/**
 * The minified build's merged static class under this name: the app's device helpers (whether the
 * vendor needs its own auto-start permission, whether it is Xiaomi) and its link-underline helper.
 */
public final class l {
    private l() {
    }

    /** Whether the vendor keeps apps from starting on their own unless the user allows it. */
    public static boolean c() {
        String manufacturer = Build.MANUFACTURER;
        // Compared ignoring case, so any capitalisation of a listed name matches; an unlisted
        // manufacturer yields false.
        return m() || "oppo".equalsIgnoreCase(manufacturer) || "honor".equalsIgnoreCase(manufacturer)
                || "oneplus".equalsIgnoreCase(manufacturer);
    }

    /** Whether the device is a Xiaomi (MIUI) one. */
    public static boolean m() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Replaces the links of the text view's text by links drawn without an underline. */
    public static void t(TextView textView) {
        // A mutable copy of the shown text; text without URLSpans is set back unchanged.
        Spannable text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            // Start and end are read before removal because a removed span no longer reports its
            // range.
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new NoUnderlineUrlSpan(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
