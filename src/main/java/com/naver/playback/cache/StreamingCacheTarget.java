package com.naver.playback.cache;

/**
 * Names the cache directory of one streamed item: source type, item id and quality together, so
 * the same item at another quality or from another source type gets its own directory.
 */
public final class StreamingCacheTarget {

    private StreamingCacheTarget() {
    }

    public static String generateId(int type, String id, String quality) {
        return type + "_" + id + "_" + quality;
    }
}
