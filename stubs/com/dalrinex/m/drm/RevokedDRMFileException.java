/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.drm;

public class RevokedDRMFileException extends Exception {
    public RevokedDRMFileException() {
    }

    public RevokedDRMFileException(String message) {
        super(message);
    }
}
