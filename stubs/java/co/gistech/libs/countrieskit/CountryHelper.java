// Stand-in for the countries list library's CountryHelper (co.gistech.libs.countrieskit, not on
// Maven): the ISO 3166 codes (lowercase, as the flag drawables are named) and each country's
// name, both from the JDK's locale data.
package co.gistech.libs.countrieskit;

import android.content.Context;

import java.util.Locale;

public final class CountryHelper {
    /** Every ISO 3166 alpha-2 code, lowercase. */
    public static final String[] COUNTRY_CODES;

    static {
        String[] codes = Locale.getISOCountries();
        COUNTRY_CODES = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            COUNTRY_CODES[i] = codes[i].toLowerCase(Locale.ROOT);
        }
    }

    private CountryHelper() {
    }

    /** The country's name in the device language; null for a code that names no country. */
    public static String getCountryName(Context context, String code) {
        if (code == null || code.length() != 2) {
            return null;
        }
        String name = new Locale("", code.toUpperCase(Locale.ROOT)).getDisplayCountry();
        return name.isEmpty() || name.equalsIgnoreCase(code) ? null : name;
    }
}
