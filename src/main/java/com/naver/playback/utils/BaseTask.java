package com.naver.playback.utils;

import android.os.AsyncTask;

/**
 * Task base: startTask runs the task on the thread pool, so a long-running loop task does not
 * hold up other tasks queued on the serial executor.
 */
public abstract class BaseTask extends AsyncTask<Object, Object, Object> {

    public void startTask() {
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }
}
