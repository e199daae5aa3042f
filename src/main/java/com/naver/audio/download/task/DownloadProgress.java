/*
 * Read-only pair of byte counts passed to progress listeners: bytes received so far and the length
 * the server reported.
 */
package com.naver.audio.download.task;

public class DownloadProgress {

    private long downloadedSize;
    private long totalSize;

    public DownloadProgress(long downloadedSize, long totalSize) {
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
