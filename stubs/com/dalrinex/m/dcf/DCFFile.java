/* Stand-in for the DalriNex DRM library, which the registry does not serve: a protected file by its path. */
package com.dalrinex.m.dcf;

import java.io.File;

public class DCFFile {
    private final File file;

    public DCFFile(String path) {
        this.file = new File(path);
    }

    public String getAbsoluteFileName() {
        return file.getAbsolutePath();
    }
}
