/*
 * Static helpers that share no state: lowercasing of activity string resources under a
 * caller-chosen locale, single-element iterators whose construction errors surface as
 * ServiceConfigurationError, registration of a definition into a module, and checks that throw
 * ClassCastException.
 */
package com.app.adTranquilityPro.analytics.di;

import android.os.Parcelable;

import androidx.core.provider.i;

import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity;
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity;
import com.google.android.gms.internal.measurement.j6;
import com.google.android.gms.internal.play_billing.a0;
import com.google.android.gms.internal.play_billing.s;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.internal.o;
import kotlinx.coroutines.x;

public abstract class AnalyticsDiUtils {
    /**
     * The three parts are added as plain ints, so a large sum wraps around silently instead of
     * failing.
     */
    public static int combineHashes(int value, int first, int second) {
        return a0.J0(value) + first + second;
    }

    public static com.google.firebase.encoders.c encodeWithConfig(i source, androidx.work.impl.model.c config) {
        config.u(source.h());
        return config.h();
    }

    /**
     * Lowercasing uses the given locale, so results differ by language; under a Turkish locale
     * "TITLE" becomes "tıtle" with a dotless i. The two message strings are only passed along with
     * the intermediate values.
     */
    public static String getLowercaseResource(InstChatBotActivity instChatBotActivity, int resId, String stringMessage, Locale locale, String lowerCaseMessage) {
        String string = instChatBotActivity.getString(resId);
        m0.p(string, stringMessage);
        String lowerCase = string.toLowerCase(locale);
        m0.p(lowerCase, lowerCaseMessage);
        return lowerCase;
    }

    /**
     * Identical to the method above, but reads the resource from the support activity.
     */
    public static String getLowercaseSupportResource(ChatbotSupportActivity chatbotSupportActivity, int resId, String stringMessage, Locale locale, String lowerCaseMessage) {
        String string = chatbotSupportActivity.getString(resId);
        m0.p(string, stringMessage);
        String lowerCase = string.toLowerCase(locale);
        m0.p(lowerCase, lowerCaseMessage);
        return lowerCase;
    }

    public static String appendException(String str, Exception exception) {
        return com.tordaza.a.a(exception, new StringBuilder(str));
    }

    /**
     * Any Throwable raised while building the one-element list is rethrown as
     * ServiceConfigurationError with the same message and the original as its cause.
     */
    public static Iterator loadAndroidDispatcherFactory() {
        try {
            return Arrays.asList(new x[]{new kotlinx.coroutines.android.b()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * Wraps the definition in a new instance, hands that instance to the module, and returns the
     * same instance to the caller.
     */
    public static org.koin.core.instance.c registerDefinition(org.koin.core.definition.b definition, org.koin.core.module.a module) {
        org.koin.core.instance.c factory = new org.koin.core.instance.c(definition);
        module.a(factory);
        return factory;
    }

    // The following checks throw when given any non-null value.
    public static void requireNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullApiArg(com.google.android.gms.common.api.a api) {
        if (api != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullMeasurementArg(j6 measurementArg) {
        if (measurementArg != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Unlike the null checks above, this throws for every argument, null included, so no code
     * after a call to it runs.
     */
    public static void throwPlayBillingCast(s billingArg) {
        throw new ClassCastException();
    }

    public static void throwObjectCast(Object obj) {
        throw new ClassCastException();
    }

    /**
     * Same wrapping of construction errors as the first iterator loader.
     */
    public static Iterator loadAndroidMainDispatcherFactory() {
        try {
            return Arrays.asList(new o[]{new kotlinx.coroutines.android.a()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }
}
