/* Stand-in for the DalriNex DRM library, which the registry does not serve: the device identity. */
package com.dalrinex.m.device;

public class Device {
    private final String deviceId;

    public Device(String deviceId, boolean option) {
        this.deviceId = deviceId;
    }

    public String getDeviceSecret() {
        return deviceId == null ? "" : deviceId;
    }
}
