/*
 * Shows a comic as one vertical strip of pages inside a NestedScrollView, drawing page bitmaps
 * through a CustomScrollView and optionally ending with an end view. addToParent builds the view
 * tree and asks the size-info manager for page dimensions. onCompletedLoadComicImageSizeInfo then
 * builds page positions, rectangles and content height, creates the image loader and scrolls to
 * the current page. After that, scroll callbacks keep pageMover's current page in step with the
 * scroll position. They also request bitmaps for pages within half a view height of the viewport;
 * loaded bitmaps land in cachedBitmaps, which is handed to CustomScrollView, and pages leaving
 * that window are released. The flags pageMoveEnabled, scrollEndHandled and scrollToEndPending
 * stop page tracking while a relayout or a bottom overscroll is in progress.
 */
package com.naver.comicviewer.view.scroll;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.naver.comicviewer.api.ComicPageMove;
import com.naver.comicviewer.api.callback.ComicImageOptimizationProcessListener;
import com.naver.comicviewer.api.callback.ComicTouchListener;
import com.naver.comicviewer.imageloader.ImageLoaderListener;
import com.naver.comicviewer.imageloader.ImageUselessCheckable;
import com.naver.comicviewer.imageloader.LoadImageResult;
import com.naver.comicviewer.imageloader.OptimizedImageLoader;
import com.naver.comicviewer.imageloader.imagesizeloader.ComicImageSizeInfoListener;
import com.naver.comicviewer.imageloader.imagesizeloader.ComicImageSizeInfoManager;
import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;
import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.comicviewer.navigation.NavigationManager;
import com.naver.comicviewer.view.ComicRenderView;
import com.naver.comicviewer.view.DisplaySize;
import com.naver.epub.api.util.EPubLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the render view, as a page-move front end that delegates to pageMover, and as the
 * listener for both image loading and page size loading.
 */
public class ScrollPageView extends NestedScrollView implements ComicRenderView, ComicPageMove, ImageLoaderListener, ComicImageSizeInfoListener
{
    /**
     * Set in addToParent; page numbers passed to scrolling are clamped into 0..totalPages-1.
     */
    private int totalPages;
    /**
     * Null until page sizes arrive, and most methods return early while it is null; it is indexed
     * directly by page number, so entries must be in page order starting at 0.
     */
    private List<ContentPageInfo> pageInfos;
    private CustomScrollView scrollView;
    private DisplaySize displaySize;
    /**
     * Bitmaps currently held for drawing; every entry removed from this list is handed to
     * imageLoader.releaseImage.
     */
    private List<CacheBitmapInfo> cachedBitmaps;
    /**
     * Unscaled page rectangles keyed by page number, stacked top to bottom at view width; callers
     * multiply them by the scroll view's scale factor before comparing with scroll offsets.
     */
    private SparseArray<Rect> pageRects = new SparseArray<>();
    private ComicPageMove pageMover;
    private int maxPageWidth;
    private int maxPageHeight;
    /**
     * Tallest page height once scaled to the display width; passed to the image loader.
     */
    private int maxScaledHeight;
    private OptimizedImageLoader imageLoader;
    private LinearLayout contentLayout;
    private View endView;

    private ComicIOPageLoader pageLoader;
    private ComicTouchListener touchListener;
    private int imageFlag;
    private ComicImageOptimizationProcessListener optimizationListener;
    private ComicImageSizeInfoManager sizeInfoManager;
    private String comicId;
    private int viewerMode;
    private ImageUselessCheckable uselessChecker;

    /**
     * Pages found overlapping the load window in the last requestVisiblePages pass, in
     * top-to-bottom order; onScrollChanged uses its first and last entries to decide when to
     * search again.
     */
    private List<Integer> visiblePageNos = new ArrayList<>();
    /**
     * Half the view height, set in onSizeChanged and zero before the first size change.
     */
    private int scrollMargin = 0;

    private boolean endViewVisible = false;
    /**
     * Set when a bottom overscroll moves to the last page; it suppresses onScrollChanged tracking
     * until a later unclamped overscroll clears it.
     */
    private boolean scrollEndHandled = false;
    /**
     * Cleared by layoutChanged so that scroll events caused by the relayout don't move the current
     * page; the delayed scroll re-enables it.
     */
    private boolean pageMoveEnabled = true;
    /**
     * Set by layoutChanged when the reader was at the very end, and consumed by the next
     * onSizeChanged.
     */
    private boolean scrollToEndPending = false;

