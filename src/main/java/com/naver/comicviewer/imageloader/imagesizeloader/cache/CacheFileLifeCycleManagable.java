package com.naver.comicviewer.imageloader.imagesizeloader.cache;

import java.io.IOException;

/**
 * CacheFile Life cycle management Interface
 */
public interface CacheFileLifeCycleManagable {

    /**
     * Method which is to clean cache files if necessary
     *
     * @param rootFolder The cache folder which contains cache files
     * @throws IOException
     */
    void cleanIfNecessary(String rootFolder) throws IOException;
}
