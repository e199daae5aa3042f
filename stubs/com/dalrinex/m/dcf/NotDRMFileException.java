/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.dcf;

public class NotDRMFileException extends Exception {
    public NotDRMFileException() {
    }

    public NotDRMFileException(String message) {
        super(message);
    }
}
