/*
 * Reads zip archives through EPubZipFile. open walks the central directory once and indexes every
 * entry by name; lookups, name searches and streams are then served from that map. Before open the
 * map is empty, so accepts is false and openStream throws.
 */
package com.naver.epub.loader.decompressor;

import com.naver.epub.loader.exception.DecompressException;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EPubDecompressor implements Decompressor {

	private EPubZipFile zipFile;
	/**
	 * Maps each entry name to its EPubEntryFile; when a name repeats, the last entry read wins.
	 */
	private HashMap entries;

	public EPubDecompressor(RandomAccessFile file) {
		zipFile = new EPubZipFile(file);
		entries = new HashMap();
	}

	private void addEntry(EPubEntryFile file) {
		entries.put(file.getFileName(), file);
	}

	@Override
	public boolean accepts(String path) {
		return entries.get(path) != null;
	}

    @Override
	public InputStream openStream(String path) throws IOException {
		EPubEntryFile entryFile = (EPubEntryFile) entries.get(path);
        if (entryFile == null) {
            throw new DecompressException("not existing path: " + path);
        }
		return zipFile.openEntryStream(entryFile);
	}

	@Override
	public String[] findEntryNames(String postfix) {
		List<String> list = new ArrayList<>();
        String[] entries = getEntryNames();
        for (String entry : entries) {
            // Case-insensitive suffix match on a dot plus the postfix, so "xhtml" matches
            // "Text/ch1.XHTML" but not "ch1.xhtmlx".
            if (entry.toLowerCase().endsWith("." + postfix.toLowerCase())) {
                list.add(entry);
            }
        }
		return list.toArray(new String[0]);
	}

    @Override
    public void close() {
		zipFile.close();
	}

    @Override
    public boolean open() throws DecompressException {
        try {
            zipFile.prepare();
            EPubEntryFile entryFile = null;
            // readNextEntry returns null at the end record, which ends the loop.
            while ((entryFile = zipFile.readNextEntry()) != null) {
                addEntry(entryFile);
            }
        } catch (Exception e) {
            // Any failure, including parse errors, is wrapped so callers handle a single exception
            // type.
            throw new DecompressException(e);
        }
        return true;
    }

    @Override
    public String[] getEntryNames() {
        // The order comes from the HashMap and is unspecified.
        return (String[]) entries.keySet().toArray(new String[0]);    }
}
