// Stand-in for the API gateway signing library, which the registry does not serve. It keeps the key
// it is initialised with (from a properties file on the class path, or given directly); requests are
// not signed by it.
package com.naver.api.security.client;

import com.naver.api.util.Type;

import java.io.InputStream;
import java.util.Properties;

public final class MACManager {
    private static String key;

    private MACManager() {
    }

    /**
     * FILE reads the first value of the named properties file on the class path; a missing file
     * leaves no key. KEY takes value as the key.
     */
    public static synchronized void initialize(Type type, String value) {
        if (type == Type.KEY) {
            key = value;
            return;
        }
        String name = value.startsWith("/") ? value : "/" + value;
        try (InputStream in = MACManager.class.getResourceAsStream(name)) {
            if (in == null) {
                key = null;
                return;
            }
            Properties properties = new Properties();
            properties.load(in);
            key = properties.isEmpty() ? null : String.valueOf(properties.values().iterator().next());
        } catch (Exception e) {
            key = null;
        }
    }

    /**
     * The URL to call for the given one. Real signing would add a time stamp and a digest made
     * with the key; this stand-in signs nothing, so the URL goes out as given.
     */
    public static String getEncryptUrl(String url) throws Exception {
        if (url == null) {
            throw new IllegalArgumentException("url is null");
        }
        return url;
    }
}
