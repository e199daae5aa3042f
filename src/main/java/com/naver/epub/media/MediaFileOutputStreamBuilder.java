/*
 * Opens a FileOutputStream at the path; an existing file is truncated, and a missing directory
 * gives FileNotFoundException.
 */
package com.naver.epub.media;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class MediaFileOutputStreamBuilder implements MediaOutputStreamBuilder {

    @Override
    public OutputStream createOutputStream(String path) throws FileNotFoundException {
        return new FileOutputStream(path);
    }
}
