/*
 * Makes a stretch of text clickable and routes the tap by an integer kind. The kinds are a link
 * read from a string resource, a fixed Play page, or the settings activity. The context comes from
 * the owner when it is a Fragment and from the tapped view otherwise. Links open through
 * ACTION_VIEW. A missing link, or a device with no app to handle it, ends without any visible
 * effect.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.settingsmain.ui.SettingsMainActivity;

/**
 * The link span of the settings texts and of the warning panel (the minified build merged
 * LinkSpan, SettingsLinkSpan and ActionClickSpan into this one class): kind 0 opens the privacy
 * policy, kinds 1 and 2 the Play subscriptions page (owner: the settings fragment), kind 3 the
 * settings screen (owner: the warning panel, a View).
 */
public final class ActionClickSpan extends ClickableSpan {
    /**
     * Chooses the action in onClick. 0, 1 and 2 are the link kinds, and any other value opens the
     * settings screen.
     */
    public final int kind;
    /**
     * Only tested for being a Fragment. Any other object, including null, makes onClick fall back
     * to the widget's context.
     */
    public final Object owner;

    public ActionClickSpan(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the span is tapped.
        Context context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : widget.getContext();
        switch (kind) {
            case 0:
                openLink(context, privacyPolicyUrl(context));
                return;
            case 1:
            case 2:
                openLink(context, "https://play.google.com/store/account/subscriptions");
                return;
            // Covers kind 3 and every other value, including negative ones.
            default:
                context.startActivity(new Intent(context, SettingsMainActivity.class));
        }
    }

    /** The privacy policy address is the link of the terms-and-policy text. */
    private static String privacyPolicyUrl(Context context) {
        // getText keeps styling, so a link written into the resource arrives as a URLSpan;
        // getString would drop it.
        CharSequence text = context.getText(R.string.terms_of_service_and_policy);
        if (text instanceof Spanned) {
            URLSpan[] spans = ((Spanned) text).getSpans(0, text.length(), URLSpan.class);
            if (spans.length > 0) {
                // When the text holds several links, the first one in span order wins.
                return spans[0].getURL();
            }
        }
        // Plain text, or text with no link, gives null, and openLink treats null as nothing to
        // open.
        return null;
    }

    private static void openLink(Context context, String url) {
        if (url == null) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            timber.log.Timber.e(e);
        }
    }
}
