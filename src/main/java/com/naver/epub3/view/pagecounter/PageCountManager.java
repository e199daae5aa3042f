/*
 * Starts and stops page counting for reflow books. startCounting either restores counts cached in
 * the page count repository under the current configuration key, or, when none exist, schedules a
 * one-second timer that resets the navigator's reflow contents and starts a fresh PageCountRunner
 * on its own thread. countTimer and runner are guarded by this object's lock so stopCounting can
 * cancel both, and a timer that is no longer current does nothing.
 */
package com.naver.epub3.view.pagecounter;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.repository.EPub3ReflowContentInfo;
import com.naver.epub3.webview.WebViewExecutionController;

import java.util.Timer;
import java.util.TimerTask;

public class PageCountManager {
    private PageCountRunner runner;
    private EPub3Navigator navigator;
    private PathGenerator pathGenerator;
    private PageCountHiddenWebView webView;
    private EPub3ViewerListener viewerListener;
    private PageCountProgressListener progressListener;
    private EPub3ViewerConfiguration configuration;
    private WebViewExecutionController executionController;
    private Timer countTimer;

    public PageCountManager(PageCountHiddenWebView webView, EPub3Navigator navigator,
                            WebViewExecutionController executionController,
                            PathGenerator pathGenerator,
                            EPub3ViewerListener viewerListener,
                            PageCountProgressListener progressListener,
                            EPub3ViewerConfiguration configuration) {
        this.navigator = navigator;
        this.pathGenerator = pathGenerator;
        this.viewerListener = viewerListener;
        this.webView = webView;
        this.progressListener = progressListener;
        this.configuration = configuration;

        runner = newPageCountRunner();
        this.executionController = executionController;
    }

    /**
     * Each runner gets a new iterator, so a restarted count begins at the first spine file.
     */
    private PageCountRunner newPageCountRunner() {
        return new PageCountRunner(webView, new EPub3XHTMLFileAllSpinedIterator(navigator), executionController, pathGenerator, progressListener);
    }

    public void startCounting() {

        // The viewer is told its file is closed and the shared seekbar data is cleared before
        // counts are restored or recounted.
        viewerListener.onFileClosed();

        final SeekbarDataManager seekbarDataManager = SeekbarDataManager.getInstance();
        seekbarDataManager.reset();
        final String pageCountInfo = configuration.getPageCountRepository().getPageCountInfo(configuration.getConfigurationKey());

        EPubLogger.debug("PageCountInfoReader", "key ="+configuration.getConfigurationKey());
        if (pageCountInfo == null) {

            final Timer t = new Timer();
            synchronized (this) {
                countTimer = t;
            }
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    t.cancel();
                    synchronized (PageCountManager.this) {
                        // Only the latest timer may start a runner: a later startCounting replaces
                        // countTimer and stopCounting clears it, so an older task returns here.
                        if (countTimer != t) {
                            return;
                        }
                        countTimer = null;
                        EPubLogger.debug("PageCountInfoReader", "pageCountInfo is null");
                        // Clears previous results and resets the offset, then cancels the old
                        // runner before starting its replacement.
                        navigator.getReflowContents().clear();
                        navigator.setOffset(0);
                        runner.cancel();
                        runner = newPageCountRunner();
                        new Thread(runner).start();
                    }
                }
            }, 1000);
        } else {
            EPubLogger.debug("countPages", "pageCountInfo exist");
            seekbarDataManager.setDataFromString(pageCountInfo);
            navigator.getReflowContents().clear();
            // Rebuilds one content entry per file from the cached paragraph counts, e.g. [12, 30]
            // gives (0, 12) and (1, 30), then reports the total with file index -1.
            final int[] parCounts = seekbarDataManager.getParagraphCounts();
            for (int i = 0; i < parCounts.length; i++) {
                navigator.getReflowContents().add(new EPub3ReflowContentInfo(i, parCounts[i]));
            }
            viewerListener.onFileProgress(-1, seekbarDataManager.getTotal());
        }
    }

    /**
     * Cancelling the runner only flags it and releases its waits, so it stops at its next loop
     * check rather than at once.
     */
    public void stopCounting() {
        synchronized (this) {
            if (countTimer != null) {
                countTimer.cancel();
                countTimer = null;
            }
            runner.cancel();
        }
    }
}
