package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.transition.TransitionConstant.TransitionDirection;
import com.naver.epub.transition.TransitionConstant.TransitionMode;
import com.naver.epub.transition.TransitionConstant.TransitionVerticality;
import com.naver.epub.transition.TransitionHandler;

/**
 * Base for the Canvas transitions. setCallbacks starts a drawing thread: it runs the start
 * callback, then draws frames through drawContent until a frame reports the end, then tells the
 * handler and runs the end callback. Frames move by the time elapsed since the previous one, a
 * whole view width taking getTransitionBase() milliseconds.
 */
public abstract class TransitionSurfaceView extends SurfaceView implements Transition, SurfaceHolder.Callback {

    private static final long FRAME_DELAY_MS = 16;

    /**
     * Set once the finger is released or an automatic turn starts: frames then move on their own.
     */
    protected boolean needsRedraw;

    private TransitionHandler transitionHandler;
    private PageBitmapProvider bitmapProvider;
    private Runnable startCallback;
    private Runnable endCallback;
    private TransitionDirection direction;
    /**
     * True when the release turned the motion back, so the turn ends on the page it started from.
     */
    private boolean reversed;
    private volatile boolean running;
    private volatile Thread drawThread;
    private long lastFrameTime;

    protected TransitionSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
        this.running = true;
    }

    /**
     * Milliseconds one view width takes.
     */
    protected int getTransitionBase() {
        return 270;
    }

    protected int getViewWidth() {
        return getWidth();
    }

    protected int getViewHeight() {
        return getHeight();
    }

    protected boolean isRightToLeft() {
        return direction == TransitionDirection.FROMRIGHT_TOLEFT;
    }

    protected boolean isLeftToRight() {
        return !isRightToLeft();
    }

    protected boolean isForwardMotion() {
        return !reversed;
    }

    /**
     * Length to move in this frame: the time since the previous frame times the speed.
     */
    protected int currentLength() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastFrameTime;
        lastFrameTime = now;
        return (int) (elapsed * getViewWidth() / (float) getTransitionBase());
    }

    protected Bitmap getForegroundBitmap() {
        return bitmapProvider.getForegroundBitmap();
    }

    protected Bitmap getBackgroundBitmap() {
        return bitmapProvider.getBackgroundBitmap();
    }

    /**
     * Draws the page the turn settles on: the revealed page, or the first one when reversed.
     */
    protected void drawCurrentBitmap(Canvas canvas) {
        Bitmap settled = (isRightToLeft() == isForwardMotion()) ? getBackgroundBitmap() : getForegroundBitmap();
        if (settled != null) {
            canvas.drawBitmap(settled, 0, 0, new Paint());
        }
    }

    /**
     * Draws one frame and returns true on the frame that ends the transition.
     */
    public abstract boolean drawContent(Canvas canvas);

    @Override
    public void setBitmap(PageBitmapProvider bitmapProvider) {
        this.bitmapProvider = bitmapProvider;
    }

    @Override
    public void reset() {
        needsRedraw = false;
        drawThread = null;
    }

    @Override
    public void setTransitionHandler(TransitionHandler transitionHandler) {
        this.transitionHandler = transitionHandler;
    }

    @Override
    public void setCallbacks(Runnable start, Runnable end) {
        this.startCallback = start;
        this.endCallback = end;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                drawFrames(Thread.currentThread());
            }
        }, "TransitionSurfaceView");
        drawThread = thread;
        thread.start();
    }

    private void drawFrames(Thread self) {
        startCallback.run();
        lastFrameTime = SystemClock.uptimeMillis();
        while (drawThread == self && running) {
            SurfaceHolder holder = getHolder();
            Canvas canvas = holder.lockCanvas();
            boolean finished = false;
            if (canvas != null) {
                try {
                    finished = drawContent(canvas);
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (finished) {
                drawThread = null;
                transitionHandler.finish(reversed);
                endCallback.run();
                return;
            }
            SystemClock.sleep(FRAME_DELAY_MS);
        }
    }

    @Override
    public boolean isReady() {
        return running;
    }

    @Override
    public void startAuto() {
        needsRedraw = true;
        lastFrameTime = SystemClock.uptimeMillis();
    }

    @Override
    public void continueTransition(boolean isMoving) {
        reversed = isMoving;
        needsRedraw = true;
        lastFrameTime = SystemClock.uptimeMillis();
    }

    @Override
    public void start4(CustomPoint start, TransitionDirection direction, TransitionVerticality verticality,
                       TransitionMode mode) {
        this.direction = direction;
        this.reversed = false;
        this.needsRedraw = false;
        lastFrameTime = SystemClock.uptimeMillis();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        running = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }
}
