/* Stand-in for the DalriNex DRM library, which the registry does not serve: the library settings; no server is configured. */
package com.dalrinex.m.properties;

/** No domain map is configured, so no policy server URL is known. */
public class PropertyManager {
    public String getPolicyUrl(String domain) {
        return null;
    }
}
