package co.gistech.libs.countrieskit;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the countries list of co.gistech.libs:countrieskit (not served): the lower-case
 * ISO 3166 codes and their display names, taken from java.util.Locale. Only the members the app
 * calls (NotificationHelper's flag lookup and country name).
 */
public final class CountryHelper {
    /** Lower-case two-letter ISO 3166 country codes. */
    public static final String[] COUNTRY_CODES = lowerCaseCodes();

    private CountryHelper() {
    }

    /** The country's name in the device language, or the code itself when it is no country. */
    public static String getCountryName(Context context, String code) {
        if (code == null || code.isEmpty()) {
            return "";
        }
        String name = new Locale("", code.toUpperCase(Locale.ROOT)).getDisplayCountry(currentLocale(context));
        return name == null || name.isEmpty() ? code : name;
    }

    static Locale currentLocale(Context context) {
        if (context != null && !context.getResources().getConfiguration().getLocales().isEmpty()) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }

    private static String[] lowerCaseCodes() {
        String[] codes = Locale.getISOCountries();
        String[] lower = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            lower[i] = codes[i].toLowerCase(Locale.ROOT);
        }
        return lower;
    }
}
