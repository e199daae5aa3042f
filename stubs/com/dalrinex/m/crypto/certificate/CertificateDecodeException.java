/* Stand-in for the DalriNex DRM library, which the registry does not serve: an error the library reports. */
package com.dalrinex.m.crypto.certificate;

public class CertificateDecodeException extends Exception {
    public CertificateDecodeException() {
    }

    public CertificateDecodeException(String message) {
        super(message);
    }
}
