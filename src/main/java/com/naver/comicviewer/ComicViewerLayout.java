/*
 * Hosts a comic viewer inside a FrameLayout: openFile opens the file through ComicIOImpl, then
 * initComicViewer measures the display, builds a NavigationManager and a renderer chosen by the
 * current ViewMode, and attaches that renderer as a child view. Until that happens, pageMover is a
 * BeforePageLoadNavigator at page 0, so navigation calls return 0; afterwards every navigation
 * call is forwarded to the renderer. changeView swaps in a renderer for another mode at the same
 * page, and changeOrientation re-measures the display and relays the renderer out. The Context
 * passed in must implement ComicViewerListener, which receives open, zoom, thumbnail and view-mode
 * callbacks.
 */
package com.naver.comicviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.naver.comicviewer.api.ComicPageMove;
import com.naver.comicviewer.api.ComicViewer;
import com.naver.comicviewer.api.ComicViewerError;
import com.naver.comicviewer.api.ReadingDirection;
import com.naver.comicviewer.api.ViewMode;
import com.naver.comicviewer.api.callback.ComicViewerListener;
import com.naver.comicviewer.imageloader.BitmapDimensionLoader;
import com.naver.comicviewer.imageloader.OriginBitmapLoader;
import com.naver.comicviewer.imageloader.imagesizeloader.ComicImageSizeInfoManager;
import com.naver.comicviewer.io.ComicIOImpl;
import com.naver.comicviewer.navigation.NavigationManager;
import com.naver.comicviewer.view.ComicRenderView;
import com.naver.comicviewer.view.DisplaySize;
import com.naver.comicviewer.zoom.ZoomHandler;
import com.naver.epub.api.util.EPubLogger;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ComicViewerLayout extends FrameLayout implements ComicViewer, DisplaySize {
    /**
     * Passed to every buildRenderer call, but only the SCROLL renderer receives it.
     */
    private final int preloadCount = 5;
    private Context context;
    private ComicViewerListener listener;
    private NavigationManager navigationManager;
    private ComicIOImpl comicIO;
    /**
     * Filled from the default display in initComicViewer and changeOrientation; until the first
     * fill, width() and height() return 0.
     */
    private Point displaySize = new Point();
    private ViewMode viewMode;
    private ReadingDirection readingDirection;
    private ComicRenderView renderView;
    private ZoomHandler.OnZoomListener zoomListener;
    /**
     * Target of all navigation delegation; replaced by the renderer itself each time one is built.
     */
    private ComicPageMove pageMover;
    private Handler handler;
    private ComicImageSizeInfoManager imageSizeInfoManager;
    private BitmapDimensionLoader bitmapDimensionLoader;
    private String path;
    private int option;

    public ComicViewerLayout(Context context){
        super(context);

        this.context = context;
        // Throws ClassCastException if the Context does not implement ComicViewerListener; the
        // same object also serves as touch and optimization listener for the renderers.
        this.listener = (ComicViewerListener) context;
        comicIO = new ComicIOImpl(listener);
        viewMode = ViewMode.PAGE;
        pageMover  = new BeforePageLoadNavigator(0);
        handler = new Handler();
    }

    /**
     * Needs comicIO already opened, because both the NavigationManager and addToParent take
     * totalPages() from it.
     */
    private void initComicViewer(final int pageNum, final String path, final int option){
        this.path = path;
        this.option = option;
        EPubLogger.debug("COMIC", "initComicViewer start!");
        navigationManager = new NavigationManager(pageNum, totalPages(), listener);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Must run before layoutChanged below, which reads width() and height() from this point.
        wm.getDefaultDisplay().getSize(displaySize);

        //뷰 생성
        renderView = viewMode.buildRenderer(context, comicIO, this, navigationManager, readingDirection,
                listener, zoomListener,imageSizeInfoManager,preloadCount,listener, bitmapDimensionLoader, path, option );

        // The renderer must also implement ComicPageMove or this cast throws; from here on
        // moveToPage and the other navigation calls reach the renderer.
        pageMover = (ComicPageMove) renderView;
        renderView.addToParent(this,totalPages());
        renderView.layoutChanged(width(), height());
        moveToPage(pageNum);
        EPubLogger.debug("COMIC", "initComicViewer end!");
    }//initComicViewer


    @Override
    public void changeOrientation() {
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getSize(displaySize);
        int currentWidth = width();
        int currentHeight = height();

        EPubLogger.debug("COMIC", "orientation width: "+ currentWidth + " height: " + currentHeight);
        // Sets the navigation manager's initial-move flag before relayout, as changeView also does
        // before rebuilding.
        navigationManager.setInitialMove(true);
        renderView.layoutChanged(currentWidth , currentHeight);
    }


    /**
     * render 변경시..(page, slide, scroll)
     * @param viewMode - 변경 하고려 하는 view mode
     */
    @Override
    public void changeView(ViewMode viewMode) {
        // Read before release so the old renderer still reports where the reader was.
        int position = currentPage();

        renderView.release();

        this.viewMode = viewMode;
        navigationManager.setInitialMove(true);

        renderView = this.viewMode.buildRenderer(context, comicIO, this, navigationManager, readingDirection,
                listener, zoomListener,imageSizeInfoManager, preloadCount, listener, bitmapDimensionLoader, path, option );

        pageMover = (ComicPageMove) renderView;
        // Drops the old renderer's views so that only the new renderer's views stay attached.
        this.removeAllViews();
        renderView.addToParent(this, totalPages());

        EPubLogger.debug("COMIC", "moveTo at layout: "+ position);
        moveToPage(position);
        // Only a hint to the VM; collection may or may not happen.
        System.gc();

        // Here the move happens before layoutChanged, the reverse of initComicViewer's order.
        renderView.layoutChanged(width(), height());
        this.listener.onViewModeChanged();
    }

    /**
     * 화면 가로 폭 추출
     */
    @Override
    public int width() {
        // This is the full display width from Display.getSize, not this view's measured width;
        // height() works the same way.
        return displaySize.x;
    }

    /**
     * 화면 세로 폭 추출
     */

    @Override
    public int height() {
        return displaySize.y;
    }


    @Override
    public int totalPages() {
        return comicIO.totalPages();
    }

    @Override
    public int currentPage(){
        // Returns 0 before a file has been opened, from the initial BeforePageLoadNavigator.
        return pageMover.currentPage();
    }

    @Override
    public int gotoNextPage() {
        return pageMover.gotoNextPage();
    }

    @Override
    public int gotoPrevPage() {
        return pageMover.gotoPrevPage();

    }


    @Override
    public int moveToPage(final int pageNum) {
        return pageMover.moveToPage(pageNum);
    }


    @Override
    public ComicViewerError openFile(RandomAccessFile raf, int pageNum, ViewMode viewMode, ReadingDirection readingDirection,
                                     final String encrypt, final String path, final int option) {
        // On any result other than OK, returns at once: no renderer is built and onOpenResult is
        // not called.
        ComicViewerError error = comicIO.openFile(raf, pageNum,viewMode,readingDirection, encrypt, path, option);

        if(error != ComicViewerError.OK) return error;

        // Only the upper bound is clamped: with 10 pages, a request for page 12 becomes 9, while a
        // negative page passes through unchanged.
        pageNum = (pageNum >= comicIO.totalPages()) ? comicIO.totalPages() -1 : pageNum;

        // onZoomStarted always returns false and onZoomScaled does nothing; only the start and
        // finish events reach the listener.
        zoomListener = new ZoomHandler.OnZoomListener() {
            @Override
            public boolean onZoomStarted(int x, int y) {
                listener.onZoomStarted();
                return false;
            }

            @Override
            public void onZoomScaled() {
            }

            @Override
            public void onZoomFinished() {
                listener.onZoomFinished();
            }
        };

        this.viewMode = viewMode;
        this.readingDirection = readingDirection;
        // Created before initComicViewer because buildRenderer takes it and the SCROLL renderer
        // uses it.
        imageSizeInfoManager = new ComicImageSizeInfoManager(context, comicIO, totalPages(), encrypt);
        // OK is reported before the renderer is built and the start page is shown.
        listener.onOpenResult(ComicViewerError.OK);
        bitmapDimensionLoader = new BitmapDimensionLoader(comicIO, this);
        initComicViewer(pageNum, path, option);

        return error;
    }

    @Override
    public ComicViewerError closeFile() {
        if(renderView != null){
            renderView.release();
        }
        removeAllViews();
        return comicIO.closeFile();
    }

    /**
     * thumbnail 생성
     *
     * @param pages       : thumbnail으로 생성될 page
     * @param thumbWidth  : thumbnail 가로 폭
     * @param thumbHeight : thumbnail 세로 폭
     */
    @Override
    public void generateThumbnail(final int[] pages, final int thumbWidth, final int thumbHeight) {
        // Loading runs on a new background thread per call, and every result is posted through
        // handler, so listener callbacks run on the Looper of the thread that constructed this
        // layout.
        final OriginBitmapLoader originLoader = new OriginBitmapLoader(comicIO);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Pages are handled in array order, one at a time; an empty array produces no
                // callbacks.
                for (int i = 0; i < pages.length; i++) {
                    final int page = pages[i];
                    try {
                        // Each page gets one callback: OK with a bitmap, or THUMBNAIL_ERROR with
                        // null on IOException or IllegalArgumentException.
                        Bitmap bitmap = originLoader.loadBitmap(page, null, originLoader.getSampleSize(page, thumbWidth, thumbHeight));
                        final Bitmap post = bitmap;
                        // page and post are final locals, so each posted callback keeps its own
                        // page number and bitmap.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onThumbnailGenerated(ComicViewerError.OK, page, post);
                            }
                        });
                    } catch (IOException e) {
                    	e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onThumbnailGenerated(ComicViewerError.THUMBNAIL_ERROR, page, null);
                            }
                        });
                    } catch (IllegalArgumentException e){
                    	e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onThumbnailGenerated(ComicViewerError.THUMBNAIL_ERROR, page, null);
                            }
                        });
                    }
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * True once openFile has reached initComicViewer and built a renderer.
     */
    public boolean isRendererInitialized() {
        if(renderView == null) return false;
        return true;
    }

    public void setEndView(View view){
        // Requires a renderer, so it can only be called after a successful openFile; without one
        // it throws NullPointerException.
        renderView.setEndView(view);
    }

    public boolean isEndView(){
        // Returns false before any renderer exists; isReadCompletely does the same.
        if (renderView == null) return false;

        return renderView.isEndView();
    }

    public boolean isReadCompletely(){
        if (renderView == null) return false;

        return renderView.isReadCompletely();
    }
}
