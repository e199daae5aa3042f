/*
 * Loads each page's width and height on a background thread and hands the list to the listener. It
 * first reads size info from the EPUB through the EPUB loader. Only if that list is empty does it
 * fall back to the cache file, or to decoding the page images and writing the cache. Every outcome
 * reaches the listener as exactly one onCompleted or onFail call. stopLoading can only reach the
 * image-decoding loader, which is created only on that last path.
 */
package com.naver.comicviewer.imageloader.imagesizeloader;

import android.content.Context;

import com.naver.comicviewer.imageloader.imagesizeloader.cache.CacheFileLifeCycleManager;
import com.naver.comicviewer.imageloader.imagesizeloader.cache.ComicImageSizeInfoCachable;
import com.naver.comicviewer.imageloader.imagesizeloader.cache.ComicImageSizeInfoCache;
import com.naver.comicviewer.imageloader.imagesizeloader.cache.ComicImageSizeInfoCacheFileIOImpl;
import com.naver.comicviewer.imageloader.imagesizeloader.cache.LifeCyclePolicy;
import com.naver.comicviewer.imageloader.imagesizeloader.loader.ComicImageSizeInfoLoadable;
import com.naver.comicviewer.imageloader.imagesizeloader.loader.EpubFileComicImageSizeInfoLoader;
import com.naver.comicviewer.imageloader.imagesizeloader.loader.ImageStreamComicImageSizeInfoLoader;
import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;
import com.naver.comicviewer.imageloader.imagesizeloader.parser.CacheFileParser;
import com.naver.comicviewer.imageloader.imagesizeloader.parser.ComicImageSizeInfoParser;
import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.epub.api.util.EPubLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 이미지 사이즈의 관리 역할을 명시한 구현체
 * 1. Epub형식일 경우에는 epub내의 size info를 사용
 * 2. Epub형식이 아닐 경우에는 cache를 사용할 수 있음
 *     2-1. 파일의 update time이 이전 cache file의 update time 보다 이후이면 이미지 사이즈 cache파일로 부터 구성
 *     2-2. 업데이트 타입이 다르면 다시 image size map을 단말에서 다시 만들어서 cache파일을 업데이트
 *         cache파일 업데이트하고 다시 load 해야 하기 때문에
 */
public class ComicImageSizeInfoManager {
    public static final String TAG = "ComicImageSizeManager";

    private ComicIOPageLoader pageLoader;
    private ComicImageSizeInfoCachable sizeInfoCache;
    /**
     * Volatile because the worker thread assigns it while stopLoading reads it on the caller's
     * thread.
     */
    private volatile ComicImageSizeInfoLoadable sizeInfoLoader;
    private int pageCount;
    private String comicKey;

    public ComicImageSizeInfoManager(Context context, ComicIOPageLoader pageLoader, int pageCount, String comicKey) {
        this(context, pageLoader, pageCount, comicKey, null);
    }

    public ComicImageSizeInfoManager(Context context, ComicIOPageLoader pageLoader, int pageCount, String comicKey, LifeCyclePolicy policy) {
        this.pageLoader = pageLoader;
        this.pageCount = pageCount;
        this.comicKey = comicKey;
        // The cache is keyed by comicKey, so one cache file belongs to one comic source. A null
        // policy falls back to the default policy inside the lifecycle manager.
        this.sizeInfoCache = new ComicImageSizeInfoCache(context, comicKey, new ComicImageSizeInfoCacheFileIOImpl(), new CacheFileParser(), new CacheFileLifeCycleManager(policy, new ComicImageSizeInfoCacheFileIOImpl()));
    }

    /**
     * Method to load Comic Image SizeInfor List with Callback
     *
     * @param listener Instance which implemented ComicImageSizeInfoListener
     */
    public void loadComicImageSizeInfo(final ComicImageSizeInfoListener listener) {
        // With no listener nothing is loaded and no thread is started.
        if (listener == null) {
            return;
        }

        // Each call starts its own thread, and both listener callbacks run on that thread, not on
        // the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EpubFileComicImageSizeInfoLoader epubSizeInfoLoader = new EpubFileComicImageSizeInfoLoader(pageLoader, new ComicImageSizeInfoParser());
                EPubLogger.debug(TAG, "epub size info load start");
                List<ImageInfo> sizeInfo = epubSizeInfoLoader.loadComicImageSizeInfo();
                EPubLogger.debug(TAG, "epub size info load end");
                // An empty EPUB result means the book carries no size info, so the cache or the
                // images are tried next.
                if (sizeInfo.isEmpty()) {
                    try{
                        List<ImageInfo> imageInfoList;
                        imageInfoList = loadSizeInfoFromCacheOrImages();
                        // An empty fallback list covers a failed cache read, failed decoding and a
                        // partial decode alike, and is reported as a failure.
                        if (imageInfoList.isEmpty()) {
                            listener.onFailLoadComicImageSizeInfo(new Exception("Image size info is null.."));
                        } else {
                            listener.onCompletedLoadComicImageSizeInfo(imageInfoList);
                        }
                    } catch(IOException pageLoaderException) {
                        listener.onFailLoadComicImageSizeInfo(pageLoaderException);
                    }
                } else {
                    listener.onCompletedLoadComicImageSizeInfo(sizeInfo);
                }
            }
        }).start();
    }

    /**
     * 1. image로 부터 size info loading : cache파일이 오래된 file
     * 2. cache로 부터 loading
     */
    private List<ImageInfo> loadSizeInfoFromCacheOrImages() throws IOException {
        List<ImageInfo> imageInfoList;
        // comicKey is used as a file path here. File.lastModified gives 0 when the file is
        // missing, so then any existing cache file counts as newer.
        File comicFile = new File(comicKey);
        // The cache is used only if its file exists and was modified strictly after the comic
        // file.
        if (sizeInfoCache.isUsableCache(comicFile.lastModified())) { // cache 사용
            EPubLogger.debug(TAG, "cache file load start");
            imageInfoList = sizeInfoCache.getCache();
            EPubLogger.debug(TAG, "cache file load end");
        } else { // image load
            // Kept in the field so stopLoading can stop this decode from another thread.
            sizeInfoLoader = new ImageStreamComicImageSizeInfoLoader(pageLoader, pageCount);
            EPubLogger.debug(TAG, "image decode start");
            imageInfoList = sizeInfoLoader.loadComicImageSizeInfo();
            // Only a complete list is cached and returned. With pageCount 20 and 18 decoded sizes,
            // nothing is written and an empty list goes back, so the listener gets a failure.
            if (!imageInfoList.isEmpty() && imageInfoList.size() == pageCount) { // cache를 사용할 경우에 pageCount와 같아야 한다..
                sizeInfoCache.setCache(imageInfoList);
                EPubLogger.debug(TAG, "image decode end");
            } else {
                imageInfoList = new ArrayList<>();
            }
        }
        return imageInfoList;
    }

    /**
     * Method to stop whole loading of ComicImage Size Loader
     */
    public void stopLoading() {
        // The field is null until the decode path has run once, so stopping before that, or while
        // reading from EPUB or cache, does nothing.
        if (sizeInfoLoader != null) {
            sizeInfoLoader.stopLoading();
        }
    }
}
