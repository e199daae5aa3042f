/* Stand-in for the DalriNex DRM library, which the registry does not serve: the device certificate (keystore) bootstrap; it holds no keystore and every server step fails. */
package com.dalrinex.m.bootstrap;

import com.dalrinex.m.authenticate.AuthenticatedToken;
import com.dalrinex.m.crypto.certificate.CertificateDecodeException;
import com.dalrinex.m.crypto.certificate.CertificateNotYetValidException;
import com.dalrinex.m.device.Device;
import com.dalrinex.m.http.HttpData;
import com.dalrinex.m.http.HttpResponseFailException;
import com.dalrinex.m.properties.PropertyManager;

import java.net.MalformedURLException;

/** No keystore is held, and no certificate can be issued. */
public class BootstrapManager {
    public BootstrapManager(PropertyManager properties, AuthenticatedToken token, Device device)
            throws CertificateDecodeException, CertificateNotYetValidException {
    }

    public boolean hasKeyStore() {
        return false;
    }

    public boolean checkKeyStore() {
        return false;
    }

    public HttpData getHttpInitQuery() throws MalformedURLException, HttpResponseFailException {
        throw new HttpResponseFailException("No certificate server", null);
    }

    public HttpData getHttpKeyRequestQuery(String initResponse) throws MalformedURLException, HttpResponseFailException {
        throw new HttpResponseFailException("No certificate server", null);
    }

    public void setHttpKeyResponse(String keyResponse) throws HttpResponseFailException {
        throw new HttpResponseFailException("No certificate issued", null);
    }
}
