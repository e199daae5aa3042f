package com.naver.epub3.api.callback;

import android.view.MotionEvent;

/**
 * Listener class to be notified for touches.
 */
public interface EPub3TouchListener {
    /**
     * Unlike the other callbacks, the wrapper calls this synchronously and passes its result back.
     */
    boolean onTouch2(MotionEvent motionEvent);
}
