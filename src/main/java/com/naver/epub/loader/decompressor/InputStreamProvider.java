package com.naver.epub.loader.decompressor;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an InputStream for the entry at the given path.
 */
public interface InputStreamProvider {
    InputStream openStream(String path) throws IOException;
}
