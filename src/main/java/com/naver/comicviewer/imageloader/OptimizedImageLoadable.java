package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;

/**
 * Origin loading plus a scaled copy per page. changedOrientation must be called when the output
 * width changes, because reused bitmaps must match that width.
 */
public interface OptimizedImageLoadable {

    /**
     * 방향이 변화된 정보를 준다.
     *
     * @param optimizedImageWidth     최적화 이미지 너비
     * @param optimizedImageHeight    최적화 이미지 높이
     * @param optimizedImageMaxHeight 최적화 이미지 최대 높이
     */
    void changedOrientation(int optimizedImageWidth, int optimizedImageHeight, int optimizedImageMaxHeight);

    /**
     * 페이지 요청을 한다.
     *
     * @param pageNo     요청 페이지
     * @param pageWidth  원본 페이지 너비 (0이면 원본 비트맵 너비 사용)
     * @param pageHeight 원본 페이지 높이 (0이면 원본 비트맵 높이 사용)
     * @param listener   이미지 로드 결과를 받을 리스너
     */
    void requestImage(int pageNo, int pageWidth, int pageHeight, ImageLoaderListener listener);

    /**
     * 이미지 로더에서 사용하는 이미지 릴리즈 (Bitmap pool에서 재사용 하기 위하여)
     * recycle이 필요한 bitmap을 구분하여 관리
     *
     * @param originBitmap    원본 비트맵 (recycle 필요)
     * @param optimizeBitmap 최적화 사용 비트맵 (bitmap pool에서 재사용할 것이기 때문에 recycle 하지 않음)
     */
    void releaseImage(Bitmap originBitmap, Bitmap optimizeBitmap);
}
