/*
 * Delegates every DataSource call to one CacheDataSource built from the given cache, upstream
 * source, cache reader, cache sink, flags and listener. Passing a PartialCacheDataSink as
 * cacheWriteDataSink is what limits how much gets cached; this class adds no logic of its own.
 */
package com.naver.playback.cache;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Cache-backed source paired with {@link PartialCacheDataSink}: what the sink kept is read from the
 * cache, the rest of each range comes from upstream.
 */
public final class PartialCacheDataSource implements DataSource {
    private final CacheDataSource cacheDataSource;

    public PartialCacheDataSource(Cache cache, DataSource upstreamDataSource, DataSource cacheReadDataSource,
                                  DataSink cacheWriteDataSink, int flags,
                                  @Nullable CacheDataSource.EventListener eventListener) {
        // The arguments are passed on unchanged; flags and eventListener have their
        // CacheDataSource meaning.
        this.cacheDataSource = new CacheDataSource(cache, upstreamDataSource, cacheReadDataSource,
                cacheWriteDataSink, flags, eventListener);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        cacheDataSource.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Returns what CacheDataSource reports for the opened range: its length, or C.LENGTH_UNSET
        // when the length is unknown.
        return cacheDataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Returns the number of bytes read, or C.RESULT_END_OF_INPUT at the end of the range, as
        // the DataSource contract defines.
        return cacheDataSource.read(buffer, offset, length);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return cacheDataSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return cacheDataSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // The wrapped source must be closed before it is opened again.
        cacheDataSource.close();
    }
}
