package com.naver.epub.transition.surfaceview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

/**
 * Base for the OpenGL transitions: the timing the frames move by. unitLength is the progress per
 * millisecond, and each frame moves by the time elapsed since the previous one.
 */
public abstract class TransitionGLSurfaceView extends GLSurfaceView implements Transition {

    protected boolean running;
    protected float unitLength;
    private long lastFrameTime;

    protected TransitionGLSurfaceView(Context context) {
        super(context);
        resetTimer();
    }

    protected void resetTimer() {
        lastFrameTime = SystemClock.uptimeMillis();
    }

    /**
     * Length per millisecond for covering length in durationMillis.
     */
    protected float computeRatio(int length, long durationMillis) {
        return length / (float) durationMillis;
    }

    protected float calcElapsedLength(float unit) {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastFrameTime;
        lastFrameTime = now;
        return elapsed * unit;
    }
}
