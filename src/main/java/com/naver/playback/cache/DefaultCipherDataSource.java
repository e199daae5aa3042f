/*
 * Forwards every DataSource call to an AesCipherDataSource, which decrypts bytes read from the
 * upstream file source with the given key. The key must match the one DefaultCipherDataSink used
 * when writing, or reads return garbage rather than failing.
 */
package com.naver.playback.cache;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DefaultCipherDataSource implements DataSource {
    private AesCipherDataSource cipherSource;

    public DefaultCipherDataSource(byte[] encryptionKey, DataSource upstream) {
        cipherSource = new AesCipherDataSource(encryptionKey, upstream);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        cipherSource.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // The counter-mode cipher is set up from the data spec, so a read that starts partway into
        // a cache file still decrypts the matching bytes.
        return cipherSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return cipherSource.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return cipherSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return cipherSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        cipherSource.close();
    }
}
