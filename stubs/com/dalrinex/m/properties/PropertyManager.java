/* Stand-in for the DalriNex DRM library, which the registry does not serve: the library settings; no server is configured. */
package com.dalrinex.m.properties;

import android.content.Context;

import com.dalrinex.m.device.DeviceIdNullException;

/** No domain map is configured, so no policy server URL is known. */
public class PropertyManager {
    public static PropertyManager getInstance(Context context) throws NotSupportArtModeException, DeviceIdNullException {
        return new PropertyManager();
    }

    public String getPolicyUrl(String domain) {
        return null;
    }
}
