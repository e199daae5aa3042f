/*
 * Draws a vertical strip of page bitmaps inside a NestedScrollView and adds pinch and double-tap
 * zoom with horizontal panning. The parent scroll view owns vertical scrolling. This view scrolls
 * itself only along x and resizes its layout to display width and page height times zoom. Touches
 * on the parent are fed to a gesture detector and a scale detector, and they are consumed only
 * while a pinch is running, so plain drags still scroll vertically. The zoomed and scrolling flags
 * pick optimized or original bitmaps per page, and a delayed settle check clears scrolling once
 * the parent stops moving.
 */
package com.naver.comicviewer.view.scroll;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.widget.NestedScrollView;

import com.naver.comicviewer.api.callback.ComicTouchListener;
import com.naver.comicviewer.view.DisplaySize;

import java.util.List;

/**
 * 저화질 이미지를 적용한 커스텀 스크롤 뷰
 */
public class CustomScrollView extends View {

    /**
     * 그려질 bitmap 리스트
     */
    private List<CacheBitmapInfo> cacheBitmapInfos;

    /**
     * 스크린 사이즈
     */
    private DisplaySize displaySize;

    /**
     * 터치 이밴트 제거 및 추가 스크롤 뷰
     */
    private NestedScrollView scrollView;

    /**
     * 터치 이밴트 적용 부모 뷰
     */
    private ComicTouchListener touchListener;

    /**
     * 페이지 높이
     */
    private int pageHeight;

    /**
     * 그리기 페인트
     */
    private Paint paint;

    // zoom 관련 변수들
    private float zoom = 1.f;
    /**
     * True after a pinch ends at 1.1 or more or after a double-tap zoom-in. While it is true and
     * scrolling is false, pages are drawn from their original bitmaps.
     */
    private boolean zoomed = false;
    /**
     * True from onScaleBegin to onScaleEnd, and returned by the touch listener so the parent does
     * not also handle the pinch.
     */
    private boolean scaling = false;
    /**
     * Screen top in unzoomed content y, taken at pinch start and added to each focus y.
     */
    private int scaleScrollOffset;
    /**
     * Parent scroll y seen by the previous settle check.
     */
    private int lastScrollY;
    /**
     * A tenth of the page height added to the layout height during a pinch, and reset to 0 when it
     * ends.
     */
    private int extraHeight = 0;

    // 터치 관련 변수들
    private int lastFocusX;
    /**
     * Last pinch focus in zoomed content coordinates; each scale step scrolls by the difference to
     * the new focus.
     */
    private int lastFocusY;
    /**
     * While true, optimized bitmaps are drawn even when zoomed.
     */
    private boolean scrolling;


    /**
     * Drives horizontal flings only; computeScroll applies its x.
     */
    private Scroller scroller;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public CustomScrollView(Context context, DisplaySize displaySize, List<CacheBitmapInfo> cacheBitmapInfos, NestedScrollView scrollView, ComicTouchListener touchListener) {
        super(context);
        this.displaySize = displaySize;
        this.cacheBitmapInfos = cacheBitmapInfos;
        this.scrollView = scrollView;
        this.touchListener = touchListener;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // Reposts itself until this view's height reaches targetScrollY, so the parent is not
        // asked to scroll past content it does not yet have.
        scrollToTarget = new Runnable() {
            @Override
            public void run() {
                if (getHeight() >= targetScrollY) {
                    scrollView.scrollTo(0, targetScrollY);
                    removeCallbacks(scrollToTarget);
                } else {
                    post(scrollToTarget);
                }
            }
        };

        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);

