/*
 * Wraps a CacheDataSink and limits how much of each opened range reaches it. open sets a byte
 * budget, each write spends it, and close closes the wrapped sink.
 */
package com.naver.playback.cache;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import java.io.IOException;

/**
 * Cache sink that keeps only the first cacheRatio of each opened range: bytes past
 * length * cacheRatio are not written. A range of unknown length is cached whole.
 */
public class PartialCacheDataSink implements DataSink {
    private final CacheDataSink cacheDataSink;
    private final float cacheRatio;
    /**
     * Bytes still allowed into the cache for the current range; open resets it.
     */
    private long bytesToCache;

    public PartialCacheDataSink(Cache cache, long maxCacheFileSize, float cacheRatio) {
        this.cacheDataSink = new CacheDataSink(cache, maxCacheFileSize);
        this.cacheRatio = cacheRatio;
    }

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        // With a ratio of 0.25, a length of 1000 allows 250 bytes; the cast truncates, so a length
        // of 10 allows 2.
        bytesToCache = dataSpec.length == C.LENGTH_UNSET ? Long.MAX_VALUE : (long) (dataSpec.length * cacheRatio);
        cacheDataSink.open(dataSpec);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // Bytes past the budget are dropped rather than passed on; once the budget reaches 0,
        // writes do nothing.
        int toWrite = (int) Math.min(length, bytesToCache);
        if (toWrite > 0) {
            cacheDataSink.write(buffer, offset, toWrite);
            bytesToCache -= toWrite;
        }
    }

    @Override
    public void close() throws IOException {
        cacheDataSink.close();
    }
}
