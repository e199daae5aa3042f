/*
 * Decompressor backed by java.util.zip.ZipFile. open creates the ZipFile; close closes it and
 * restores placeholder. openStream refuses to work while placeholder is in place. The listing
 * methods enumerate the ZipFile's entries directly.
 */
package com.naver.epub.loader.decompressor;

import com.naver.epub.loader.exception.DecompressException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipDecompressor implements Decompressor {

    private File file;

    private ZipFile zipFile;

    /**
     * Marks the not-open state; zipFile is compared against it by reference.
     */
    private ZipFile placeholder;

    @Override
    public boolean accepts(String zipPath) {
        return zipFile.getEntry(zipPath) != null;
    }

    @Override
    public InputStream openStream(String zipPath) throws IOException {
        if (zipFile == placeholder) {
            throw new DecompressException("Decompress is required.");
        }
        ZipEntry entry = zipFile.getEntry(zipPath);
        if (entry == null) {
            throw new DecompressException("Not existing path: " + zipPath);
        }
        return zipFile.getInputStream(entry);
    }

    @Override
    public String[] findEntryNames(String entryPostfix) {
        List<String> entryNames = new ArrayList<>();
        for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();) {
            ZipEntry entry = entries.nextElement();
            // indexOf matches the dot and postfix anywhere in the lowercased name, so "xhtml" also
            // matches "ch1.xhtml.bak".
            if (entry.getName().toLowerCase().indexOf("." + entryPostfix.toLowerCase()) >= 0) {
                entryNames.add(entry.getName());
            }
        }
        return entryNames.toArray(new String[0]);
    }

    @Override
    public void close() throws IOException {
        // Checking against placeholder makes a second close a no-op.
        if (zipFile != placeholder) {
            zipFile.close();
            zipFile = placeholder;
        }
    }

    @Override
    public boolean open() throws DecompressException {
        try {
            zipFile = new ZipFile(file);
            return true;
        } catch (Exception e) {
            // On failure zipFile is reset, so openStream reports that opening is needed.
            zipFile = placeholder;
            throw new DecompressException(e);
        }
    }

    @Override
    public String[] getEntryNames() {
        List<String> entryNames = new ArrayList<>();
        for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();) {
            ZipEntry entry = entries.nextElement();
            entryNames.add(entry.getName());
        }
        return entryNames.toArray(new String[0]);
    }
}