    public ScrollPageView(
            Context context,
            ComicIOPageLoader pageLoader,
            DisplaySize displaySize,
            ComicPageMove pageMove,
            ComicTouchListener touchListener,
            ComicImageSizeInfoManager sizeInfoManager,
            int imageFlag,
            ComicImageOptimizationProcessListener optimizationProcessListener,
            String comicId,
            int viewerMode
    )
    {
        super(context);

        this.pageLoader = pageLoader;
        this.displaySize = displaySize;
        this.pageMover = pageMove;
        this.touchListener = touchListener;
        this.imageFlag = imageFlag;
        this.optimizationListener = optimizationProcessListener;
        this.sizeInfoManager = sizeInfoManager;
        this.comicId = comicId;
        this.viewerMode = viewerMode;

        cachedBitmaps = new ArrayList<>();

        // A page is useless when its scaled rectangle lies wholly outside scrollY minus
        // scrollMargin to scrollY plus height plus scrollMargin. With height 1000, margin 500 and
        // scrollY 3000 the window is 2500..4500, so a page whose scaled bottom is 2400 is useless.
        // Pages with no rectangle are never useless.
        uselessChecker = new ImageUselessCheckable()
        {
            @Override
            public boolean isUselessImage(int pageNo)
            {
                Rect pageRect = pageRects.get(pageNo);
                if (pageRect != null)
                {
                    float imageTop = pageRect.top * scrollView.getScaleFactor();
                    float imageBottom = pageRect.bottom * scrollView.getScaleFactor();

                    if (imageBottom < getScrollY() - scrollMargin)
                        return true;

                    if (imageTop > getScrollY() + getHeight() + scrollMargin)
                        return true;
                }
                return false;
            }
        };
    }

    /**
     * Each page's position is the running sum of the scaled heights of earlier pages, where scaled
     * height is height * viewWidth / width. With viewWidth 1080 and page 0 at 800x1200, page 0
     * scales to 1620, so page 1 is positioned at 1620. Page 0 keeps the position it already had.
     * The max width and height are never reset, so they only grow across calls.
     */
    private void layoutPages(int viewWidth)
    {
        int position = 0;
        maxScaledHeight = 0;

        for (int i = 0; i < pageInfos.size(); ++i)
        {
            // Indexes at or past totalPages keep their previous position.
            if (i != 0 && i < totalPages)
            {
                position += (pageInfos.get(i - 1).getHeight() * viewWidth) / pageInfos.get(i - 1).getWidth();
                pageInfos.get(i).setPosition(position);
            }

            int scaledHeight = (pageInfos.get(i).getHeight() * viewWidth) / pageInfos.get(i).getWidth();

            if (maxScaledHeight < scaledHeight)
                maxScaledHeight = scaledHeight;

            if (maxPageWidth < pageInfos.get(i).getWidth())
                maxPageWidth = pageInfos.get(i).getWidth();

            if (maxPageHeight < pageInfos.get(i).getHeight())
                maxPageHeight = pageInfos.get(i).getHeight();
        }
    }

    /**
     * Rectangle heights use float scaling, but the int top drops the fraction of each height as it
     * accumulates. Each rectangle spans the view's current width.
     */
    private void buildPageRects(int viewWidth)
    {
        if (pageInfos == null)
            return;

        Iterator<ContentPageInfo> it = pageInfos.iterator();
        pageRects.clear();

        int top = 0;

        while (it.hasNext())
        {
            ContentPageInfo page = it.next();

            float scale = ((float)viewWidth) / page.getWidth();
            float scaledHeight = page.getHeight() * scale;

            pageRects.put(page.getPageNo(), new Rect(0, top, getWidth(), top + (int)scaledHeight));

            top += scaledHeight;
        }
    }

    /**
     * Needs a non-empty pageInfos and a prior layoutPages call, because it reads the last page's
     * stored position.
     */
    private int computeContentHeight(int viewWidth)
    {
        int scaledHeight = (viewWidth * pageInfos.get(pageInfos.size() - 1).getHeight())
                / pageInfos.get(pageInfos.size() - 1).getWidth();

        return pageInfos.get(pageInfos.size() - 1).getPosition() + scaledHeight;
    }

