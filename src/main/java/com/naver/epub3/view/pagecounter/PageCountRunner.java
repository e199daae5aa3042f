/*
 * Runnable that loads each spine file into the hidden view in turn, one at a time. After a pause
 * of up to three seconds, each step advances the iterator, reports the file index, queues the load
 * as BATCH work and waits until that work has run, then calls onPageStart, which can block until
 * the page is done. cancel stops the loop at its next check and releases both waits.
 */
package com.naver.epub3.view.pagecounter;

import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.webview.WebViewExecutionController;

public class PageCountRunner implements Runnable {
    private EPub3XHTMLFileIterator fileIterator;
    private PageCountHiddenWebView webView;
    private PathGenerator pathGenerator;
    private WebViewExecutionController executionController;

    private PageCountProgressListener progressListener;

    private boolean cancelled;
    private PrePostJobFinishLock finishLock;

    public PageCountRunner(PageCountHiddenWebView webView,
                           EPub3XHTMLFileIterator fileIterator,
                           WebViewExecutionController executionController,
                           PathGenerator pathGenerator,
                           PageCountProgressListener progressListener) {
        this.webView = webView;
        this.fileIterator = fileIterator;
        this.pathGenerator = pathGenerator;
        this.cancelled = false;
        this.progressListener = progressListener;
        this.executionController = executionController;
        this.finishLock = new PrePostJobFinishLock();
    }

    public void cancel() {
        this.cancelled = true;
        // Signalling both locks wakes a thread blocked in awaitDone or onPageStart so it can see
        // the flag and exit.
        finishLock.signalDone();
        progressListener.onPageFinish();
    }

    @Override
    public void run() {
        synchronized (this) {
            try {
                // Waits up to three seconds on this runner's monitor before loading the first
                // file; an interrupt is printed and counting goes on.
                wait(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        while (true) {
            if (!fileIterator.hasNext()) {
                break;
            }
            if (cancelled) {
                break;
            }
            fileIterator.next();
            final String path = pathGenerator.getUrlForPath(fileIterator.getCurrentFile());
            progressListener.setCurrentPageIndex(fileIterator.index());
            executionController.enqueue(WebViewExecutionController.WorkType.BATCH, new Runnable() {
                @Override
                public void run() {
                    webView.loadHtml(path, true);
                    finishLock.signalDone();
                }
            });
            finishLock.awaitDone();
            finishLock = new PrePostJobFinishLock();
            progressListener.onPageStart();
        }
    }
}
