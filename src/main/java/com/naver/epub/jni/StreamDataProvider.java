package com.naver.epub.jni;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads an InputStream into a pooled buffer through an 8196-byte staging array.
 */
public class StreamDataProvider implements DataProvider {

    private InputStream stream;
    private ByteBuffer buffer;
    private int length;
    private byte[] bytes;
    private BufferPool pool;

    @Override
    public ByteBuffer buffer(int length) throws IOException {
        this.length = 0;

        int count = 0;
        buffer = pool.allocate(buffer); // ByteBuffer 를 하나 할당받아서 사용한다, 이미 있으면 그대로 쓰고 아니면 풀에서 받는다
        int read_length = readingSize(length, bytes.length);

        // Flipping then restoring the limit moves position to 0 and opens the full capacity for
        // writing.
        buffer.flip();
        buffer.limit(buffer.capacity());
        for(;length > 0;) {
            count = stream.read(bytes, 0, read_length); // bytes 에 스트림 앞부분을 읽어둔다
            if (count < 0) break;
            buffer.put(bytes, 0, count); // 스트림 내용을 jni 에서도 사용하는 buffer 에 복사한다
            this.length += count; // 읽은 크기 만큼 증가 시킨다

            if (buffer.remaining() <= 0) {
                break; // 버퍼를 다 사용했으면 나가기
            }

            // 읽었으니 남은 양을 줄이고 계속 읽기
            length = length - count;
            read_length = readingSize(length, bytes.length);

            // Near the end, reads are cut to the space left. Example: 81920 capacity is filled by
            // ten 8192-byte reads.
            if (buffer.remaining() < read_length) { // 남은 버퍼가 읽어야 하는 양보다 작으면 남은 버퍼 만큼만 읽기
                read_length = buffer.remaining();
            }
        }

        // Nothing was read, so the buffer goes back to the pool at once.
        if (count < 0 && this.length == 0) {
            this.length = -1;
            pool.release(buffer);
            buffer = null;
            return ByteBuffer.allocateDirect(0);
        }

        // Limit becomes the bytes written and position 0, ready for reading.
        buffer.flip();
        return buffer;
    }

    @Override
    public ByteBuffer buffer() throws IOException {
        return buffer(Integer.MAX_VALUE);
    }

    public StreamDataProvider(InputStream stream, BufferPool pool) {
        this.stream = stream;
        this.pool = pool;
        this.length = 0;
        this.bytes = new byte[BUFFER_SIZE+4];
    }

    private final int BUFFER_SIZE = 1024*8;
    /**
     * Returns the smaller of the two sizes.
     */
    private int readingSize(int length, int bufferSize) {
        if (bufferSize > length) {
            return length;
        } else {
            return bufferSize;
        }
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public void release() {
        if (buffer != null) {
            buffer.clear();
            pool.release(buffer);
        }
    }

    @Override
    public long skip(long n) throws IOException {
        return stream.skip(n);
    }
}
