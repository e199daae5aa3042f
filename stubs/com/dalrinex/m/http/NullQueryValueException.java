/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.http;

public class NullQueryValueException extends Exception {
    public NullQueryValueException() {
    }

    public NullQueryValueException(String message) {
        super(message);
    }
}
