package com.naver.epub.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that pulls byte chunks from a StreamProvider only when the current chunk is used up.
 */
public class OnDemandInputStream extends InputStream {

    private StreamProvider provider;

    private byte[] chunk;
    private int chunkOffset = 0;

    public OnDemandInputStream(StreamProvider provider) {
        this.provider = provider;
    }

    @Override
    public int read() throws IOException {
        byte[] buffer = new byte[1];
        int ret = read(buffer);
        if (ret < 0) return -1;

        return buffer[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // A zero offset means the last chunk was read to its end, so the next chunk is fetched
        // first; -1 marks end of stream.
        if (chunkOffset <= 0) {
            chunkOffset = 0;
            if (provider.isExhausted()) {
                chunkOffset = -1;
                return -1;
            }

            chunk = provider.nextChunk();
        }

        int i = chunkOffset;
        int newOffset = 0;
        // A request that reaches the end of the chunk is cut to the rest of it, and the offset
        // resets to 0 so the next read fetches a new chunk. Example: chunk of 100, offset 60,
        // request 50 gives 40 bytes.
        if (length >= chunk.length - i) {
            length = chunk.length - i;
        } else {
            newOffset = i + length;
        }

        System.arraycopy(chunk, i, buffer, offset, length);
        chunkOffset = newOffset;

        return length;
    }

    @Override
    public int available() throws IOException {
        if (provider.isExhausted() && chunkOffset < 0) return -1;

        return 1;
    }

}
