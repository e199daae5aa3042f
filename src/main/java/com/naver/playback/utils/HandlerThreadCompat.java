package com.naver.playback.utils;

import android.os.HandlerThread;

public final class HandlerThreadCompat {
    private HandlerThreadCompat() {
    }

    /** Ends the thread's looper after the messages already due have been handled. */
    public static boolean quit(HandlerThread thread) {
        return thread != null && thread.quitSafely();
    }
}
