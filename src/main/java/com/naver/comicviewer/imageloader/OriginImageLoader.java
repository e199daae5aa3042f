package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;

import com.naver.comicviewer.imageloader.markingdots.ImageTypeMarking;
import com.naver.comicviewer.imageloader.markingdots.TraceMarkingPainter;
import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.epub.api.util.EPubLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Serves page bitmaps from one background thread, started in the constructor. Queued requests are
 * handled one at a time, in the order they arrive.
 */
public class OriginImageLoader implements ImageLoadable, Runnable {
    private BlockingQueue<ImageLoadTask> taskQueue;
    private BitmapLoadable bitmapLoader;
    private Handler handler;
    private String comicId;
    private BlockingQueue<Bitmap> bitmapPool;
    private ImageUselessCheckable uselessChecker;
    /**
     * This fallback treats no page as useless, so enqueueTask drops nothing. It is used when the
     * caller passes null, and again after resetLoading.
     */
    private ImageUselessCheckable defaultUselessChecker = new ImageUselessCheckable() {
        @Override
        public boolean isUselessImage(int pageNo) {
            return false;
        }
    };
    private int volumeNo;
    private int currentPageNo = -1;    // 현재 로딩 중인 페이지 번호
    private boolean stopped = false;

    // 풀에 보관할 수 있는 최대 bitmap 수
    protected final int cacheLimit = 8;

    protected int bitmapCount;

    private int trackingMode;

    /**
     * OriginImageLoader 생성자
     * @param pageLoader 이미지 로딩에 사용할 페이지 로더
     * @param uselessChecker 이미지 자동 캐시 메모리 삭제를 위한 이미지 인스턴스
     * @param trackingMode Tracking Mode
     * @param comicId 콘텐츠 식별 아이디
     * @param volumeNo 권(Volume) 번호
     * */
    public OriginImageLoader(ComicIOPageLoader pageLoader, ImageUselessCheckable uselessChecker, int trackingMode, String comicId, int volumeNo) {
        // Zero width, height and count skip preallocation, so the pool starts empty.
        this(pageLoader, uselessChecker, 0, 0, 0, trackingMode, comicId, volumeNo);
    }

    /**
     * OriginImageLoader 생성자
     * 메모리 상의 bitmap 을 미리 할당하는 모드를 지원하기 위한 생성자
     * @param pageLoader 이미지 로딩에 사용할 페이지 로더
     * @param uselessChecker 이미지 자동 캐시 메모리 삭제를 위한 이미지 인스턴스
     * @param width width for original image bit map
     * @param height height for original image bit map
     * @param bitmapCount The number of bitmaps to load initially in memory, default is zero.
     * @param trackingMode Tracking Mode
     * @param comicId 콘텐츠 식별 아이디
     * @param volumeNo 권(Volume) 번호
     * */
    public OriginImageLoader(ComicIOPageLoader pageLoader, ImageUselessCheckable uselessChecker, int width, int height, int bitmapCount, int trackingMode, String comicId, int volumeNo){
        this.bitmapCount = bitmapCount;
        this.comicId = comicId;
        this.volumeNo = volumeNo;
        this.handler = new Handler();
        this.bitmapLoader = new OriginBitmapLoader(pageLoader);
        taskQueue = new LinkedBlockingQueue<>();

        if (uselessChecker == null) {
            this.uselessChecker = this.defaultUselessChecker;
        } else {
            this.uselessChecker = uselessChecker;
        }

        this.trackingMode = trackingMode;

        // Creates the pool that createLoadTask hands to every task, so it must run before any
        // request is made.
        allocateBitmaps(width, height);

        // Started last, after every field is set. The thread keeps polling until close sets
        // stopped.
        new Thread(this).start();
    }

