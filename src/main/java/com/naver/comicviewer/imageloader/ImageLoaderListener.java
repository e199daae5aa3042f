package com.naver.comicviewer.imageloader;

/**
 * Receives loaded page images. OriginImageLoadTask calls it on its handler's thread, and only
 * while the listener is still reachable.
 */
public interface ImageLoaderListener {
    /**
     * 이미지 로드에 성공했을 경우 호출한다.
     *
     * @param pageNo          페이지 번호
     * @param loadImageResult 이미지를 로딩한 다음 사용된 Bitmap
     *                        <br>
     * @see OriginImageLoadTask
     * @see OptimizedImageLoadTaskDecorator
     */
    void onCompletedLoadImage(final int pageNo, LoadImageResult loadImageResult);
}
