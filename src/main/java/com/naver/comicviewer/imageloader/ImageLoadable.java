package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;

/**
 * Loads images asynchronously. Results arrive through the listener given to requestImage, not as
 * return values.
 */
public interface ImageLoadable {
    /**
     * 페이지 요청을 한다.
     *
     * @param pageNo 요청 페이지
     * @param listener   이미지 로드 결과를 받을 리스너
     */
    void requestImage(int pageNo, ImageLoaderListener listener);

    /**
     * 이미지 로더를 종료한다.
     */
    void close();

    /**
     * 이미지 로더 내부에서 사용하는 이미지 release
     * (Bitmap pool에서 재사용할 것이기 때문에 reycle하지 않음)
     *
     * @param postLoadReusableBitmap 사용한 이미지
     */
    void releaseImage(Bitmap postLoadReusableBitmap);
}
