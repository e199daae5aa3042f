/*
 * Wraps an EPubDecompressor and keeps font and stylesheet entries in memory. open() opens the
 * archive first, then copies every otf, ttf and css entry into a ByteBuffer from the
 * ByteBufferManager, keyed by entry name. That order matters because preloading reads through
 * openStream, which falls back to the archive while the map lacks the entry. openStream serves a
 * cached buffer when there is one, and otherwise reads the archive. close() closes the archive,
 * hands every cached buffer back to the manager and empties the map.
 */
package com.naver.epub3.io;

import com.naver.epub.io.FileIOUtility;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.loader.decompressor.EPubDecompressor;
import com.naver.epub.loader.exception.DecompressException;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class EPubCachedDecompressor implements Decompressor {

    private EPubDecompressor decompressor;
    /**
     * Maps entry name to ByteBuffer; it is filled only in open() and emptied in close().
     */
    private HashMap buffers;
    private ByteBufferManager bufferManager;

    public EPubCachedDecompressor(RandomAccessFile file, ByteBufferManager manager) {
        decompressor = new EPubDecompressor(file);
        buffers = new HashMap();
        bufferManager = manager;
    }

    /**
     * An entry that fails to load is logged and left out of the map, so later reads of it go to
     * the archive.
     */
    private void preload(String[] entryNames) {
        ByteBuffer buffer;
        for (String entryName : entryNames) {
            try {
                buffer = loadBuffer(entryName);
                buffers.put(entryName, buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private ByteBuffer loadBuffer(String entryName) throws IOException {
        InputStream inputStream = openStream(entryName);
        ByteBuffer buffer;
        try {
            if (false) {
                throw new InsufficentByteBufferException();
            }
            buffer = bufferManager.allocate(inputStream.available() + 1);
        } catch (InsufficentByteBufferException e) {
            e.printStackTrace();
            buffer = ByteBuffer.allocateDirect(inputStream.available() + 1);
        }
        ByteBufferOutputStream outputStream1 = new ByteBufferOutputStream(buffer);

        try {
            FileIOUtility.copy(inputStream, outputStream1);
        } finally {
            inputStream.close();
        }
        // Switches the filled buffer to reading: the limit becomes the number of bytes copied and
        // the position becomes 0.
        buffer.flip();

        return buffer;
    }

    @Override
    public boolean accepts(String entryName) {
        return decompressor.accepts(entryName);
    }

    @Override
    public InputStream openStream(String entryName) throws IOException {
        ByteBuffer buffer = (ByteBuffer) buffers.get(entryName);
        if (buffer != null) {
            // Rewinds so each new stream starts at byte 0 of the cached content; the limit set by
            // flip stays.
            buffer.rewind();
            return new ByteBufferInputStream(buffer);
        }
        return decompressor.openStream(entryName);
    }

    @Override
    public String[] findEntryNames(String fileFormat) {
        return decompressor.findEntryNames(fileFormat);
    }

    @Override
    public void close() {
        decompressor.close();
        for (Object buffer : buffers.values()) {
            try {
                if (false) {
                    throw new UnknownByteBufferReleaseException();
                }
                bufferManager.release((ByteBuffer) buffer);
            } catch (UnknownByteBufferReleaseException e) {
                e.printStackTrace();
            }
        }
        buffers.clear();
    }

    @Override
    public boolean open() throws DecompressException {
        boolean result = decompressor.open();
        preload(findEntryNames("otf"));
        preload(findEntryNames("ttf"));
        preload(findEntryNames("css"));
        return result;
    }

    @Override
    public String[] getEntryNames() {
        return decompressor.getEntryNames();
    }
}
