/*
 * A cancellable download that reports progress to a listener and returns a DownloadResult.
 */
package com.naver.audio.download.task;

public interface Downloadable {

    DownloadResult download(ProgressListener progressListener);

    void cancel();

    interface ProgressListener {
        void onProgress(DownloadProgress progress);
    }
}
