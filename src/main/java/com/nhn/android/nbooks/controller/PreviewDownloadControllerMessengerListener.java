package com.nhn.android.nbooks.controller;

/**
 * What the screen waiting for a preview download hears: its progress and its success (the viewer
 * has been started by then).
 */
public interface PreviewDownloadControllerMessengerListener {
    void onSuccessPreviewDownload();

    void onDownloadPreviewProgress(int progress);
}
