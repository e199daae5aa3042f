/*
 * Removes cache files chosen by a replaceable removal policy. cleanExpired asks the policy which
 * of the given files to drop, passes each chosen path to the cleaner in the order returned, and
 * gives the same paths back to the caller.
 */
package com.naver.epub.lifecycle;

import android.content.Context;

import com.naver.epub.repository.AndroidFileIO;
import com.naver.epub.repository.cache.CacheFileCleanable;
import com.naver.epub.repository.cache.EPubCacheFileCleaner;

public class EPubCacheFileLifeCycleManager {
    private LifeCyclePolicy policy;
    private CacheFileCleanable cleaner;
    private String cachePath;

    /**
     * With a count limit of zero, the default policy selects every file passed to cleanExpired.
     * Both the cleaner and the stored cache path take the app's root path.
     */
    public EPubCacheFileLifeCycleManager(Context context) {
        this(new FileCountLimitPolicy(0), new AndroidFileIO(context).getRootPath(), new EPubCacheFileCleaner(new AndroidFileIO(context).getRootPath()));
    }

    public EPubCacheFileLifeCycleManager(LifeCyclePolicy policy, String cachePath, CacheFileCleanable cleaner) {
        this.policy = policy;
        this.cleaner = cleaner;
        this.cachePath = cachePath;
    }

    private void deleteFile(String path) {
        cleaner.clean(path);
    }

    public String[] cleanExpired(FileAccess[] files) {
        String[] toDelete = policy.selectForRemoval(files);
        for (String path : toDelete) {
            this.deleteFile(path);
        }
        return toDelete;
    }
}
