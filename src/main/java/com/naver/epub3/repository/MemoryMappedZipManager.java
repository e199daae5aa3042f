/*
 * Serves file contents from an in-memory map of paths to byte arrays.
 */
package com.naver.epub3.repository;

import com.naver.epub.loader.decompressor.InputStreamProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;

public class MemoryMappedZipManager implements InputStreamProvider {

    private HashMap entries = new HashMap();

    @Override
    public InputStream openStream(String filePath) {
        byte[] data = (byte[]) entries.get(filePath);
        if(data != null) {
            return new ByteArrayInputStream(data);
        }

        // Unknown paths give an empty stream rather than null or an exception.
        return new ByteArrayInputStream(new byte[0]);
    }
}