    private boolean isPageCached(int pageNo)
    {
        for (CacheBitmapInfo cacheInfo : cachedBitmaps)
        {
            if (cacheInfo.getContentPageInfo().getPageNo() == pageNo)
                return true;
        }
        return false;
    }

    /**
     * Clamps the page (with 10 pages, 12 becomes 9), tells pageMover at once and performs the
     * actual scroll later through ScrollToRunner. Before page sizes arrive it returns the
     * unclamped number and does nothing.
     */
    private int scrollToPage(int pageNo, int delay)
    {
        if (pageInfos == null)
            return pageNo;

        if (pageNo >= totalPages)
            pageNo = totalPages - 1;

        if (pageNo < 0)
            pageNo = 0;

        int pageMoveResult = pageMover.moveToPage(pageNo);
        postDelayed(new ScrollToRunner(pageNo), delay);
        return pageMoveResult;
    }

    /**
     * Removes through the iterator before releasing. Invalidates only when something was dropped,
     * so the scroll view redraws without it.
     */
    private void releaseUselessImages()
    {
        Iterator<CacheBitmapInfo> it = cachedBitmaps.iterator();
        boolean isReleased = false;

        while (it.hasNext())
        {
            CacheBitmapInfo cacheInfo = it.next();

            if (uselessChecker.isUselessImage(cacheInfo.getContentPageInfo().getPageNo()))
            {
                it.remove();

                imageLoader.releaseImage(cacheInfo.getOriginBitmap(), cacheInfo.getOptimizedBitmap());
                isReleased = true;
            }
        }

        if (isReleased)
            scrollView.invalidate();
    }

    /**
     * Asks with the page's unscaled dimensions; the bitmap comes back asynchronously to
     * onCompletedLoadImage, which discards duplicates that were requested again while still
     * loading.
     */
    private void requestPageImage(int pageNo)
    {
        if (isPageCached(pageNo) == true)
            return;

        Timber.tag("ScrollPageView").d("requestImage : " + pageNo);
        imageLoader.requestImage(pageNo, pageInfos.get(pageNo).getWidth(), pageInfos.get(pageNo).getHeight(), this);
    }

    /**
     * Releases out-of-window bitmaps first, then requests every page whose scaled rectangle
     * overlaps the window of the viewport plus scrollMargin on each side.
     */
    private void requestVisiblePages()
    {
        releaseUselessImages();

        Rect displayRect = new Rect(0, getScrollY() - scrollMargin, getWidth(), getScrollY() + getHeight() + scrollMargin);

        Timber.tag("ScrollPageView").d("requestPages. scrollY : " + getScrollY() + ", viewHeight : " + getHeight());

        visiblePageNos.clear();

        for (int i = 0, size = pageRects.size(); i < size; ++i)
        {
            int pageNo = pageRects.keyAt(i);
            Rect pageRect = pageRects.valueAt(i);

            float imageTop = pageRect.top * scrollView.getScaleFactor();
            float imageBottom = pageRect.bottom * scrollView.getScaleFactor();

            Timber.tag("ScrollPageView").d("pageRect. top : " + pageRect.top + ", bottom : " + pageRect.bottom);

            if (imageTop <= displayRect.bottom && imageBottom >= displayRect.top)
            {
                visiblePageNos.add(pageNo);
                requestPageImage(pageNo);
            }

            // Rectangles are stacked in key order, so once one starts below the window every later
            // one does too.
            if (imageTop > displayRect.bottom)
                return;
        }

        // When nothing overlaps, the page numbered one less than the rectangle count is requested.
        if (visiblePageNos.size() == 0)
        {
            int pageIndex = pageRects.size() - 1;
            if (pageIndex >= 0)
            {
                visiblePageNos.add(pageIndex);
                requestPageImage(pageIndex);
            }
        }
    }

    private void addPageInfos(List<ContentPageInfo> infos, List<ImageInfo> images)
    {
        // Positions start at 0; layoutPages fills them in afterwards.
        for (ImageInfo imageInfo : images)
            infos.add(new ContentPageInfo(imageInfo.width, imageInfo.height, 0, imageInfo.index));
    }

