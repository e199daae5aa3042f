/*
 * Runs the page curl through an OpenGL renderer, with progress from 0 to 1 as the state shared
 * between the input methods and frame drawing. start4, dragTo, continueTransition and startAuto
 * set progress, dragProgress, flipDirection and animationSpeed. Each onDrawFrame first uploads
 * textures or clears the placeholder background, then advances, clamps and draws progress, then
 * fires the start callback once and ends the flip when progress reaches its bound. setCallbacks
 * switches to continuous rendering and finishFlip switches back. Blocks synchronized on this guard
 * the callback handoff and the progress updates in dragTo and drawFrame.
 */
package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.transition.TransitionConstant.TransitionDirection;
import com.naver.epub.transition.TransitionConstant.TransitionMode;
import com.naver.epub.transition.TransitionConstant.TransitionVerticality;
import com.naver.epub.transition.TransitionHandler;
import com.naver.epub.transition.surfaceview.gl.OpenGLCurlRenderer;

import javax.microedition.khronos.opengles.GL10;

public class GLCurlSurfaceView extends TransitionGLSurfaceView implements SurfaceHolder.Callback {

    private boolean callbackPending;
    private TransitionHandler transitionHandler;
    private boolean completing;
    /**
     * volatile because setFlipping and the input methods write it while drawFrame reads it every
     * frame.
     */
    private volatile boolean flipping;

    private Runnable startCallback;
    private Runnable endCallback;

    /**
     * Curl position clamped to 0..1 in drawFrame. A flip finishes at 0 when going left-to-right
     * and at 1 when going right-to-left.
     */
    private float progress;
    /**
     * Latest drag position as a fraction of width; progress animates toward it until it catches
     * up.
     */
    private float dragProgress;
    /**
     * Handed to renderer.setEndProgress. start4 sets 0.45 for auto and 0.5 for manual, and dragTo
     * maps vertical finger travel into 0..1.
     */
    private float animationSpeed;

    private int viewWidth;
    private int viewHeight;

    private TransitionDirection startDirection;
    private TransitionDirection flipDirection;

    private PageBitmapProvider pageBitmaps;

    private OpenGLCurlRenderer renderer = new OpenGLCurlRenderer();

    private CustomPoint touchStart;
    /**
     * Set once progress has caught up with dragProgress. After that dragTo writes progress
     * directly, and drawFrame stops advancing it unless flipping.
     */
    private boolean progressLocked;
    /**
     * Set after the first frame that follows setCallbacks. It is cleared in the UI runnable that
     * removes the placeholder background.
     */
    private boolean finishPending;

    public GLCurlSurfaceView(Context context) {
        super(context);
        // The renderer field initializer has already run, because instance initializers execute
        // right after super returns. setRenderMode must follow setRenderer, since GLSurfaceView
        // needs the render thread that setRenderer creates.
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        // isReady reports false until onSizeChanged has supplied the view size.
        this.running = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        // setTransitionHandler must have been called before the surface is destroyed.
        transitionHandler.reset();
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        // The cast means only an OpenGLCurlRenderer can be installed, and it is handed this view.
        super.setRenderer(renderer);
        ((OpenGLCurlRenderer) renderer).setSurfaceView(this);
    }

    @Override
    public void setTransitionHandler(TransitionHandler transitionHandler) {
        this.transitionHandler = transitionHandler;
    }

