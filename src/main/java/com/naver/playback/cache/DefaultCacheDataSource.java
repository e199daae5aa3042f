/*
 * Wraps a CacheDataSource and forwards each DataSource call to it unchanged, so cache-first
 * reading can be handed out as a plain DataSource. Callers follow the wrapped source's contract:
 * open before reading, then close.
 */
package com.naver.playback.cache;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DefaultCacheDataSource implements DataSource {
    private CacheDataSource upstream;

    public DefaultCacheDataSource(CacheDataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Returns the wrapped source's resolved length, which can be C.LENGTH_UNSET when the
        // length is unknown.
        return upstream.open(dataSpec);
    }

    @Override
    public int read(byte[] bytes, int offset, int readLength) throws IOException {
        return upstream.read(bytes, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }
}
