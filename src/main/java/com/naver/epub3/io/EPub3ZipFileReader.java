/*
 * Reads entries of a zip-packaged EPUB, addressed by paths that contain the archive's file name.
 * init() must run first: it builds an EPubCachedDecompressor over the open RandomAccessFile and
 * opens it, and until then openStream and read throw IOException. Entries the decompressor accepts
 * come from it, and others go to the InputStreamProvider. close() clears the initialized flag, so
 * a later read needs init() again.
 */
package com.naver.epub3.io;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.io.FileIOUtility;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.loader.decompressor.InputStreamProvider;
import com.naver.epub.loader.exception.DecompressException;
import com.naver.epub3.repository.PathResolver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class EPub3ZipFileReader implements EPubEntryFileReader {

    private RandomAccessFile file;
    private Decompressor decompressor;
    private boolean initialized;
    private String fileName;
    private InputStreamProvider streamProvider;

    public EPub3ZipFileReader(String fileName, RandomAccessFile file, InputStreamProvider inputStreamProvider) {
        this.streamProvider = inputStreamProvider;
        // Keeps only the last path segment, e.g. "/sdcard/books/a.epub" becomes "a.epub"; with no
        // slash, the whole name is kept.
        this.fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        this.file = file;

        this.initialized = false;
    }

    @Override
    public InputStream openStream(String fileName) throws IOException {
        if (!initialized) {
            throw new IOException("EPubEntryFileReader is not initialized.. must call 'init()' method..");
        }

        String entryName;
        try {
            // Takes what follows the archive name plus one more character, e.g.
            // ".../a.epub/OEBPS/c.css" yields "OEBPS/c.css". A substring failure returns null
            // instead of a stream.
            entryName = fileName.substring(fileName.indexOf(this.fileName) + this.fileName.length() + 1);
        } catch (Exception e) {
            return null;
        }

        // Drops one leading slash, which is left over when the path had a double slash after the
        // archive name.
        if (entryName.startsWith("/")) {
            entryName = entryName.substring(1);
        }
        entryName = PathResolver.stripQuery(entryName);

        if (decompressor.accepts(entryName)) {
            return decompressor.openStream(entryName);
        } else {
            return streamProvider.openStream(entryName);
        }
    }

    public void init() throws DecompressException {
        EPubLogger.debug("EPub3ZipFileReader", "EPubCachedDecompressor ready to create..");
        decompressor = new EPubCachedDecompressor(file, new SimpleByteBufferManager());
        EPubLogger.debug("EPub3ZipFileReader", "EPubCachedDecompressor has been created.. ready to decompress..");
        // open also preloads font and stylesheet entries, and this happens before initialized is
        // set.
        decompressor.open();
        EPubLogger.debug("EPub3ZipFileReader", "EPubCachedDecompressor has been decompressed..");
        this.initialized = true;
    }

    @Override
    public void close() throws IOException {
        if (decompressor != null) {
            decompressor.close();
            this.initialized = false;
        }
    }


    @Override
    public byte[] read(String fileName) throws IOException {
        if (!initialized) {
            throw new IOException("EPubEntryFileReader is not initialized.. must call 'init()' method..");
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        InputStream inputStream = null;
        inputStream = openStream(fileName);

        FileIOUtility.copy(inputStream, output);

        return output.toByteArray();
    }
}
