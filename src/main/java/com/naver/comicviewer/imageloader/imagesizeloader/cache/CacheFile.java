/*
 * Pairs a cache file path with its modification time and orders files from oldest to newest, which
 * is the order the removal policy sorts them in.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.cache;

/**
 * CacheFile Model
 */
public class CacheFile implements Comparable<CacheFile> {
    private String fileName;
    private long lastModified;

    public CacheFile(String fileName, long lastModified) {
        this.fileName = fileName;
        this.lastModified = lastModified;
    }

    public String getFileName() {
        return fileName;
    }

    public long getLastModified() {
        return lastModified;
    }

    @Override
    public int compareTo(CacheFile another) {
        // Only the sign of the long difference is used. Casting it to int would drop the high
        // bits, so a gap of 2^32 ms would compare as equal.
        long result = this.lastModified - another.lastModified;
        if (result > 0) {
            return 1;
        } else if (result < 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
