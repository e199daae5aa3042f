/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.dcf;

public class FileNotExistsException extends Exception {
    public FileNotExistsException() {
    }

    public FileNotExistsException(String message) {
        super(message);
    }
}
