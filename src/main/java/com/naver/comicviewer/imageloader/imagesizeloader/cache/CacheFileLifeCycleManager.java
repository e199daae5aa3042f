package com.naver.comicviewer.imageloader.imagesizeloader.cache;

import java.io.File;
import java.io.IOException;

/**
 * Applies a LifeCyclePolicy to the cache files in one folder. A null policy means
 * DefaultLifeCyclePolicy with its limit of 100 files.
 */
public class CacheFileLifeCycleManager implements CacheFileLifeCycleManagable {
    private ComicImageSizeInfoCacheFileIO cacheFileIO;
    private LifeCyclePolicy policy;

    public CacheFileLifeCycleManager(LifeCyclePolicy policy, ComicImageSizeInfoCacheFileIO cacheFileIO) {
        this.cacheFileIO = cacheFileIO;
        this.policy = policy == null ? new DefaultLifeCyclePolicy() : policy;
    }

    /**
     * Method of cache file loading from the given folder
     *
     * @return File array list, or null if there are no cache files
     */
    private CacheFile[] listCacheFiles(String rootFolder) {
        File dir = new File(rootFolder);
        // Only names ending in ".cmi" are listed, so other files in the folder are never deleted
        // here.
        File[] fileList = dir.listFiles(new CacheFileNameManager.CacheFileNameFilter());

        // listFiles returns null when the folder is missing or unreadable. Both that case and an
        // empty folder mean there is nothing to clean.
        if (fileList == null || fileList.length == 0) {
            return null;
        }

        CacheFile[] cacheFiles = new CacheFile[fileList.length];
        for (int i = 0; i < cacheFiles.length; i++) {
            cacheFiles[i] = new CacheFile(fileList[i].getPath(), fileList[i].lastModified());
        }
        return cacheFiles;
    }

    /**
     * The method to delete cache files which is specified by specific policy
     */
    @Override
    public void cleanIfNecessary(String rootFolder) throws IOException {
        CacheFile[] cacheFiles = this.listCacheFiles(rootFolder);
        if (cacheFiles == null) {
            return;
        }

        String[] removeTargets = policy.getRemoveTargetFiles(cacheFiles);
        for (String removeTarget : removeTargets) {
            // The result of each delete is not checked.
            cacheFileIO.deleteCacheFile(removeTarget);
        }
    }
}
