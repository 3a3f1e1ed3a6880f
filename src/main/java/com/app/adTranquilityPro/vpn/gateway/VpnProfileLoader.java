/*
 * Runs wherever its caller submits it, with all parsing and disk writes inside call: it parses the
 * config text, names the profile by country code and makes it the only stored profile.
 */
package com.app.adTranquilityPro.vpn.gateway;

import android.content.Context;

import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ProfileManager;

import java.io.StringReader;
import java.util.concurrent.Callable;

/**
 * Turns a server's OpenVPN config text into the engine's profile (the minified build's
 * com.airbnb.lottie.f mode 2): the profile is named by the server's country code, the name the
 * repository looks profiles up by, and replaces the profiles kept before.
 */
public final class VpnProfileLoader implements Callable<VpnProfile> {
    public final Context context;
    public final VpnConfigInfo configInfo;

    public VpnProfileLoader(Context context, VpnConfigInfo configInfo) {
        this.context = context;
        this.configInfo = configInfo;
    }

    @Override
    public VpnProfile call() throws Exception {
        ConfigParser parser = new ConfigParser();
        // A malformed config makes parseConfig or convertProfile throw, and call passes that on
        // before any stored profile has been cleared.
        parser.parseConfig(new StringReader(configInfo.getConfig()));
        VpnProfile profile = parser.convertProfile();
        profile.mName = configInfo.getCountryCode();
        ProfileManager profileManager = ProfileManager.getInstance(context);
        // Clearing first leaves exactly one profile, so a lookup by country code cannot find an
        // older server's profile; the list and the profile are then each saved.
        profileManager.clearAllProfiles(context);
        profileManager.addProfile(profile);
        profileManager.saveProfileList(context);
        ProfileManager.saveProfile(context, profile);
        return profile;
    }
}