    /**
     * Builds this view, then a vertical wrap-content contentLayout, then the scroll view inside
     * it; an end view is later appended after the scroll view. Layout waits for the size-info
     * callback.
     */
    @Override
    public void addToParent(ViewGroup parent, int totalPageCount)
    {
        totalPages = totalPageCount;

        // A negative count is only logged and still kept.
        if (totalPages < 0)
            Timber.tag("ScrollPageView").w("totalPages is invalid. (totalPages: %d)", totalPages);

        scrollView = new CustomScrollView(getContext(), displaySize, cachedBitmaps, this, touchListener);

        contentLayout = new LinearLayout(getContext());
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        addView(contentLayout);
        contentLayout.addView(scrollView);

        parent.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        optimizationListener.onStartImageOptimization();
        sizeInfoManager.loadComicImageSizeInfo(this);
    }

    @Override
    public int currentPage()
    {
        return pageMover.currentPage();
    }

    public int getTotalPages()
    {
        return totalPages;
    }

    @Override
    public int gotoNextPage()
    {
        return 0;
    }

    @Override
    public int gotoPrevPage()
    {
        return 0;
    }

    @Override
    public boolean isEndView()
    {
        return endViewVisible;
    }

    /**
     * True only when scrolled exactly to the bottom and the end view has been flagged visible.
     */
    @Override
    public boolean isReadCompletely()
    {
        Timber.tag("ScrollPageView").d("isReadCompletely. offset"
            + (computeVerticalScrollOffset() + computeVerticalScrollExtent() == computeVerticalScrollRange())
            + ", isLastPage=" + endViewVisible);

        return (computeVerticalScrollOffset() + computeVerticalScrollExtent() == computeVerticalScrollRange()) && endViewVisible;
    }

    /**
     * Recomputes positions and content height for the new width and drops every cached bitmap. It
     * then tells the loader the new display size and pauses page tracking. The choice between
     * scrolling to the end and scrolling back to the current page is made with the scroll state
     * from before the relayout.
     */
    @Override
    public void layoutChanged(int displayWidth, int displayHeight)
    {
        if (pageInfos == null)
            return;

        Timber.tag("ScrollPageView").d("layoutChanged old=" + getWidth() + ", new=" + displayWidth + ", computeVerticalScrollRange=" + computeVerticalScrollRange());

        layoutPages(displayWidth);

        scrollView.init(computeContentHeight(displayWidth));

        Iterator<CacheBitmapInfo> it = cachedBitmaps.iterator();
        while (it.hasNext())
        {
            CacheBitmapInfo cacheInfo = it.next();
            it.remove();
            imageLoader.releaseImage(cacheInfo.getOriginBitmap(), cacheInfo.getOptimizedBitmap());
        }

        imageLoader.changedOrientation(displaySize.width(), displaySize.height(), maxScaledHeight);

        pageMoveEnabled = false;

        // The scroll to the end is deferred to onSizeChanged; otherwise the current page is
        // restored after 100 ms.
        if (isReadCompletely())
            scrollToEndPending = true;
        else
            scrollToPage(pageMover.currentPage(), 100);

        ((NavigationManager)pageMover).setInitialMove(true);
        super.fling(0);
    }

    @Override
    public int moveToPage(int pageNo)
    {
        return scrollToPage(pageNo, 0);
    }

