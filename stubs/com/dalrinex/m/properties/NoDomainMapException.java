/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.properties;

public class NoDomainMapException extends Exception {
    public NoDomainMapException() {
    }

    public NoDomainMapException(String message) {
        super(message);
    }
}
