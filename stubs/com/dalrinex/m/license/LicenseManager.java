/* Stand-in for the DalriNex DRM library, which the registry does not serve: the licence of one protected file; it holds none and every licence request fails. */
package com.dalrinex.m.license;

import com.dalrinex.m.authenticate.AuthenticatedToken;
import com.dalrinex.m.dcf.DCFFile;
import com.dalrinex.m.dcf.NotDRMFileException;
import com.dalrinex.m.device.Device;
import com.dalrinex.m.http.HttpData;
import com.dalrinex.m.http.HttpResponseFailException;
import com.dalrinex.m.properties.PropertyManager;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;

/** No licence is stored, and none can be obtained. */
public class LicenseManager {
    public LicenseManager(DCFFile file, PropertyManager properties, AuthenticatedToken token, Device device, String extra)
            throws NotDRMFileException {
    }

    public boolean hasLicense() throws FileNotFoundException {
        return false;
    }

    public boolean checkLicense() {
        return false;
    }

    public void deleteLicense() {
    }

    /** No licence is stored, so there is no end date. */
    public java.util.Date getLicenseExpireDate() {
        return null;
    }

    public HttpData getHttpLicenseRequest() throws MalformedURLException, HttpResponseFailException {
        throw new HttpResponseFailException("No licence server", null);
    }

    public void setHttpLicenseResponse(String response) throws InvalidLicenseException, HttpResponseFailException {
        throw new InvalidLicenseException("No licence issued");
    }
}
