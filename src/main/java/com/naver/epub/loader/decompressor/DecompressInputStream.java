/*
 * Exposes one deflated zip entry as an InputStream. Every read is handed to an
 * IncrementalInflater, which pulls compressed bytes through the StreamReader starting at the
 * entry's data offset. End of stream is judged from the inflater's count of uncompressed bytes
 * still owed, and close releases the inflater.
 */
package com.naver.epub.loader.decompressor;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;

public class DecompressInputStream extends InputStream {

    private IncrementalInflater inflater;

    /**
     * Scratch space of 8196 bytes for skip, which decompresses into it and throws the output away.
     */
    byte[] skipBuffer = new byte[4 * 2049];

    /**
     * Reused by every single-byte read, so concurrent calls on one stream share it.
     */
    byte[] singleByteBuffer = new byte[1];

    @Override
    public int read() throws IOException {
        if (read(singleByteBuffer) <= 0) {
            return -1;
        }
        // Masking maps the signed byte to 0..255 so that -1 stays reserved for end of stream.
        return singleByteBuffer[0] & 0xff;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int offset, int length) throws IOException {
        int read = 0;

        try {
            read = inflater.readInto(b,  offset,  length);
        } catch (DataFormatException e) {
            // Format errors from the inflater surface as IOException, as the InputStream contract
            // requires.
            throw new IOException("Invalid zip file format exception:" + e.getMessage());
        }
        // Returns -1 only when nothing came out and no uncompressed bytes remain; zero output
        // while bytes are still owed returns 0.
        if (read <= 0 && inflater.remaining() <= 0) {
            return -1;
        }

        return read;
    }

    public DecompressInputStream(StreamReader input, int offset, long compressedLength, long uncompressedLength) {
        inflater = new IncrementalInflater(input,  offset,  compressedLength, uncompressedLength);
    }

    @Override
    public int available() {
        // Remaining uncompressed bytes, cast to int.
        return (int) inflater.remaining();
    }

    @Override
    public void close() throws IOException {
        // Releases the Inflater's native resources.
        inflater.end();
        super.close();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        int read = 0, skipped = 0;

        // Each pass asks for at most 8196 bytes, and the loop ends when byteCount reaches zero or
        // read returns -1; for example, skip(10000) reads 8196 bytes and then 1804.
        while (byteCount > 0 && read >= 0) {
            read = read( skipBuffer, 0, skipBuffer.length > byteCount ? (int)byteCount : skipBuffer.length );
            byteCount -= read;
            skipped += (read > 0) ? read:0;
        }

        return skipped;
    }
}