    private void allocateBitmaps(int width, int height) {
        if (bitmapPool == null) {
            bitmapPool = new LinkedBlockingQueue<Bitmap>();
        }

        recycleBitmaps();

        if (width > 0 && height > 0) {
            try {
                for (int i = 0; i < this.bitmapCount; i++) {
                    EPubLogger.debug("alloc", "new alloc memory cache origin image");
                    bitmapPool.add(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
                }
            } catch (OutOfMemoryError e) {
                recycleBitmaps();
                System.gc();
            }
        }
    }

    private void resetLoading() {
        // Restoring the no-op checker means later enqueues no longer drop tasks by the old
        // checker's rules.
        uselessChecker = defaultUselessChecker;

        currentPageNo = -1;
        taskQueue.clear();
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        while (bitmapPool != null && bitmapPool.size() > 0) {
            EPubLogger.debug("alloc", "release memory origin image");
            Bitmap bitmap = bitmapPool.poll();
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    protected void enqueueTask(int pageNo, ImageLoadTask task) {

        boolean existTask = false;
        List<ImageLoadTask> removeTasks = new ArrayList<>();

        // Skip the request if the same page is already queued,
        // and drop queued tasks whose pages are no longer needed.
        Iterator<ImageLoadTask> it = taskQueue.iterator();
        while (it.hasNext()) {
            ImageLoadTask t = it.next();
            if (t.pageNo() == pageNo) {
                existTask = true;
            }
            if (uselessChecker.isUselessImage(t.pageNo())) {
                removeTasks.add(t);
            }

        }

        // Removal runs as a second pass, so every queued task is checked before any is dropped.
        for (int i = 0; i < removeTasks.size(); i++) {
            taskQueue.remove(removeTasks.get(i));
        }

        // 이전에 요청된 페이지 번호가 아니여야 하며
        // 현재 로딩 중인 페이지가 아니여야 한다.
        if (currentPageNo != pageNo && !existTask) {
            this.taskQueue.add(task);
        }
    }

    protected ImageLoadTask createLoadTask(int pageNo, ImageLoaderListener listener) {
        // Each task gets its own marking painter for this volume and comic. All tasks share one
        // pool and handler.
        return new OriginImageLoadTaskWithUserTrackingDots(pageNo, bitmapLoader, bitmapPool, listener, handler, trackingMode, new TraceMarkingPainter(volumeNo, comicId, ImageTypeMarking.BOOKS_COMIC));
    }

    @Override
    public void close() {
        // Setting stopped ends the run loop within about one 100 ms poll. It also stops a result
        // that finishes afterwards from being delivered.
        this.stopped = true;
        resetLoading();
    }

    protected void handleOutOfMemory() {
        this.recycleBitmaps();
    }

    @Override
    public void releaseImage(Bitmap b) {
        if (b != null) {
            // A returned bitmap goes back into the pool for reuse. Once the pool holds more than
            // cacheLimit (8), the oldest one is recycled, so a release never leaves more than 8.
            bitmapPool.add(b);

            if (bitmapPool.size() > cacheLimit) {
                EPubLogger.debug("alloc", "release memory origin image by full");
                Bitmap deleteBitmap = bitmapPool.poll();
                deleteBitmap.recycle();
            }
        }
    }

    @Override
    public void requestImage(int pageNo, ImageLoaderListener listener) {
        ImageLoadTask task = createLoadTask(pageNo, listener);
        enqueueTask(pageNo, task);
    }

    @Override
    public void run() {
        while (stopped == false) {
            try {
                // The timed poll rechecks stopped at least every 100 ms instead of blocking
                // forever on an empty queue.
                final ImageLoadTask task = taskQueue.poll(100, TimeUnit.MILLISECONDS);
                if ( task != null) {
                    // Recorded so that enqueueTask ignores a request for the page being loaded
                    // right now.
                    currentPageNo = task.pageNo();

                    LoadImageResult r = task.loadImage();
                    // A null result is never delivered, and nothing is delivered after close.
                    if (r != null && !stopped) {
                        task.sendImage(r);
                    }
                }
                // Cleared after every pass, including passes where the poll found nothing.
                currentPageNo = -1;
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                handleOutOfMemory();
            }
        }
    }

}
