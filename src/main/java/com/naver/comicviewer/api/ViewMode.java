/*
 * Each view mode builds its own ComicRenderView from one shared parameter list, so a caller such
 * as ComicViewerLayout can switch renderers just by switching the enum constant it calls
 * buildRenderer on. PAGE and SLIDE build paged views that take the reading direction, zoom
 * listener and dimension loader. SCROLL builds a scrolling view that takes the image size manager,
 * preload count and optimization listener instead. getType turns a name into a mode and falls back
 * to SLIDE.
 */
package com.naver.comicviewer.api;

import android.content.Context;

import com.naver.comicviewer.api.callback.ComicImageOptimizationProcessListener;
import com.naver.comicviewer.api.callback.ComicTouchListener;
import com.naver.comicviewer.imageloader.BitmapDimensionLoader;
import com.naver.comicviewer.imageloader.imagesizeloader.ComicImageSizeInfoManager;
import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.comicviewer.view.ComicRenderView;
import com.naver.comicviewer.view.DisplaySize;
import com.naver.comicviewer.view.page.SinglePageView;
import com.naver.comicviewer.view.scroll.ScrollPageView;
import com.naver.comicviewer.view.slide.SlidePageView;
import com.naver.comicviewer.zoom.ZoomHandler;

public enum ViewMode {
    /**
     * Builds a SinglePageView; imageSizeInfoManager, preloadCount and listener are accepted but
     * never passed on.
     */
    PAGE {
        @Override
        public ComicRenderView buildRenderer(Context context, ComicIOPageLoader comicIO, DisplaySize displaySize,
                                             ComicPageMove pageMover, ReadingDirection readingDirection, ComicTouchListener touchListener,
                                             ZoomHandler.OnZoomListener zoomListener, ComicImageSizeInfoManager imageSizeInfoManager,
                                             int preloadCount, ComicImageOptimizationProcessListener listener, BitmapDimensionLoader outSizeLoader,
                                             String path, int option) {
            return new SinglePageView(context, comicIO, displaySize, pageMover, readingDirection, touchListener, zoomListener, outSizeLoader, path, option);
        }
    },
    /**
     * Takes the same arguments as PAGE but builds a SlidePageView instead.
     */
    SLIDE {
        @Override
        public ComicRenderView buildRenderer(Context context, ComicIOPageLoader comicIO, DisplaySize displaySize,
                                             ComicPageMove pageMover, ReadingDirection readingDirection, ComicTouchListener touchListener,
                                             ZoomHandler.OnZoomListener zoomListener, ComicImageSizeInfoManager imageSizeInfoManager,
                                             int preloadCount, ComicImageOptimizationProcessListener listener, BitmapDimensionLoader outSizeLoader,
                                             String path, int option) {
            return new SlidePageView(context, comicIO, displaySize, pageMover, readingDirection, touchListener, zoomListener, outSizeLoader, path, option);
        }
    },
    SCROLL {
        @Override
        public ComicRenderView buildRenderer(Context context, ComicIOPageLoader comicIO, DisplaySize displaySize,
                                             ComicPageMove pageMover, ReadingDirection readingDirection, ComicTouchListener touchListener,
                                             ZoomHandler.OnZoomListener zoomListener, ComicImageSizeInfoManager imageSizeInfoManager,
                                             int preloadCount, ComicImageOptimizationProcessListener listener, BitmapDimensionLoader outSizeLoader,
                                             String path, int option) {
            // readingDirection, zoomListener and outSizeLoader are ignored, so scrolling receives
            // no direction mapping and no zoom callbacks from this path.
            return new ScrollPageView(context, comicIO, displaySize, pageMover, touchListener, imageSizeInfoManager, preloadCount, listener, path, option);
        }
    };
    public static ViewMode getType(String typeName) {

    	// Returned when the name does not match any constant; valueOf is case-sensitive, so "PAGE"
    	// gives PAGE but "page" falls back to SLIDE.
    	ViewMode type = ViewMode.SLIDE;
        try {
            // Throws IllegalArgumentException for an unknown name and NullPointerException for
            // null; both are caught and printed below, so this method never throws.
            type = ViewMode.valueOf(typeName);
        }catch (Exception e) {
        	e.printStackTrace();
        }
        return type;
    }
    /**
     * Every constant must implement this; because the signature is shared, callers pass every
     * argument even though each mode uses only some of them.
     */
    public abstract ComicRenderView buildRenderer(Context context, ComicIOPageLoader comicIO, DisplaySize displaySize,
                                                  ComicPageMove pageMover, ReadingDirection readingDirection, ComicTouchListener touchListener,
                                                  ZoomHandler.OnZoomListener zoomListener, ComicImageSizeInfoManager imageSizeInfoManager,
                                                  int preloadCount, ComicImageOptimizationProcessListener listener, BitmapDimensionLoader outSizeLoader,
                                                  String path, int option);
}
