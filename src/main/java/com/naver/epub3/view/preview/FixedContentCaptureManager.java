/*
 * Renders each fixed-layout item in a hidden EPub3WebView, captures it as a quarter-size JPEG
 * thumbnail, and reports the paths to the viewer listener. startCapture runs a background thread
 * that waits three seconds and then walks the items. For each item it either reuses an existing
 * image file, or it queues a load on the execution controller and blocks on captureLock. The
 * chrome client, 300 ms after progress reaches 100, queues the capture and releases that lock.
 * Paths build up in item order in capturedPaths. requestCapture answers at once or queues the page
 * index until its image exists. The full list is reported once every item has a path.
 */
package com.naver.epub3.view.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub3.EPub3ViewerLayout;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.opf.Item;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.EPub3WebView;
import com.naver.epub3.view.FixedContentWebViewLayoutSizeManager;
import com.naver.epub3.view.FixedLayoutView;
import com.naver.epub3.view.FixedWebViewConfigurator;
import com.naver.epub3.view.touch.TapUpEventManager;
import com.naver.epub3.webview.WebViewExecutionController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 고정 레이아웃에서 이미지 대체를 위한 클래스
 */
public class FixedContentCaptureManager {
    /**
     * Spine items read in setupCaptureLayout; their count is the target for reporting the full
     * list.
     */
    private List items;
    private int pageWidth;
    private int pageHeight;
    /**
     * Thumbnail size is a quarter of the page size, set in setupCaptureLayout.
     */
    private int thumbWidth;
    private int thumbHeight;

    private EPub3WebView webView;
    private boolean isReady;
    private boolean stopped;
    /**
     * Synchronized list in which position i holds item i's path, because the loop waits for each
     * capture before moving to the next item.
     */
    private List capturedPaths;
    /**
     * Page indexes requested before their image existed, kept in request order.
     */
    private Queue pendingIndexes;

    private CaptureImageWriter imageWriter;
    private WebViewExecutionController executionController;
    /**
     * Created on the thread that constructs the manager; it is used later to destroy the capture
     * view on that thread.
     */
    private Handler handler;
    /**
     * Replaced with a fresh lock for each item that needs loading; stopCapture signals whichever
     * lock is current.
     */
    private PrePostJobFinishLock captureLock;

    private EPub3Navigator navigator;
    private EPubEntryFileReader fileReader;
    private EPub3ViewerListener viewerListener;
    private EPub3ViewerLayout layout;

    private String contentRootDir;
    private Context context;
    private ViewPort viewPort;
    private PathGenerator pathGenerator;
    private EPub3ViewerConfiguration configuration;

    /**
     * The capture view is created and added to the layout right away. setContentRootDir should be
     * called before startCapture, because startCapture hands the stored root to the view.
     */
    public FixedContentCaptureManager(FixedLayoutView fixedLayoutView,
                                      Context context, EPub3Navigator navigator,
                                      WebViewExecutionController executionController,
                                      ViewPort viewPort, EPub3ViewerListener viewerListener,
                                      EPubEntryFileReader fileReader, PathGenerator pathGenerator,
                                      EPub3ViewerConfiguration configuration, EPub3ViewerLayout layout) {
        this.context = context;
        this.navigator = navigator;
        this.viewPort = viewPort;
        this.viewerListener = viewerListener;
        this.fileReader = fileReader;
        this.pathGenerator = pathGenerator;
        this.configuration = configuration;
        this.layout = layout;

        this.stopped = false;
        this.isReady = true;
        this.capturedPaths = Collections.synchronizedList(new ArrayList());
        this.pendingIndexes = new LinkedList();
        this.imageWriter = new CaptureImageWriterInApp(context, navigator);
        this.executionController = executionController;
        this.handler = new Handler();
        this.captureLock = new PrePostJobFinishLock();
        setupCaptureLayout(executionController, fixedLayoutView);
    }

