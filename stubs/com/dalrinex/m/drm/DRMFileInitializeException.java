/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.drm;

public class DRMFileInitializeException extends Exception {
    public DRMFileInitializeException() {
    }

    public DRMFileInitializeException(String message) {
        super(message);
    }
}
