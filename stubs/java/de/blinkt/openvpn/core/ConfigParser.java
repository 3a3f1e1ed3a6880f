// Stand-in for the OpenVPN engine's .ovpn parser (ics-openvpn, not on Maven): reads the
// "remote host [port] [proto]", "port" and "proto" lines into the profile's connections; every
// other option (and inline <ca>...</ca> style blocks) is left to the engine, which isn't here.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import de.blinkt.openvpn.VpnProfile;

public class ConfigParser {
    private final List<String[]> remotes = new ArrayList<>();
    private String defaultPort = "1194";
    private boolean defaultUdp = true;

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String closing = null;
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            line = line.trim();
            if (closing != null) {
                if (line.equals(closing)) {
                    closing = null;
                }
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                // <connection> blocks are skipped like any other block, so remotes inside them are
                // lost; the real parser reads each such block as a connection.
                closing = "</" + line.substring(1);
                continue;
            }
            // Words are split on whitespace only, so quotes and backslash escapes, which the real
            // parser honours, stay inside the words.
            String[] words = line.split("\\s+");
            switch (words[0]) {
                case "remote":
                    if (words.length < 2) {
                        throw new ConfigParseError("remote without a host: " + line);
                    }
                    remotes.add(words);
                    break;
                case "port":
                    if (words.length > 1) {
                        defaultPort = words[1];
                    }
                    break;
                case "proto":
                    if (words.length > 1) {
                        defaultUdp = words[1].startsWith("udp");
                    }
                    break;
                default:
                    break;
            }
        }
        if (closing != null) {
            throw new ConfigParseError("unterminated block, missing " + closing);
        }
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        if (remotes.isEmpty()) {
            throw new ConfigParseError("No remote in the config");
        }
        VpnProfile profile = new VpnProfile("converted Profile");
        Connection[] connections = new Connection[remotes.size()];
        for (int i = 0; i < connections.length; i++) {
            String[] words = remotes.get(i);
            Connection connection = new Connection();
            connection.mServerName = words[1];
            connection.mServerPort = words.length > 2 ? words[2] : defaultPort;
            connection.mUseUdp = words.length > 3 ? words[3].startsWith("udp") : defaultUdp;
            connections[i] = connection;
        }
        profile.mConnections = connections;
        return profile;
    }

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String reason) {
            super(reason);
        }
    }
}
