/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.dcf;

public class FileInitializeException extends Exception {
    public FileInitializeException() {
    }

    public FileInitializeException(String message) {
        super(message);
    }
}
