/* Stand-in for the DalriNex DRM library, which the registry does not serve: the header of a protected file. */
package com.dalrinex.m.dcf;

public class DCFHeader {
    private final byte[] encoded;

    public DCFHeader(byte[] encoded) {
        this.encoded = encoded;
    }

    public byte[] encode() {
        return encoded;
    }
}