    @Override
    public void reset() {
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Runs at the start of every frame. While callbacks are pending, it uploads the current
     * bitmaps as textures and does nothing else. Later, while finishPending is set, it posts
     * removal of the setBitmap image and resets the timer. Because finishPending is cleared only
     * inside the posted runnable, frames drawn before that runnable executes post it again.
     */
    protected final void isCallback(GL10 gl) {
        if (callbackPending) {
            renderer.updateTextures(gl, pageBitmaps.getForegroundBitmap(), pageBitmaps.getBackgroundBitmap());
            return;
        }
        if (finishPending) {
            transitionHandler.runOnUi(new Runnable() {
                @Override
                public void run() {
                    setBackgroundDrawable(null);
                    finishPending = false;
                }
            });
            resetTimer();
        }
    }

    @Override
    public void setBitmap(PageBitmapProvider pageBitmaps) {
        this.pageBitmaps = pageBitmaps;

        // Picks the image shown until GL frames take over: the foreground for a right-to-left
        // start, and the background otherwise, including when startDirection is still null.
        Bitmap target = (startDirection == TransitionDirection.FROMRIGHT_TOLEFT) ?
                this.pageBitmaps.getForegroundBitmap() :
                this.pageBitmaps.getBackgroundBitmap();
        setBackgroundDrawable(new BitmapDrawable(target));
    }

    public void setFlipping(boolean flipping) {
        this.flipping = flipping;
    }

    @Override
    public void setCallbacks(Runnable start, Runnable end) {
        // Continuous rendering keeps frames coming so isCallback and finishFrame can consume
        // callbackPending.
        synchronized (this) {
            this.startCallback = start;
            this.endCallback = end;
            callbackPending = true;
            setRenderMode(RENDERMODE_CONTINUOUSLY);
        }
    }

    @Override
    public boolean isReady() {
        return running;
    }

    @Override
    public void start4(CustomPoint touch, TransitionDirection direction, TransitionVerticality verticality,
                       TransitionMode mode) {
        this.startDirection = direction;
        this.touchStart = touch;
        // Right-to-left starts at 0 and rises; left-to-right starts at 1 and falls, matching
        // advanceProgress.
        if (direction == TransitionDirection.FROMRIGHT_TOLEFT) {
            flipDirection = TransitionDirection.FROMRIGHT_TOLEFT;
            progress = 0.0f;
        } else {
            flipDirection = TransitionDirection.FROMLEFT_TORIGHT;
            progress = 1.0f;
        }

        if (mode == TransitionMode.AUTO) {
            flipping = true;
            completing = false;
            animationSpeed = 0.45f;
        } else {
            progressLocked = false;
            flipping = false;
            // A manual start replaces that value with the touch's distance from the right edge as
            // a fraction of width; width 1000 and x 800 give 0.2. viewWidth must already be set by
            // onSizeChanged.
            progress = (float) (viewWidth - touch.getX()) / viewWidth;
            animationSpeed = 0.5f;
        }

    }

    @Override
    public void continueTransition(boolean isMoving) {
        this.completing = isMoving;
        this.flipping = true;
        resetTimer();
        // Progress is driven toward 0 for a left-to-right start with isMoving false or a
        // right-to-left start with isMoving true, and toward 1 otherwise. completing is later
        // passed to transitionHandler.finish.
        if (startDirection == TransitionDirection.FROMLEFT_TORIGHT && !isMoving ||
                startDirection == TransitionDirection.FROMRIGHT_TOLEFT && isMoving) {
            flipDirection = TransitionDirection.FROMLEFT_TORIGHT;
        } else {
            flipDirection = TransitionDirection.FROMRIGHT_TOLEFT;
        }
    }

    @Override
    public void dragTo(CustomPoint touch) {
        float touchPercent = (float) (viewWidth - touch.getX()) / viewWidth;
        // Vertical travel from touchStart, doubled relative to height and shifted by 0.5, gives
        // animationSpeed clamped to 0..1. With height 1000, 100 px down gives 0.7 and 300 px gives
        // 1.0. touchStart comes from start4.
        float speed = (float) (touch.getY() - touchStart.getY()) / viewHeight * 2.0f;
        if (speed > 0.5f) {
            animationSpeed = 1.0f;
        } else if (speed < -0.5f) {
            animationSpeed = 0.0f;
        } else {
            animationSpeed = speed + 0.5f;
        }
        // Until progress has caught up, the touch only moves the target, so the curl animates
        // toward the finger instead of jumping.
        synchronized (this) {
            if (progressLocked) {
                progress = touchPercent;
            } else
                dragProgress = touchPercent;
        }
    }

    @Override
    public void startAuto() {
        this.flipping = true;
        this.completing = false;
        if (startDirection == TransitionDirection.FROMRIGHT_TOLEFT)
            flipDirection = TransitionDirection.FROMRIGHT_TOLEFT;
        else
            flipDirection = TransitionDirection.FROMLEFT_TORIGHT;
    }

    /**
     * Locks progress to dragProgress once it passes it in the flip direction: below it for
     * left-to-right, above it for right-to-left. For example, left-to-right with progress 0.3 and
     * dragProgress 0.4 snaps to 0.4 and locks.
     */
    private void snapToTarget() {
        if (progressLocked)
            return;
        boolean lock = false;
        if (flipDirection == TransitionDirection.FROMLEFT_TORIGHT && progress < dragProgress)
            lock = true;
        else if (flipDirection == TransitionDirection.FROMRIGHT_TOLEFT && progress > dragProgress)
            lock = true;
        if (lock) {
            progressLocked = true;
            progress = dragProgress;
        }
    }

    private void advanceProgress() {
        // Progress holds while callbacks are pending, so the frame that uploads new textures draws
        // the starting position.
        if (callbackPending)
            return;

        // The step comes from calcElapsedLength with the unitLength set in onSizeChanged. It is
        // added for right-to-left and subtracted for left-to-right.
        float progressDelta = calcElapsedLength(unitLength);
        if (flipDirection == TransitionDirection.FROMRIGHT_TOLEFT)
            progress += progressDelta;
        else
            progress -= progressDelta;
    }

    private boolean isFlipDone() {
        return ((progress <= 0.0f) && (flipDirection == TransitionDirection.FROMLEFT_TORIGHT) ||
                (progress >= 1.0f) && (flipDirection == TransitionDirection.FROMRIGHT_TOLEFT));

    }

    /**
     * Called from finishFrame on the frame where progress reaches its bound. endCallback must have
     * been set through setCallbacks.
     */
    private void finishFlip() {
        transitionHandler.finish(completing);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        endCallback.run();
        flipping = false;
        completing = false;
    }

    protected final boolean drawFrame(GL10 gl10) {
        synchronized (this) {
            // Progress moves by itself during a flip, or during a drag until it catches the
            // finger; after that only dragTo changes it.
            if (flipping || !progressLocked) {
                advanceProgress();
                snapToTarget();
            }
            // Clamping lets isFlipDone see exactly 0 or 1 even when the last step overshoots.
            if (progress < 0.0f) {
                progress = 0.0f;
            } else if (progress > 1.0f) {
                progress = 1.0f;
            }
            renderer.setEndProgress(animationSpeed);
            renderer.setStartProgress(progress);
        }

        // The scene is drawn outside the lock, so dragTo waits only for the progress update and
        // not for the drawing.
        renderer.drawScene(gl10);

        return isFlipDone();
    }

    @Override
    public void onPause() {
        super.onPause();
        EPubLogger.debug("GL_d", "on pause");
    }

    @Override
    public void onResume() {
        super.onResume();
        EPubLogger.debug("GL_d", "on resume");
    }

    /**
     * On the first frame after setCallbacks, textures load and progress holds. finishFrame then
     * runs startCallback and sets finishPending, which the next frame's isCallback handles.
     */
    public void onDrawFrame(GL10 gl) {
        isCallback(gl);
        boolean result = drawFrame(gl);
        finishFrame(result);
    }

    /**
     * Sets the sizes that start4 and dragTo divide by, and the unitLength that advanceProgress
     * steps with.
     */
    public void onSizeChanged(int w, int h) {
        this.running = true;
        viewWidth = w;
        viewHeight = h;
        unitLength = computeRatio(1, 270L);
        EPubLogger.debug("GL_d", "======================= surface changed =======================");
    }

    /**
     * startCallback runs once for each pending flag, on the frame that consumes it; the flip-end
     * check comes after it.
     */
    protected final void finishFrame(boolean finished) {
        if (callbackPending) {
            callbackPending = false;
            finishPending = true;
            startCallback.run();
        }
        if (finished)
            finishFlip();
    }

    /**
     * Lets other code in this package set or clear finishPending on a given view.
     */
    static void setFinishPending(GLCurlSurfaceView glCurlSurfaceView, boolean finishPending) {
        glCurlSurfaceView.finishPending = finishPending;
    }
}