    /**
     * The callback may arrive off the UI thread, so all view work is posted through the Activity,
     * which the context must be.
     */
    @Override
    public void onCompletedLoadComicImageSizeInfo(final List<ImageInfo> imageInfos)
    {
        ((Activity)getContext()).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                pageInfos = new ArrayList<>();

                addPageInfos(pageInfos, imageInfos);
                // Uses the view's current width; onSizeChanged rebuilds these rectangles whenever
                // the size changes.
                buildPageRects(getWidth());
                layoutPages(displaySize.width());
                scrollView.init(computeContentHeight(displaySize.width()));
                // Created after layoutPages because it needs the max page sizes and
                // maxScaledHeight.
                imageLoader = new OptimizedImageLoader(pageLoader, uselessChecker, displaySize.width(), displaySize.height(), maxPageWidth, maxPageHeight, maxScaledHeight, imageFlag, comicId, viewerMode);
                moveToPage(pageMover.currentPage());

                optimizationListener.onCompletedImageOptimization();
            }
        });
    }

    /**
     * A result for a page already cached, or one scrolled out of the window while it loaded, is
     * released at once instead of being kept.
     */
    @Override
    public void onCompletedLoadImage(int pageNo, LoadImageResult bitmap)
    {
        Timber.tag("ScrollPageView").d("onCompletedLoadImage : " + pageNo);

        if (isPageCached(pageNo) || uselessChecker.isUselessImage(pageNo))
        {
            imageLoader.releaseImage(bitmap.getOriginBitmap(), bitmap.getOptimizedBitmap());
            return;
        }

        // Assumes the page number is also the index into pageInfos.
        CacheBitmapInfo cacheInfo = new CacheBitmapInfo(bitmap.getOriginBitmap(), bitmap.getOptimizedBitmap(), pageInfos.get(pageNo));
        cachedBitmaps.add(cacheInfo);
        scrollView.invalidate();
    }

    @Override
    public void onFailLoadComicImageSizeInfo(Exception ex)
    {
        optimizationListener.onFailImageOptimization(ex);
    }

    /**
     * A vertical clamp with scrollY above 0 means the bottom was hit, so the last page becomes
     * current.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
    {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if (clampedY && scrollY > 0 && pageMoveEnabled)
        {
            EPubLogger.debug("COMIC", "scroll end page");
            scrollEndHandled = true;
            pageMover.moveToPage(totalPages - 1);
        }
        else
        {
            // On the last page, if the viewport bottom is above the scaled content bottom, step
            // back one page. For example, a content height of 20000, a display height of 2000 and
            // scrollY 17000 give 19000 < 20000.
            if (pageMover.currentPage() == totalPages - 1 && pageInfos != null)
                if (scrollY + displaySize.height() < computeContentHeight(displaySize.width()) * scrollView.getScaleFactor())
                {
                    EPubLogger.debug("COMIC", "scroll currentpage totalpage -1");
                    pageMover.moveToPage(pageMover.currentPage() -1);
                }
            scrollEndHandled = false;
        }
    }

    /**
     * The end view counts as visible once the viewport bottom is within a tenth of the extent from
     * the layout bottom. With extent 2000 and a layout height of 30000, that happens when the
     * offset reaches 26200.
     */
    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int l, int t)
    {
        Timber.tag("ScrollPageView").d("onScrollChanged");

        touchListener.onScrolled(scrollX, scrollY);

        if (!scrollEndHandled && pageInfos != null && pageMoveEnabled)
        {
            if (computeVerticalScrollOffset() + computeVerticalScrollExtent() >= contentLayout.getHeight() - computeVerticalScrollExtent() * 0.1 && endView != null)
            {
                Timber.d("isEndView = true");
                endViewVisible = true;
            }
            else
            {
                Timber.d("isEndView = false");
                endViewVisible = false;
            }

            // Past the bottom of the pages strip, the current page is set to totalPages, one past
            // the last page, and the rest is skipped.
            if (displaySize.height() + scrollY > contentLayout.getChildAt(0).getHeight() && pageMover instanceof NavigationManager)
            {
                ((NavigationManager)pageMover).setCurrentPageNo(totalPages);
                return;
            }

            // The current page may be totalPages after reaching the end view, so it is clamped to
            // a real index.
            int pageIndex = pageMover.currentPage() >= totalPages ? totalPages - 1 : pageMover.currentPage();

            ContentPageInfo page = pageInfos.get(pageIndex);
            int scaledHeight = (int)(displaySize.width() * scrollView.getScaleFactor() * page.getHeight() / page.getWidth());

            // Moves at most one page per event. Going back is not done from the last page here,
            // and going forward stops at totalPages-2; both ends are left to onOverScrolled.
            if (scrollY < page.getPosition() * scrollView.getScaleFactor() && pageMover.currentPage() > 0 && pageMover.currentPage() != totalPages - 1)
            {
                Timber.tag("ScrollPageView").d("scroll page : " + (pageMover.currentPage() - 1));
                pageMover.moveToPage(pageMover.currentPage() - 1);
            } else if (scrollY >= page.getPosition() * scrollView.getScaleFactor() + scaledHeight && pageMover.currentPage() < totalPages - 2)
            {
                Timber.tag("ScrollPageView").d("scroll page : " + (pageMover.currentPage() + 1));
                pageMover.moveToPage(pageMover.currentPage() + 1);
            }

            int checkingTop = scrollY - scrollMargin;
            int checkingBottom = scrollY + getHeight() + scrollMargin;

            // Searches again only when the window extends above the first found page's top or
            // below the last found page's bottom.
            if (visiblePageNos.size() > 0)
            {
                Rect firstPageRect = pageRects.get(visiblePageNos.get(0));

                if (firstPageRect.top * scrollView.getScaleFactor() > checkingTop)
                    requestVisiblePages();
                else
                {
                    Rect lastPageRect = pageRects.get(visiblePageNos.get(visiblePageNos.size() - 1));

                    if (lastPageRect.bottom * scrollView.getScaleFactor() < checkingBottom)
                        requestVisiblePages();
                }
            }
        }
    }

    /**
     * Rebuilds rectangles for the new width and sets the margin to half the height (1800 gives
     * 900) before requesting pages.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        buildPageRects(w);

        scrollMargin = h / 2;

        requestVisiblePages();

        // Carries out the scroll to the end that layoutChanged deferred, after 100 ms so the new
        // layout is in place.
        if (scrollToEndPending)
        {
            scrollToEndPending = false;
            pageMoveEnabled = true;
            postDelayed(() -> scrollToEnd(), 100);
        }
    }

    private void scrollToEnd()
    {
        pageMoveEnabled = true;
        // The requested offset is the whole range, and the scroll view clamps it to its largest
        // valid offset.
        scrollTo(0, computeVerticalScrollRange());
        requestVisiblePages();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Any exception from the base handler is logged and the event is reported as consumed.
        try
        {
            return super.onTouchEvent(event);
        }
        catch (Exception ex)
        {
            Timber.tag("ScrollPageView").w(ex);
        }
        return true;
    }

    /**
     * Releases every cached bitmap, closes the loader and stops any pending size loading.
     */
    @Override
    public void release()
    {
        Iterator<CacheBitmapInfo> cachedBmps = cachedBitmaps.iterator();

        while (cachedBmps.hasNext())
        {
            CacheBitmapInfo bitmapInfo = cachedBmps.next();

            imageLoader.releaseImage(bitmapInfo.getOriginBitmap(), bitmapInfo.getOptimizedBitmap());
            cachedBmps.remove();
        }

        if (imageLoader != null)
            imageLoader.close();

        sizeInfoManager.stopLoading();
    }

    /**
     * A null view only removes the current end view. Otherwise the new view is detached from its
     * old parent, because Android lets a view have only one parent, and added after the pages at
     * full size.
     */
    @Override
    public void setEndView(View view)
    {
        if (view == null)
        {
            contentLayout.removeView(endView);
        }
        else
        {
            contentLayout.removeView(endView);

            ViewGroup viewWrapper = (ViewGroup)view.getParent();
            if (viewWrapper != null)
                viewWrapper.removeView(view);

            contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        endView = view;

        // Keeps the navigation manager informed of whether an end view exists.
        if (pageMover instanceof NavigationManager)
            ((NavigationManager)pageMover).setHasEndView(view != null);
    }

    /**
     * Runs the delayed scroll for scrollToPage; a negative page number is logged and replaced by
     * 0.
     */
    private class ScrollToRunner implements Runnable
    {
        private int pageNo;

        public ScrollToRunner(int pageNo)
        {
            if (pageNo >= 0)
                this.pageNo = pageNo;
            else
            {
                Timber.tag("ScrollToRunner").e("PageNo is invalid. (pageNo: %d)", pageNo);
                this.pageNo = 0;
            }
        }

        @Override
        public void run()
        {
            // Re-enables page tracking, scrolls to the page's scaled position and brings pageMover
            // into line. It then requests images for the new viewport. pageInfos must be loaded by
            // the time this runs.
            pageMoveEnabled = true;

            EPubLogger.debug("ScrollPageView", "scroll to : " + pageNo + " position : " + pageInfos.get(pageNo).getPosition());

            scrollTo(0, (int)(pageInfos.get(pageNo).getPosition() * scrollView.getScaleFactor()));

            if (pageMover.currentPage() != pageNo)
                pageMover.moveToPage(pageNo);

            requestVisiblePages();
        }
    }
}
