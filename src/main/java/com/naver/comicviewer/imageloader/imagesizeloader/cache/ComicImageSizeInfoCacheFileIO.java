package com.naver.comicviewer.imageloader.imagesizeloader.cache;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;

import java.io.IOException;
import java.util.List;

/**
 * ComicImageSizeCacheFile을 읽기 및 쓰기를 수행하기 위한 인터페이스
 */
public interface ComicImageSizeInfoCacheFileIO {

    /**
     * Cache Image Info List를 cache 파일에 쓰기위해 제공
     *
     * @param path cache 파일 경로
     * @param sizeInfo cache할 이미지 사이즈 정보
     * @throws IOException
     */
    void writeCacheFile(String path, List<ImageInfo> sizeInfo) throws IOException;

    /**
     * 만료된 cache file을 지울 수 있으며 사용자가 manual하게 지울경우에도 사용
     *
     * @param path 지울 파일 명
     */
    void deleteCacheFile(String path);

    /**
     * The method to read cache file
     *
     * @param path Cache file path
     * @return String Cache info
     */
    String readCacheFile(String path) throws IOException;
}
