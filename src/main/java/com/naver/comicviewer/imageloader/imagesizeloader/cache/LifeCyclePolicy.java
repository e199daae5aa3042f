package com.naver.comicviewer.imageloader.imagesizeloader.cache;

/**
 * CacheFile의 Life Cycle Policy 인터페이스
 */
public interface LifeCyclePolicy {
    /**
     * 현재의 cache file에서 remove해야 하는 파일을 file path로 반환하는 메소드
     * @param fileList cache file names
     * @return removeTarget file names
     */
    String[] getRemoveTargetFiles(CacheFile[] fileList);
}
