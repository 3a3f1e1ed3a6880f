/*
 * Converts a server config response into VpnConfigInfo objects, one per entry and in the same
 * order, keeping the country code and server id and rewriting the line breaks in the config text.
 */
package com.app.adTranquilityPro.vpn.domain;

import com.app.adTranquilityPro.vpn.api.response.VpnConfigResponse;
import com.app.adTranquilityPro.vpn.api.response.VpnConfigsResponse;
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VpnConfigMapper {
    public ArrayList<VpnConfigInfo> toConfigInfos(VpnConfigsResponse vpnConfigsResponse) {
        m0.q(vpnConfigsResponse, "it");
        Iterable configs = vpnConfigsResponse.getConfigs();
        // Pre-sizes the list to the config count; an empty response yields an empty list.
        int size = vpnConfigsResponse.getConfigs().size();
        ArrayList arrayList = new ArrayList(size);
        for (Object obj : configs) {
            VpnConfigResponse vpnConfigResponse = (VpnConfigResponse) obj;
            String rawConfig = vpnConfigResponse.getConfigString();
            // Converts "\n" line endings to the platform line separator.
            Pattern lineEndings = Pattern.compile("\n");
            // Only a bare newline is matched, so a carriage-return and newline pair keeps its
            // carriage return and only the newline is replaced; the pattern is compiled again for
            // every config.
            Matcher lineEndingsMatcher = lineEndings.matcher(rawConfig);
            String configString = lineEndingsMatcher.replaceAll(System.getProperty("line.separator"));
            m0.p(configString, "replaceAll(...)");
            String countryCode = vpnConfigResponse.getCountryCode();
            String serverId = vpnConfigResponse.getServerId();
            VpnConfigInfo vpnConfigInfo = new VpnConfigInfo(configString, countryCode, serverId);
            arrayList.add(vpnConfigInfo);
        }
        return arrayList;
    }
}
