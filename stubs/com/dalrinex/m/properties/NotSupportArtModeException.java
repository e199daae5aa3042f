/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.properties;

public class NotSupportArtModeException extends Exception {
    public NotSupportArtModeException() {
    }

    public NotSupportArtModeException(String message) {
        super(message);
    }
}
