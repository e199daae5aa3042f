/*
 * Runs UI work by posting each runnable to an Android Handler, so it executes later on that
 * handler's thread rather than inline.
 */
package com.naver.epub.transition;

import android.os.Handler;

public class HandlerRunner implements UIRunner {
    private Handler handler;

    public HandlerRunner(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
