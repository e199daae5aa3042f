/*
 * Zooms a view by resizing its layout params and scrolling it so the point under the focus stays
 * put, driven either by startZoom calls or by pinch callbacks from a ScaleGestureDetector. Each
 * zoom runs beginZoom to record the view's scroll and size as the base, then applyZoom scales from
 * that base, capped at maxScale display widths. While zoomed, a ZoomTouchListener replaces the
 * default touch listener to pan; a double tap there, or a pinch ending at display size, runs
 * finishZoom, which restores scroll, layout, listener and base.
 */
package com.naver.comicviewer.zoom;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.naver.comicviewer.api.callback.ComicTouchListener;
import com.naver.comicviewer.view.DisplaySize;
import com.naver.comicviewer.view.GestureScaleDetectorProvider;
import com.naver.epub.api.util.EPubLogger;

public class ZoomHandler implements ScaleGestureDetector.OnScaleGestureListener {
    public interface ZoomingViewProvider {
        ViewGroup.LayoutParams layout();
        View view();
    }

    public interface ZoomingMover {
        void moveTo(int px, int py);
    }

    /**
     * Factor used by startZoom when the caller gives none; 1.4 enlarges the base width by 40
     * percent.
     */
    public static final float DEFAULT_ZOOMING_RATE = 1.4f;

    private Context context;
    private ZoomingViewProvider viewProvider;
    private DisplaySize displaySize;
    private GestureScaleDetectorProvider detectorProvider;
    private View.OnTouchListener defaultTouchListener;
    private ComicTouchListener comicTouchListener;
    private OnZoomListener zoomListener;
    /**
     * Largest allowed width as a multiple of the display width: 2 from the view-based constructor,
     * 4 from the provider-based one.
     */
    private int maxScale;
    private ZoomTouchListener.ZoomBoundary boundary;
    private ZoomingMover mover;

    /**
     * Size and scroll taken when a zoom begins; every scale step in applyZoom is measured against
     * these, not against the current size.
     */
    private float baseWidth, baseHeight;
    private int startScrollX = 0, startScrollY = 0;

    public interface OnZoomStartListener {
        boolean onZoomStarted(int px, int py);
    }

    public interface OnZoomListener {
        boolean onZoomStarted(int px, int py);
        void onZoomScaled();
        void onZoomFinished();
    }

    public ZoomHandler(Context context, View view, ZoomingMover mover, DisplaySize displaySize, View.OnTouchListener defaultTouchListener, ComicTouchListener comicTouchListener, GestureScaleDetectorProvider detectorProvider, OnZoomListener zoomListener) {
        // Wraps the bare view in a provider that restores MATCH_PARENT params, and passes pan
        // deltas through the boundary unchanged, so panning is not clamped at the far edges.
        this(context, new ZoomingViewProvider() {
             @Override
             public ViewGroup.LayoutParams layout() {
                 return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
             }

             @Override
             public View view() {
                 return view;
             }
        }, mover, displaySize, new ZoomTouchListener.ZoomBoundary() {
            @Override
            public float boundaryX(float dx, int scrollX, int displayWidth, int viewWidth) {
                return dx;
            }

            @Override
            public float boundaryY(float dy, int scrollY, int displayHeight, int viewHeight) {
                return dy;
            }
        }, defaultTouchListener, comicTouchListener, detectorProvider, zoomListener, 2);
    }

    public ZoomHandler(Context context, ZoomingViewProvider viewProvider, DisplaySize displaySize, View.OnTouchListener defaultTouchListener, ComicTouchListener comicTouchListener, GestureScaleDetectorProvider detectorProvider, OnZoomListener zoomListener) {
        // Scrolls the provider's view directly and clamps panning so the visible area does not run
        // past the view's right or bottom edge.
        this(context, viewProvider, new ZoomingMover() {
            @Override
            public void moveTo(int px, int py) {
                viewProvider.view().scrollTo(px, py);
            }
        }, displaySize, new ZoomTouchListener.ZoomBoundary() {
            @Override
            public float boundaryX(float dx, int scrollX, int displayWidth, int viewWidth) {
                // Example: scrollX 2900, dx 200, display 1000, view 4000 gives 4100 > 4000, so the
                // delta shrinks to 100 and the display's right edge lands on the view's right
                // edge.
                if(scrollX + dx + displayWidth > viewWidth) {
                    return viewWidth - scrollX - displayWidth;
                }

                return dx;
            }

            @Override
            public float boundaryY(float dy, int scrollY, int displayHeight, int viewHeight) {
                if(scrollY + dy + displayHeight > viewHeight) {
                    return viewHeight - scrollY - displayHeight;
                }

                return dy;
            }
        }, defaultTouchListener, comicTouchListener, detectorProvider, zoomListener, 4);
    }

