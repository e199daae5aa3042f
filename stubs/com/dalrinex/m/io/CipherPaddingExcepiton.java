/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.io;

public class CipherPaddingExcepiton extends Exception {
    public CipherPaddingExcepiton() {
    }

    public CipherPaddingExcepiton(String message) {
        super(message);
    }
}
