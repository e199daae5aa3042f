/* Stand-in for the DalriNex DRM library, which the registry does not serve: Base64 decoding. */
package com.dalrinex.m.util;

public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(String text) throws java.io.IOException {
        try {
            return java.util.Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new java.io.IOException(e);
        }
    }
}