        // Set on the parent, so both detectors see every touch on the scroll view; each ACTION_UP
        // restarts the 100 ms settle check.
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                scaleDetector.onTouchEvent(event);

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    removeCallbacks(settleChecker);
                    postDelayed(settleChecker, 100);
                }

                return scaling;
            }
        });
    }

    // 화면 스크롤, zoom 관련 메서드들
    /**
     * 페이지설정 메서드
     * @param pageHeight 페이지 높이
     */
    public void init(int pageHeight) {
        this.pageHeight = pageHeight;
        this.zoom = 1.f;
        zoomed = false;
        extraHeight = 0;
        scaling = false;

        // With zoom reset to 1 and extraHeight 0, this is display width by page height.
        setLayoutParams(new LinearLayout.LayoutParams((int) (displaySize.width() * zoom), (int) (this.pageHeight * zoom) + extraHeight));

        post(new Runnable() {
            @Override
            public void run() {
                // Clears any horizontal pan left from an earlier zoom.
                scrollTo(0, 0);
            }
        });
    }

    // instance get 메서드들
    public float getScaleFactor() {
        return zoom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Scaling the canvas lets drawPages work in unzoomed coordinates, e.g. a page at position
        // 1000 appears at y 1500 when zoom is 1.5.
        canvas.scale(zoom, zoom);

        drawPages(canvas);

        canvas.restore();
    }

    private void drawPages(Canvas canvas) {
        Bitmap bitmap;
        int w, h;
        for (CacheBitmapInfo cacheBitmapInfo : cacheBitmapInfos) {
            // Page height fitted to the display width with integer division, e.g. an 800 by 1200
            // page on a 1080 wide display gives 1080*1200/800 = 1620.
            int defaultH = displaySize.width() * cacheBitmapInfo.getContentPageInfo().getHeight() / cacheBitmapInfo.getContentPageInfo().getWidth();
            // The optimized bitmap is used when it exists and the view is either unzoomed or
            // scrolling; otherwise the original is read at its full width and height.
            if (cacheBitmapInfo.getOptimizedBitmap() != null && (!zoomed || scrolling)) {
                bitmap = cacheBitmapInfo.getOptimizedBitmap();
                w = displaySize.width();
                h = defaultH;
            } else {
                bitmap = cacheBitmapInfo.getOriginBitmap();
                w = cacheBitmapInfo.getContentPageInfo().getWidth();
                h = cacheBitmapInfo.getContentPageInfo().getHeight();
            }

            // Either source is mapped onto the same display-width by defaultH rectangle at the
            // page's position, so switching bitmaps does not move the page.
            canvas.drawBitmap(bitmap, new Rect(0, 0, w, h), new RectF(0, cacheBitmapInfo.getContentPageInfo().getPosition(), displaySize.width(), cacheBitmapInfo.getContentPageInfo().getPosition() + defaultH), paint);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Only x comes from the scroller, because vertical scrolling belongs to the parent.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), getScrollY());
        }
    }

    /**
     * zoom 된 부분을 정위치로 스크롤시키기 위한 변수
     */
    private int targetScrollY;
    /**
     * zoom 된 부분을 정위치로 스크롤시키기 위한 runnable
     */
    private Runnable scrollToTarget;

    /**
     * zoom 제스처 리스너
     */
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        public boolean onScale(ScaleGestureDetector detector) {
            // The layout is sized with the zoom from before this step's update.
            setLayoutParams(new LinearLayout.LayoutParams((int) (displaySize.width() * zoom), (int) (pageHeight * zoom) + extraHeight));

            float previousZoom = zoom;
            zoom *= detector.getScaleFactor();

            // Clamped to 1 through 2, e.g. 1.8 times a factor of 1.2 gives 2.16, which becomes
            // 2.0.
            zoom = Math.max(1.f, Math.min(zoom, 2.0f));

            int focuxX = (int) (detector.getFocusX() * zoom);
            int focuxY = (int) ((detector.getFocusY() + scaleScrollOffset) * zoom);
            int hOffset = focuxY - lastFocusY;
            // This is where the screen bottom would land if the parent followed the focus shift;
            // past this view's height, the step restores the previous zoom and scrolls nothing.
            int bottomPosition = scrollView.getScrollY() + hOffset + displaySize.height();

            if (bottomPosition > getHeight()) {
                zoom = previousZoom;
            } else {
                scrollBy(focuxX - lastFocusX, 0);
                scrollView.scrollBy(0, (focuxY - lastFocusY));

                lastFocusX = focuxX;
                lastFocusY = focuxY;
            }

            // Keeps scroll x within 0 to width*zoom - width, e.g. width 1000, zoom 1.2 and scroll
            // x 300 overshoot by 100, so the view scrolls back to 200.
            if (getScrollX() + displaySize.width() > displaySize.width() * zoom) {
                scrollBy(-(int) (getScrollX() + displaySize.width() - (displaySize.width() * zoom)), 0);
            }

            if (getScrollX() < 0) {
                scrollTo(0, getScrollY());
            }

            // Keeps optimized bitmaps on screen while pinching.
            zoomed = false;
            invalidate();

            return true;
        }

        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            scaling = true;
            // E.g. a parent scroll y of 900 at zoom 1.5 gives 600.
            scaleScrollOffset = (int) (scrollView.getScrollY() / zoom);
            lastFocusX = (int) (scaleGestureDetector.getFocusX() * displaySize.width() * zoom / displaySize.width());
            lastFocusY = (int) ((scaleGestureDetector.getFocusY() + scaleScrollOffset) * zoom);
            extraHeight = pageHeight / 10;

            return true;
        }

        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            scaleScrollOffset = 0;
            extraHeight = 0;
            scaling = false;

            // Below 1.1 the view counts as unzoomed, though zoom keeps its value, so 1.05 still
            // scales the drawing.
            if (zoom < 1.1) {
                zoomed = false;
            } else {
                zoomed = true;
            }

            // extraHeight is 0 here, so the layout drops back to the exact zoomed page height.
            setLayoutParams(new LinearLayout.LayoutParams((int) (displaySize.width() * zoom), (int) (pageHeight * zoom) + extraHeight));

            invalidate();
        }
    };

    /**
     * 스크롤 종료 처리 runnable
     */
    private final Runnable settleChecker = new Runnable() {
        public void run() {
            int scrollY = scrollView.getScrollY();

            // An unchanged parent scroll y since the last run means scrolling stopped; the redraw
            // then switches zoomed pages to original bitmaps.
            if (lastScrollY - scrollY == 0) {
                scrolling = false;
                removeCallbacks(settleChecker);

                invalidate();
            } else {
                scrolling = true;
                lastScrollY = scrollView.getScrollY();
                // 100ms 후 스크롤 정지 여부 재확인
                postDelayed(settleChecker, 100);
            }
        }
    };

    /**
     * 제스처 터치 리스너
     */
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!zoomed) {
                // 줌 크기 설정
                zoom = 1.5f;

                zoomed = true;

                // y축 터치좌표 설정
                targetScrollY = (int) ((scrollView.getScrollY() + e.getY() / 4) * zoom);
                // Cancelling before posting leaves one scrollToTarget loop. E.g. parent scroll y
                // 1000 and a tap at y 400 give a target of (1000 + 100) * 1.5 = 1650.
                removeCallbacks(scrollToTarget);
                post(scrollToTarget);

                // x축 터치한 곳으로 이동
                scrollBy((int) e.getX() / 2, 0);
            } else {
                // The target is computed with the old zoom before it resets to 1, e.g. 1650 / 1.5
                // - 400 / 4 = 1000.
                zoomed = false;

                // y축 터치좌표 설정
                targetScrollY = (int) (scrollView.getScrollY() / zoom - e.getY() / 4);

                // 줌 크기 설정
                zoom = 1.f;

                removeCallbacks(scrollToTarget);
                post(scrollToTarget);

                // 줌 해제되면서 x축 좌표 0으로 맞춤
                scrollTo(0, 0);
            }

            // Unlike the pinch paths, no extraHeight is added.
            setLayoutParams(new LinearLayout.LayoutParams((int) (displaySize.width() * zoom), (int) (pageHeight * zoom)));

            invalidate();

            return true;
        }

        /**
         * 싱글 입력 이밴트 처리
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Passes the event's own coordinates, which are relative to the scroll view the
            // listener is set on.
            touchListener.onTouchAt((int) e.getX(), (int) e.getY());

            return true;
        }

        /**
         * 눌림 이밴트 처리
         */
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch clears the scrolling flag and stops any running horizontal fling.
            scrolling = false;

            if (!scroller.isFinished())
                scroller.forceFinished(true);

            return true;
        }

        /**
         * 플링(좌, 우 스크롤) 이밴트 처리
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Restarts the settle check at once so it tracks the parent's vertical fling.
            removeCallbacks(settleChecker);
            post(settleChecker);

            // The fling is bounded to 0 through width*zoom - width and its velocity negated
            // because scroll x runs opposite to the finger; at zoom 1 the range is 0 to 0.
            scroller.fling(getScrollX(), 0, -(int) velocityX, 0, 0, (int) (displaySize.width() * zoom - displaySize.width()), 0, 0);
            invalidate();

            return true;
        }

        /**
         * 스크롤 이밴트 처리
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            scroller.forceFinished(true);

            // 좌우 범위를 벗어나는 스크롤 방지
            float toX = getScrollX() + distanceX;
            // Drops any horizontal step that would leave 0 through width*zoom - width, so at zoom
            // 1 every nonzero step is dropped.
            if (toX < 0 || (toX + displaySize.width()) > (displaySize.width() * zoom)) {
                distanceX = 0;
            }

            scrollBy((int) distanceX, 0);
            // Holds optimized drawing until the settle check posted on ACTION_UP finds the parent
            // still.
            scrolling = true;

            return true;
        }
    };
}
