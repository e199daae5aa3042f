/*
 * Common contract for archive readers: open the archive, list or search entry names, open a stream
 * for one entry, then close.
 */
package com.naver.epub.loader.decompressor;

import com.naver.epub.loader.FileChecker;
import com.naver.epub.loader.exception.DecompressException;

import java.io.IOException;

public interface Decompressor extends FileChecker, InputStreamProvider {

    String[] findEntryNames(String entryPostfix);

    void close() throws IOException;

    boolean open() throws DecompressException;

    String[] getEntryNames();
}
