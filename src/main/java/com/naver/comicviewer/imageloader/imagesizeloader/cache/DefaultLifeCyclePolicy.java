/*
 * Removes the oldest cache files, by modification time, once the folder holds more than
 * maxCacheFileCount of them. The no-argument constructor sets that limit to 100.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.cache;

import java.util.Arrays;

/**
 * CacheFile LifeCycle Policy 1
 *
 * timestamp를 이용해서 오래된 순서로 cache file을 remove하는 역할
 */
public class DefaultLifeCyclePolicy implements LifeCyclePolicy {

    private int maxCacheFileCount;

    public DefaultLifeCyclePolicy() {
        this(100);
    }

    public DefaultLifeCyclePolicy(int maxCacheFileCount) {
        this.maxCacheFileCount = maxCacheFileCount;
    }

    @Override
    public String[] getRemoveTargetFiles(CacheFile[] fileList) {
        String[] result = new String[]{};
        if (fileList.length > maxCacheFileCount) {
            // Sorts the caller's array in place, oldest first. With 103 files and a limit of 100,
            // the 3 oldest paths are returned. At or below the limit, an empty array is returned.
            Arrays.sort(fileList);
            int removeCount = fileList.length - maxCacheFileCount;
            result = new String[removeCount];
            for (int i = 0; i < removeCount; i++) {
                result[i] = fileList[i].getFileName();
            }
        }
        return result;
    }
}
