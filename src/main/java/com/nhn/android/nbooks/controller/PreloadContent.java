package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.PreferenceHelper;

import android.os.AsyncTask;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.IOException;

/**
 * Checks, off the main thread, whether content bundled with the app (the assets folder "preload")
 * still has to be put into the library, and reports whether the library changed. A build that
 * bundles no such content leaves the library as it is.
 */
public class PreloadContent extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "PreloadContent";
    private static final String PRELOAD_ASSET_DIR = "preload";
    private final PreloadContentTaskNotifier notifier;

    public PreloadContent(PreloadContentTaskNotifier notifier) {
        this.notifier = notifier;
    }

    public void execute() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onPreExecute() {
        notifier.start();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (PreferenceHelper.getInstance().isPreloadContentInstalled()) {
            return false;
        }
        try {
            String[] bundled = NaverBooksApplication.getContext().getAssets().list(PRELOAD_ASSET_DIR);
            if (bundled == null || bundled.length == 0) {
                return false;
            }
            DebugLogger.w(TAG, "bundled content found but this build has no installer for it: " + bundled.length);
        } catch (IOException e) {
            DebugLogger.e(TAG, "doInBackground() " + e.getMessage());
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean updated) {
        notifier.updated(updated);
        notifier.end();
    }
}
