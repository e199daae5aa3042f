/*
 * Gives an input stream for a named component file, or FileNotFoundException when absent.
 */
package com.naver.epub.media;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface EPubComponentFileContainer {
    InputStream openFile(String file) throws FileNotFoundException;
}
