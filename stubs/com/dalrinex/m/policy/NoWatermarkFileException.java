/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.policy;

public class NoWatermarkFileException extends Exception {
    public NoWatermarkFileException() {
    }

    public NoWatermarkFileException(String message) {
        super(message);
    }
}
