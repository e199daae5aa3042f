package com.naver.comicviewer.imageloader.imagesizeloader.cache;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;

import java.util.List;

/**
 * ComicImageSizeInfoCache 를 사용하기 위한 Public Interface
 */
public interface ComicImageSizeInfoCachable {

    /**
     * cache key 에 해당하는 cache 파일이 생성되어 있는지 확인
     * @return 생성여부
     */
    boolean exist();

    /**
     * cache file로 부터 읽어오는 인터페이스
     * @return 읽어오는 cache file
     */
    List<ImageInfo> getCache();

    /**
     * cache 파일이 유효한지 여부를 확인
     * @param updateTime expired 시점
     * @return 유효성 여부( true = 유효, false = 불가능)
     */
    boolean isUsableCache(long updateTime);

    /**
     * cache file 을 삭제하는 역할
     */
    void removeCache();

    /**
     * cache file을 쓰는 명령을 수행
     * @param imageSizeInfo 쓸 내용
     */
    void setCache(List<ImageInfo> imageSizeInfo);
}
