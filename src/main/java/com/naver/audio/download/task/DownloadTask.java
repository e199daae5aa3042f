package com.naver.audio.download.task;

import android.os.AsyncTask;

public abstract class DownloadTask extends AsyncTask<Void, DownloadProgress, DownloadResult> {

    Downloadable downloadable;

    // Forwards download progress to the task, or cancels the download once the task is cancelled
    final Downloadable.ProgressListener progressListener = new Downloadable.ProgressListener() {
        @Override
        public void onProgress(DownloadProgress downloadProgress) {
            // Task cancellation reaches the download only at a progress report. A download that
            // makes no reports runs to the end.
            if (isCancelled()) {
                downloadable.cancel();
            } else {
                publishProgress(new DownloadProgress[]{downloadProgress});
            }
        }
    };

    public DownloadTask(Downloadable downloadable) {
        this.downloadable = downloadable;
    }
}
