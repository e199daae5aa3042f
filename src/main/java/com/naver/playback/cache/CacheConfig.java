package com.naver.playback.cache;

import android.content.Context;

import com.naver.playback.utils.StorageUtils;

import java.io.File;

/**
 * Settings for the playback disk cache. They are created through Builder and read by
 * CacheMediaSourceProxy when it sets up the cache for one content item.
 */
public class CacheConfig {
    private final float cacheRatio;
    private boolean cacheEnabledByDefault;
    private final boolean encrypt;
    private final boolean externalStorageEnabled;
    private final long maxCacheSize;
    private final long maxCacheFileSize;
    private final String cacheDir;

    private CacheConfig(Builder builder) {
        this.cacheEnabledByDefault = builder.cacheEnabledByDefault;
        this.encrypt = builder.encrypt;
        this.externalStorageEnabled = builder.externalStorageEnabled;
        this.maxCacheSize = builder.maxCacheSize;
        this.maxCacheFileSize = builder.maxCacheFileSize;
        this.cacheDir = builder.cacheDir;
        this.cacheRatio = builder.cacheRatio;
    }

    public boolean isCacheEnabledByDefault() {
        return cacheEnabledByDefault;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public boolean isExternalStorageEnabled() {
        return externalStorageEnabled;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public long getMaxCacheFileSize() {
        return maxCacheFileSize;
    }

    /**
     * The flag only picks which StorageUtils lookup is used. Both lookups get the same relative
     * directory name.
     */
    private File resolveCacheDirectory(Context context, String dirName) {
        return isExternalStorageEnabled() ?
                StorageUtils.getSecondaryExternalCacheDir(context, dirName) :
                StorageUtils.getExternalCacheDir(context, dirName);
    }

    public File getDefaultCacheDirectory(Context context) {
        return resolveCacheDirectory(context, getCacheDirName());
    }

    /**
     * Each content item gets its own subdirectory of the default cache directory, e.g.
     * ".np_lib/abc" for content id "abc". This lets LruCacheEvictor evict one item by deleting its
     * directory.
     */
    public File getCacheContentDirectory(Context context, String contentId) {
        return resolveCacheDirectory(context, getCacheDirName() + "/" + contentId);
    }

    private String getCacheDirName() {
        return cacheDir;
    }

    public float getCacheRatio() {
        return cacheRatio;
    }

    /**
     * Returns a new builder preset with every value of this config, so changing the builder leaves
     * this instance untouched.
     */
    public Builder buildUpon() {
        CacheConfig.Builder builder = new CacheConfig.Builder();
        builder.setCacheDir(cacheDir)
                .setCacheEnabledByDefault(cacheEnabledByDefault)
                .setCacheRatio(cacheRatio)
                .setEncrypt(encrypt)
                .setExternalStorageEnabled(externalStorageEnabled)
                .setMaxCacheFileSize(maxCacheFileSize)
                .setMaxCacheSize(maxCacheSize);
        return builder;
    }

    @Override
    public String toString() {
        return "CacheConfig{" +
                "cacheEnabledByDefault=" + cacheEnabledByDefault +
                ", encrypt=" + encrypt +
                ", externalStorageEnabled=" + externalStorageEnabled +
                ", maxCacheSize=" + maxCacheSize +
                ", maxCacheFileSize=" + maxCacheFileSize +
                ", cacheDir='" + cacheDir + '\'' +
                ", cacheRatio=" + cacheRatio +
                '}';
    }

    public static final class Builder {
        private boolean cacheEnabledByDefault = false;
        private boolean encrypt = true;
        private boolean externalStorageEnabled = false;
        /**
         * The cast makes the product a long: 50 * 1024 * 1024 = 52,428,800 bytes in total.
         */
        private long maxCacheSize = (long) 50 * 1024 * 1024;
        /**
         * 2 * 1024 * 1024 = 2,097,152 bytes, the same value DefaultCacheDataSourceFactory falls
         * back to for a non-positive size.
         */
        private long maxCacheFileSize = (long) 2 * 1024 * 1024;
        private String cacheDir = ".np_lib";
        /**
         * A ratio of 1.0 caches whole files. Partial caching needs a value strictly between 0 and
         * 1, and applies only to source type 1.
         */
        private float cacheRatio = 1.0f;

        /**
         * Sets whether the cache is enabled by default.
         */
        public Builder setCacheEnabledByDefault(boolean cacheEnabledByDefault) {
            this.cacheEnabledByDefault = cacheEnabledByDefault;
            return this;
        }

        /**
         * If set to {@code true}, encrypts cache data written to disk.
         */
        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        /**
         * If set to {@code true}, cache directories are resolved through
         * {@link StorageUtils#getSecondaryExternalCacheDir(Context, String)}.
         *
         * @param external flag whether utilizes
         */
        public Builder setExternalStorageEnabled(boolean external) {
            this.externalStorageEnabled = external;
            return this;
        }

        /**
         * Sets the maximum size for the local cache.
         * Automatically removes cached media directories when exceeding this limit.
         *
         * @param size The maximum local cache size to use for automatic cache eviction.
         */
        public Builder setMaxCacheSize(long size) {
            this.maxCacheSize = size;
            return this;
        }

        /**
         * Sets the maximum size for an individual cache file.
         *
         * @param size The maximum size for an individual cache file.
         * @return This builder for convenience.
         */
        public Builder setMaxCacheFileSize(long size) {
            this.maxCacheFileSize = size;
            return this;
        }

        /**
         * Sets the name of the cache directory.
         */
        public Builder setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setCacheRatio(float cacheRatio) {
            this.cacheRatio = cacheRatio;
            return this;
        }

        public CacheConfig build() {
            return new CacheConfig(this);
        }
    }
}
