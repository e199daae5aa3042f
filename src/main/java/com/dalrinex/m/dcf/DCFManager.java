/* The file manager of the DRM library, written from its callers: the licence is always refused. */
package com.dalrinex.m.dcf;

import com.dalrinex.m.Native;
import com.dalrinex.m.authenticate.AuthenticatedToken;
import com.dalrinex.m.device.Device;
import com.dalrinex.m.io.DCFFileInitializeException;
import com.dalrinex.m.io.DCFInputStream;
import com.dalrinex.m.io.DCFRandomAccessFile;
import com.dalrinex.m.properties.PropertyManager;

/** Opens protected files: the licence is always refused (DCFFileInitializeException). */
public class DCFManager {
    public DCFManager(PropertyManager properties, AuthenticatedToken token, Device device, Object option) {
    }

    public DCFInputStream getDCFInputStream(DCFFile file, boolean verify) throws Exception {
        throw new DCFFileInitializeException("Licence refused: " + file.getAbsoluteFileName(), Native.LICENSE_REFUSED);
    }

    public DCFRandomAccessFile getDCFRandomAccessFile(DCFFile file, boolean verify) throws Exception {
        throw new DCFFileInitializeException("Licence refused: " + file.getAbsoluteFileName(), Native.LICENSE_REFUSED);
    }
}