    /**
     * Runs after every item, whether it was reused or newly captured. With 10 items, the full list
     * is reported when the tenth path is added. The first item's spread being 0 is passed as the
     * flag.
     */
    private void notifyCaptureComplete() {
        flushPendingCaptures();

        EPubLogger.info("CAPTURE", "capture size compare: " + capturedPaths.size() + " total: " + items.size());

        if (capturedPaths.size() == items.size()) {
            viewerListener.onFileListLoaded(((Item) items.get(0)).getSpread() == 0, capturedPaths, thumbWidth, thumbHeight);
        }
    }

    /**
     * Delivers queued requests first-in first-out while the head index is already captured, and
     * stops at the first one that is not. With pending [2, 7] and 5 paths, 2 is delivered and 7
     * keeps waiting.
     */
    private synchronized void flushPendingCaptures() {
        Integer pendingIndex = (Integer) pendingIndexes.peek();
        while (pendingIndex != null) {
            if (pendingIndex < capturedPaths.size()) {
                viewerListener.onPageTitleChanged(pendingIndex, (String) capturedPaths.get(pendingIndex));
                pendingIndexes.poll();
                pendingIndex = (Integer) pendingIndexes.peek();
            } else {
                break;
            }
        }
    }

    private EPub3WebView createCaptureWebView(final WebViewExecutionController executionController, LinearLayout.LayoutParams lp, FixedLayoutView fixedLayoutView) {
        FixedPageCaptureWebViewBridgeFactoryImpl factory = new FixedPageCaptureWebViewBridgeFactoryImpl(context, navigator, viewerListener, new TapUpEventManager(viewerListener, null), viewPort);
        EPub3WebView epub3webView = new EPub3WebView(context, navigator, fileReader, executionController, factory, pathGenerator, configuration);
        // The view is laid out but not shown.
        epub3webView.setVisibility(View.INVISIBLE);

        new FixedWebViewConfigurator(epub3webView, null, context, navigator).configure(epub3webView);

        epub3webView.getSettings().setLoadWithOverviewMode(true);
        epub3webView.getSettings().setUseWideViewPort(true);

        epub3webView.setDrawingCacheEnabled(true);


        epub3webView.setWebChromeClient(new WebChromeClient() {
            // Progress can reach 100 more than once for the same page; each item loads under its
            // own id, so each item is captured only once.
            private int lastCapturedViewId = -1;

            private boolean captureViewToImage(WebView webView) {
                // The recorded picture is scaled down into a thumbnail-sized bitmap; an 800x1200
                // page becomes 200x300.
                Picture picture = webView.capturePicture();
                Bitmap b = toBitmap(isReady, picture);

                return imageWriter.saveCapturedImage(webView, b);
            }

            // pageDrawn is not used; the picture is always drawn at thumbnail size.
            private Bitmap toBitmap(boolean pageDrawn, Picture previewPicture) {
                PictureDrawable pd = new PictureDrawable(previewPicture);

                return drawPictureToBitmap(pd);
            }

            private Bitmap drawPictureToBitmap(PictureDrawable pd) {
                Bitmap resultImage = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);

                Canvas canvasImage = new Canvas(resultImage);
                // The destination rectangle is what scales the whole picture to thumbnail size.
                canvasImage.drawPicture(pd.getPicture(), new Rect(0, 0, thumbWidth, thumbHeight));

                return resultImage;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true consumes every console message from the capture view.
                return true;
            }

            @Override
            public synchronized void onProgressChanged(final WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);

                if ((newProgress == 100) && (lastCapturedViewId != view.getId())) {
                    lastCapturedViewId = view.getId();
                    // A one-shot timer waits 300 ms and then hands the capture to the BATCH queue;
                    // timer.cancel ends the timer's thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            executionController.enqueue(WebViewExecutionController.WorkType.BATCH, new Runnable() {
                                @Override
                                public void run() {
                                    // When stopped, no image is written or added, but the lock is
                                    // still signalled so the loop thread is not left waiting.
                                    if (!stopped) {
                                        captureViewToImage(view);
                                        capturedPaths.add(imageWriter.getViewImagePath(view));
                                    }
                                    captureLock.signalDone();
                                    notifyCaptureComplete();
                                }
                            });
                        }
                    }, 300);
                }
            }
        });


        epub3webView.setLayoutParams(lp);

        return epub3webView;
    }

    /**
     * Stores the root for startCapture and forwards it to the writer; the in-app writer ignores
     * it.
     */
    public void setContentRootDir(String contentRootDir) {
        this.contentRootDir = contentRootDir;
        imageWriter.setDirectory(contentRootDir);
    }

    private void setupCaptureLayout(WebViewExecutionController executionController, FixedLayoutView fixedLayoutView) {
        pageWidth = FixedContentWebViewLayoutSizeManager.widthForPort(viewPort);
        // The page size comes from the view port; the thumbnail is its integer quarter, so a width
        // of 1024 gives 256.
        pageHeight = FixedContentWebViewLayoutSizeManager.heightForWidth(viewPort);

        thumbWidth = pageWidth / 4; // Preview에 사용될 이미지의 크기
        thumbHeight = pageHeight / 4;

        LinearLayout.LayoutParams lp = FixedContentWebViewLayoutSizeManager.createLayoutParams(pageWidth, pageHeight);
        webView = createCaptureWebView(executionController, lp, fixedLayoutView);
        webView.setInitialScale(webView.getPageIndex(viewPort, lp.width, lp.height));

        items = navigator.getItems();
        layout.addView(webView);
    }

    public void startCapture() {
        webView.setContentRootDir(contentRootDir);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread waits up to three seconds on the runnable's own monitor before the
                // first item is handled.
                synchronized (this) {
                    try {
                        wait(3000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                EPubLogger.info("CAPTURE", "capture start!");
                // Checking stopped here lets stopCapture end the loop before the next item.
                for (int i = 0; (!stopped) && (i < navigator.getItemCount()); ++i) {
                    // The id is the item index + 100, matching CaptureImageWriter.getPageIndex, so
                    // each file is named after its item index.
                    final int viewId = i + 100;
                    final String path = FixedContentCaptureManager.this.imageWriter.getImagePath(i);

                    // An existing image is reused without loading the page, and completion is
                    // checked right away.
                    if (FixedContentCaptureManager.this.imageWriter.hasCapturedImage(i)) {
                        EPubLogger.info("CAPTURE", path + " is exist!");
                        capturedPaths.add(path);
                        notifyCaptureComplete();
                    } else {
                        final int itemIndex = i;
                        // A fresh lock per loaded item, so a signal left over from an earlier item
                        // cannot release this wait.
                        captureLock = new PrePostJobFinishLock();
                        FixedContentCaptureManager.this.executionController.enqueue(WebViewExecutionController.WorkType.BATCH, new Runnable() {
                            @Override
                            public void run() {
                                EPubLogger.info("CAPTURE", path + " loading start!");
                                // The id is set before loading so that the chrome client and the
                                // writer both see this item's id.
                                webView.setId(viewId);
                                webView.loadHtml(pathGenerator.getUrlForPath(((Item) items.get(itemIndex)).getHref()), true);
                                EPubLogger.info("CAPTURE", path + " loading finished!");
                            }
                        });

                        // Blocks this thread until the capture runnable or stopCapture signals the
                        // lock.
                        captureLock.awaitDone();
                    }
                }
                EPubLogger.info("CAPTURE", "capture end: " + capturedPaths.size() + " isStopCapture: " + stopped);

                // Destroying the view is posted to the handler's thread rather than done on this
                // background thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        clearWebViewResource();
                    }
                });
            }

            private void clearWebViewResource() {
                EPubLogger.info("CAPTURE", "clearWebViewResource start!");
                webView.destroy();
                // Once this runs, the view is gone, and this manager cannot start another capture.
                webView = null;
                EPubLogger.info("CAPTURE", "clearWebViewResource end!.. ePub3WebView is null!");
            }
        }).start();
    }

    /**
     * Releases a loop that is waiting; a capture already queued then skips writing because stopped
     * is set.
     */
    public void stopCapture() {
        stopped = true;
        captureLock.signalDone();
    }

    /**
     * Shares the manager's monitor with flushPendingCaptures, so a request cannot be queued while
     * pending requests are being flushed.
     */
    public synchronized void requestCapture(int page) {
        if (page < capturedPaths.size()) {
            viewerListener.onPageTitleChanged(page, (String) capturedPaths.get(page));
        } else {
            pendingIndexes.offer(page);
        }
    }
}
