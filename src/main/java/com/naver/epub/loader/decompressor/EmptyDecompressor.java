/*
 * Decompressor with no archive behind it: it lists nothing, open returns false, and opening any
 * stream fails, even though accepts answers true for every path.
 */
package com.naver.epub.loader.decompressor;

import com.naver.epub.loader.exception.DecompressException;

import java.io.InputStream;

public class EmptyDecompressor implements Decompressor {

    @Override
    public boolean accepts(String str) {
        return true;
    }

    @Override
    public InputStream openStream(String path) throws DecompressException {
        throw new DecompressException("Uninitialized");
    }

    @Override
    public String[] findEntryNames(String str) {
        return new String[0];
    }

    @Override
    public void close() {
    }

    @Override
    public boolean open() {
        return false;
    }

    @Override
    public String[] getEntryNames() {
        return new String[0];
    }
}
