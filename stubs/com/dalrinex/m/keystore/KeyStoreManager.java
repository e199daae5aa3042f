/* Stand-in for the DalriNex DRM library, which the registry does not serve: the certificate store; it holds none. */
package com.dalrinex.m.keystore;

import com.dalrinex.m.properties.PropertyManager;

import java.io.IOException;

/** No certificates are stored. */
public class KeyStoreManager {
    public KeyStoreManager(PropertyManager properties) {
    }

    public byte[] loadLicenseCertificate(byte[] id) throws IOException {
        throw new IOException("No licence certificate");
    }
}
