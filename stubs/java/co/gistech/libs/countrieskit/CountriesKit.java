package co.gistech.libs.countrieskit;

import android.content.Context;

/**
 * Stand-in for co.gistech.libs:countrieskit's CountriesKit facade (not served): the country name
 * for a code, as the settings server picker labels its radio buttons. Only the called member.
 */
public final class CountriesKit {
    private CountriesKit() {
    }

    /** The display name of the country with this ISO 3166 code (any case). */
    public static CharSequence getName(Context context, String code) {
        return CountryHelper.getCountryName(context, code);
    }
}