    public ZoomHandler(Context context, ZoomingViewProvider viewProvider, ZoomingMover mover, DisplaySize displaySize, ZoomTouchListener.ZoomBoundary boundary, View.OnTouchListener defaultTouchListener, ComicTouchListener comicTouchListener, GestureScaleDetectorProvider detectorProvider, OnZoomListener zoomListener, int maxScale) {
        this.context = context;
        this.viewProvider = viewProvider;
        this.displaySize = displaySize;
        this.detectorProvider = detectorProvider;
        this.defaultTouchListener = defaultTouchListener;
        this.comicTouchListener = comicTouchListener;
        this.zoomListener = zoomListener;
        this.mover = mover;
        this.maxScale = maxScale;
        this.boundary = boundary;
        this.baseWidth = displaySize.width();
        this.baseHeight = displaySize.height();
        this.startScrollX = 0;
        this.startScrollY = 0;
    }

    public void startZoom(int px, int py) {
        startZoom(DEFAULT_ZOOMING_RATE, px, py);
    }

    public void startZoom(float factor, int px, int py) {
        beginZoom(px, py);
        applyZoom(factor, px, py);
        attachZoomTouchListener();
    }

    /**
     * Uses getWidth and getHeight, the size from the view's last layout pass.
     */
    private boolean isAtDisplaySize() {
        return (viewProvider.view().getWidth() == displaySize.width() && viewProvider.view().getHeight() == displaySize.height());
    }

    private void applyZoom(float factor, float px, float py) {
        // Refuses to shrink a view that is already no wider than the display; enlarging in that
        // state is still allowed.
        if(baseWidth <= displaySize.width() && factor < 1) {
            // 축소 거부
            EPubLogger.debug("ZOOM", "rejected: " + baseWidth + " scale: " + factor);
            return;
        }

        // Caps the factor so the width reaches at most maxScale display widths; e.g. display 1000,
        // maxScale 4, base 3000, factor 1.5 would give 4500, so the factor becomes 4000/3000,
        // about 1.33.
        if((baseWidth * factor) >= (displaySize.width() * maxScale)) {
            factor = (float)(displaySize.width() * maxScale) / (float)baseWidth;
        }

        int w = (int)(baseWidth * factor);
        int h = (int)(baseHeight * factor);

        // 최소 사이즈 고정
        if(w <= displaySize.width()) {
            w = displaySize.width();
            h = displaySize.height();
        }

        // 포커스 비율을 유지
        int dx = (int)(startScrollX + (baseWidth * factor - baseWidth) * ((startScrollX + px) / baseWidth));
        int dy = (int)(startScrollY + (baseHeight * factor - baseHeight) * ((startScrollY + py) / baseHeight));

        if(dx < 0)
            dx = 0;

        if(dy < 0)
            dy = 0;

        EPubLogger.debug("ZOOM", "dx: " + dx + " dy: " + dy + " " + startScrollX + " " + startScrollY + "focus: " + px + " " + py + " size: " + w + " " + h + " " + baseWidth + " " + baseHeight);
        mover.moveTo(dx, dy);

        viewProvider.view().setLayoutParams(new FrameLayout.LayoutParams(w, h));
    }

    private void beginZoom(float px, float py) {
        zoomListener.onZoomStarted((int)px, (int)py);

        startScrollX = viewProvider.view().getScrollX();
        startScrollY = viewProvider.view().getScrollY();
        // A view not yet laid out reports width 0, so the base falls back to the display size.
        baseWidth = (viewProvider.view().getWidth() <= 0 ? displaySize.width() : viewProvider.view().getWidth());
        baseHeight = (viewProvider.view().getHeight() <= 0 ? displaySize.height() : viewProvider.view().getHeight());
    }

    private void attachZoomTouchListener() {
        // Replaces the view's touch listener with one that pans the zoomed view, feeds events to
        // the provider's detector and calls finishZoom when it sees a double tap.
        viewProvider.view().setOnTouchListener(new ZoomTouchListener(context, displaySize, boundary, detectorProvider.detector(), comicTouchListener, new ZoomTouchListener.ZoomFinishListener() {
            @Override
            public void onZoomFinished() {
                finishZoom();
            }
        }));

        zoomListener.onZoomScaled();
    }

    public void finishZoom() {
        // applyZoom's shrink rejection tests baseWidth, so it must return to the display width
        // here.
        baseWidth = displaySize.width();
        baseHeight = displaySize.height();

        viewProvider.view().scrollTo(0, 0);
        viewProvider.view().setLayoutParams(viewProvider.layout());
        viewProvider.view().setOnTouchListener(defaultTouchListener);
        zoomListener.onZoomFinished();
    }

    /* ScaleGestureDetector.OnScaleGestureListener implements */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Returning false keeps the detector accumulating, so getScaleFactor stays relative to the
        // span at onScaleBegin, matching the base size recorded there.
        applyZoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        beginZoom(detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // A pinch that ends back at display size leaves zoom mode; otherwise the pan listener is
        // installed again.
        if(isAtDisplaySize()) {
            finishZoom();
        }
        else {
            attachZoomTouchListener();
        }
    }
}
