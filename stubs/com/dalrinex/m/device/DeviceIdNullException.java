/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.device;

public class DeviceIdNullException extends Exception {
    public DeviceIdNullException() {
    }

    public DeviceIdNullException(String message) {
        super(message);
    }
}
