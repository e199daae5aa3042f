/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.license;

public class LicenseXmlException extends Exception {
    public LicenseXmlException() {
    }

    public LicenseXmlException(String message) {
        super(message);
    }
}
