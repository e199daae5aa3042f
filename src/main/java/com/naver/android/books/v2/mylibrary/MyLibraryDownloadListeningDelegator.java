/*
 * Forwards every download event to whichever listener the provider returns at the moment of the
 * call, so the target can change between events. When the provider returns null, events go to a
 * DummyDownloadListener created once in the constructor.
 */
package com.naver.android.books.v2.mylibrary;

import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.model.downloader.DownloadListenerProvider;
import com.nhn.android.nbooks.model.downloader.DummyDownloadListener;

public class MyLibraryDownloadListeningDelegator implements IContentDownloadListener {
    private DownloadListenerProvider provider;
    private IContentDownloadListener dummy;

    public MyLibraryDownloadListeningDelegator(DownloadListenerProvider provider) {
        this.provider = provider;
        this.dummy = new DummyDownloadListener();
    }

    /**
     * Looks up the provider on every call instead of caching the result, and uses the dummy when
     * the provider returns null.
     */
    private IContentDownloadListener listener() {
        IContentDownloadListener listener = provider.listener();
        if (listener == null) {
            listener = dummy;
        }
        return listener;
    }

    @Override
    public void downloadStarted(int contentId, int volume) {
        listener().downloadStarted(contentId, volume);
    }

    @Override
    public void downloadProgress(int contentId, int volume, int percentage) {
        listener().downloadProgress(contentId, volume, percentage);
    }

    @Override
    public void downloadCompleted(int contentId, int volume) {
        listener().downloadCompleted(contentId, volume);
    }

    @Override
    public void downloadFailed(int contentId, int volume, int failedResult, String errorMsg) {
        listener().downloadFailed(contentId, volume, failedResult, errorMsg);
    }

    @Override
    public void downloadListLoaded() {
        listener().downloadListLoaded();
    }
}
