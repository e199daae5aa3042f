/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.license;

public class ExpiredLicenseException extends Exception {
    public ExpiredLicenseException() {
    }

    public ExpiredLicenseException(String message) {
        super(message);
    }
}
