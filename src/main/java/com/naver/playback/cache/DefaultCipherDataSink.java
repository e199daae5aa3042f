/*
 * Forwards every DataSink call to an AesCipherDataSink, which encrypts the written bytes with the
 * given key before passing them to the wrapped sink. Because a scratch buffer is given, encryption
 * writes through that buffer and leaves the caller's array unchanged.
 */
package com.naver.playback.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink;

import java.io.IOException;

public class DefaultCipherDataSink implements DataSink {
    private AesCipherDataSink cipherSink;

    public DefaultCipherDataSink(byte[] encryptionKey, DataSink wrappedDataSink, byte[] encryptionBuffer) {
        cipherSink = new AesCipherDataSink(encryptionKey, wrappedDataSink, encryptionBuffer);
    }

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        cipherSink.open(dataSpec);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        cipherSink.write(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        cipherSink.close();
    }
}
