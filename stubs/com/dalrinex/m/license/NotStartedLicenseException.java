/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.license;

public class NotStartedLicenseException extends Exception {
    public NotStartedLicenseException() {
    }

    public NotStartedLicenseException(String message) {
        super(message);
    }
}
