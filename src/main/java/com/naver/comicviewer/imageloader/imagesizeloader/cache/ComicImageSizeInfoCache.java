/*
 * Keeps one comic's size list in one file under the shared cache folder. Reads go through the file
 * IO and then the parser. Writes go through the file IO and then ask the lifecycle manager to trim
 * the folder.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.cache;

import android.content.Context;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;
import com.naver.comicviewer.imageloader.imagesizeloader.parser.ComicImageSizeInfoParsable;
import com.naver.epub.api.util.EPubLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * ComicImageSize 캐시 엔진
 */
public class ComicImageSizeInfoCache implements ComicImageSizeInfoCachable {
    private ComicImageSizeInfoCacheFileIO cacheFileIO;
    private ComicImageSizeInfoParsable parser;
    private CacheFileNameManager fileNameManager;
    private CacheFileLifeCycleManagable lifeCycleManager;
    private String cacheKey;
    private String cacheFilePath;

    public ComicImageSizeInfoCache(Context context, String cacheKey, ComicImageSizeInfoCacheFileIO fileIO, ComicImageSizeInfoParsable parser, CacheFileLifeCycleManagable lifeCycleManager) {
        this.cacheFileIO = fileIO;
        this.parser = parser;
        this.lifeCycleManager = lifeCycleManager;
        this.fileNameManager = new CacheFileNameManager(context, cacheKey);
        this.cacheKey = fileNameManager.makeKey();
        // The path is the cache root folder, then the key from makeKey, then the ".cmi" extension.
        this.cacheFilePath = fileNameManager.getFileName();
    }

    @Override
    public boolean exist() {
        File cacheFile = new File(cacheFilePath);
        return cacheFile.exists();
    }

    @Override
    public List<ImageInfo> getCache() {
        List<ImageInfo> cachedImageInfo = new ArrayList<ImageInfo>();
        if (exist()) {
            try {
                // Reading also sets the file's modification time to now. That keeps the cache
                // newer than the comic file and away from the oldest-first removal.
                cachedImageInfo = this.parser.parse(this.cacheFileIO.readCacheFile(cacheFilePath));
                EPubLogger.debug("COMIC", "read ImageSizeCache File");
            } catch(Exception e) {
                // Any read or parse failure returns an empty list and deletes the file. Then
                // exist() is false, and the next load decodes the images again.
                cachedImageInfo.clear();
                removeCache();
            }

        }
        return cachedImageInfo;
    }

    /**
     * cache가 유효하기 위해서는 파일이 존재하며 expired일시 보다 크다고 설정
     * @param updateTime expired 시점
     * @return cachefile이 유효한가에 대해서 판단
     */
    @Override
    public boolean isUsableCache(long updateTime) {
        // The comparison is strict, so a cache file with the same timestamp as the comic file
        // counts as unusable.
        return exist() && new File(cacheFilePath).lastModified() > updateTime;
    }

    /**
     * @see ComicImageSizeInfoCachable#removeCache()
     */
    @Override
    public void removeCache() {
        this.cacheFileIO.deleteCacheFile(cacheFilePath);
    }

    @Override
    public void setCache(List<ImageInfo> imageSizeInfo) {
        try {
            this.cacheFileIO.writeCacheFile(cacheFilePath, imageSizeInfo);
            // Cleanup runs only after a successful write. An IOException from either call is only
            // printed, so the caller cannot tell that the cache was not written.
            this.lifeCycleManager.cleanIfNecessary(fileNameManager.getRootFolderPath());
            EPubLogger.debug("COMIC", "write ImageSizeCache File");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
