package com.naver.epub.jni;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Supplies stream data in pooled ByteBuffers; in StreamDataProvider length() is -1 once nothing
 * more is read.
 */
public interface DataProvider {
    /**
     * 최대한으로 읽어들일 양을 받아서 length 만큼 데이터를 가져온다
     * 길이가 0보다 작은 값이면 데이터가 없다는 말 ?
     */
    ByteBuffer buffer(int length) throws IOException;

    ByteBuffer buffer() throws IOException;

    int available() throws IOException;

    int length();

    void release();

    long skip(long n) throws IOException;
}
