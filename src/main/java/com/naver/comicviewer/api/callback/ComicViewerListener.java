/*
 * Combines the file, page, zoom and image-optimization callback interfaces into one listener type,
 * so a single implementation receives open and close results, thumbnails, page moves and errors,
 * scroll and touch positions, view-mode changes, zoom start and finish, and optimization progress.
 * Each inherited method is redeclared here with the same signature.
 */
package com.naver.comicviewer.api.callback;

import android.graphics.Bitmap;

import com.naver.comicviewer.api.ComicViewerError;

/**
 * 외부에 노출하는 뷰어 이벤트를 통합합니다.
 */
public interface ComicViewerListener extends ComicIOListener,
        ComicPageListener, ComicZoomListener, ComicImageOptimizationProcessListener {

    @Override
    void onCloseResult(ComicViewerError error);

    @Override
    void onCompletedImageOptimization();

    @Override
    void onFailImageOptimization(Exception e);

    @Override
    void onOpenResult(ComicViewerError error);

    @Override
    void onPageChanged(int oldPageNo, int currentPageNo);

    @Override
    void onPageMoveError(ComicViewerError error);

    @Override
    void onScrolled(int x, int y);

    @Override
    void onStartImageOptimization();

    @Override
    void onThumbnailGenerated(ComicViewerError error, int pageNo, Bitmap bitmap);

    @Override
    void onTouchAt(int x, int y);

    @Override
    void onViewModeChanged();

    @Override
    void onZoomFinished();

    @Override
    void onZoomStarted();
}
