/* Stand-in for the DalriNex DRM library, which the registry does not serve: the header of a DRM file; nothing can be opened. */
package com.dalrinex.m.drm;

import com.dalrinex.m.dcf.NotDRMFileException;

import java.io.File;
import java.io.IOException;

/** Reading a DRM header needs the native library, which is absent: an existing file is refused. */
public class DRMHeader {
    public DRMHeader(String path) throws DRMFileInitializeException, NotDRMFileException, IOException, RevokedDRMFileException {
        if (!new File(path).exists()) throw new IOException("No such file: " + path);
        throw new DRMFileInitializeException("DRM library not available: " + path);
    }

    public long getHandle() {
        return -1;
    }
}
