/*
 * Queue entry pairing a Runnable with its WorkType. Its ordering puts the higher priority first,
 * and execute hands the task to a UIRunner and then blocks until it finishes.
 */
package com.naver.epub3.webview;

import com.naver.epub.transition.PrePostJobFinishLock;
import com.naver.epub.transition.UIRunner;
import com.naver.epub3.webview.WebViewExecutionController.WorkType;

public class WebViewExecutionElement implements Comparable<WebViewExecutionElement> {

    private WorkType type;
    private Runnable runnable;

    public WebViewExecutionElement(WorkType type, Runnable runnable) {
        this.type = type;
        this.runnable = runnable;
    }

    @Override
    public int compareTo(WebViewExecutionElement entry) {
        // higher priority is executed first
        return entry.type.priority() - type.priority();
    }

    public void execute(UIRunner uiRunner) {
        final PrePostJobFinishLock lock = new PrePostJobFinishLock();
        uiRunner.execute(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                lock.signalDone();
            }
        });
        // Blocks until the posted runnable has run and called signalDone, so the scheduler loop
        // runs one task at a time.
        lock.awaitDone();
    }

    public WorkType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "" + type;
    }
}
