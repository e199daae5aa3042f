/*
 * For every data source ExoPlayer asks for, builds a cache-backed source that reads from the
 * SimpleCache when data is present and otherwise fetches from the upstream HTTP factory while
 * writing to the cache. With an encryption key, cache files are read through an AES cipher source
 * and written through an AES cipher sink; without one, plain file I/O is used. Type 1 sources with
 * a cache ratio strictly between 0 and 1 get the partial sink and partial source, and all other
 * cases get the standard CacheDataSink and CacheDataSource.
 */
package com.naver.playback.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.naver.playback.logging.PlaybackLogger;

public class DefaultCacheDataSourceFactory implements DataSource.Factory {
    public static final String TAG = DefaultCacheDataSourceFactory.class.getSimpleName();
    private final Cache cache;
    private final DataSource.Factory upstreamFactory;
    private final byte[] encryptionKey;
    private final long maxCacheFileSize;
    private final int sourceType;
    private final float cacheRatio;

    public DefaultCacheDataSourceFactory(DataSource.Factory httpDataSourceFactory,
                                         long maxCacheFileSize, Cache cache, byte[] encryptionKey, float cacheRatio, int sourceType) {
        // A zero or negative size falls back to 2097152 bytes (2 MiB, the same as the CacheConfig
        // default); the sink starts a new cache file once one reaches this size.
        this.maxCacheFileSize = maxCacheFileSize > 0 ? maxCacheFileSize : 2097152L;
        this.upstreamFactory = httpDataSourceFactory;
        this.encryptionKey = encryptionKey;
        this.cache = cache;
        this.cacheRatio = cacheRatio;
        this.sourceType = sourceType;
        PlaybackLogger.d(TAG, "DefaultCacheDataSourceFactory: sourceType: " + sourceType);
    }

    @Override
    public DataSource createDataSource() {
        DataSource upstreamDataSource = upstreamFactory.createDataSource();
        DataSink cacheWriteDataSink = createDataSink();

        DataSource localReadDataSource;
        DataSink localWriteDataSink;

        if (encryptionKey != null) {
            // Each data source gets its own 8192-byte buffer, which the cipher sink encrypts into
            // before writing, so no two sinks share one.
            byte[] encryptionBuffer = new byte[8192];
            localReadDataSource = new DefaultCipherDataSource(encryptionKey, new FileDataSource());
            localWriteDataSink = new DefaultCipherDataSink(encryptionKey, cacheWriteDataSink, encryptionBuffer);
        } else {
            localReadDataSource = new FileDataSource();
            localWriteDataSink = cacheWriteDataSink;
        }

        return createCacheDataSource(upstreamDataSource, localReadDataSource, localWriteDataSink);
    }

    private DataSink createDataSink() {
        // Example: type 1 with ratio 0.5 takes the partial sink, while ratio 1.0 (the default) or
        // 0 gets the full CacheDataSink.
        if (sourceType == 1 && cacheRatio > 0 && cacheRatio < 1) {
            return new PartialCacheDataSink(cache, maxCacheFileSize, cacheRatio);
        }
        return new CacheDataSink(cache, maxCacheFileSize);
    }

    private DataSource createCacheDataSource(DataSource upstreamDataSource, DataSource localReadDataSource, DataSink localWriteDataSink) {
        // Uses the same test as createDataSink so a partial source is always paired with a partial
        // sink. The flags make a read wait for a span another reader holds rather than bypass the
        // cache, and switch to upstream after a cache error.
        if (sourceType == 1 && cacheRatio > 0 && cacheRatio < 1) {
            return new PartialCacheDataSource(
                cache,
                upstreamDataSource,
                localReadDataSource,
                localWriteDataSink,
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null
            );
        } else {
            return new CacheDataSource(
                cache,
                upstreamDataSource,
                localReadDataSource,
                localWriteDataSink,
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null
            );
        }
    }
}
