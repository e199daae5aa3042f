package com.naver.comicviewer.api.callback;

/**
 * Callbacks for the start, success and failure of optimized image work.
 */
public interface ComicImageOptimizationProcessListener {

    /**
     * optimized image 작업이 시작되었을 때 콜백 호출
     */
    void onStartImageOptimization();

    /**
     * optimized image 작업이 성공적으로 완료되었을 때 콜백 호출
     */
    void onCompletedImageOptimization();

    /**
     * optimized image 작업이 실패 되었을 때 콜백 호출
     */
    void onFailImageOptimization(Exception e);
}
