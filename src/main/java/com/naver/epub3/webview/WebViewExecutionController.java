/*
 * Submission contract for Runnables: post takes a task alone, while enqueue tags it with a
 * WorkType whose priority is 10 for ONLINE and 1 for BATCH.
 */
package com.naver.epub3.webview;

public interface WebViewExecutionController {
    void post(final Runnable runnable);

    static enum WorkType {
        ONLINE(10), BATCH(1);

        final int priority;

        private WorkType(int priority) {
            this.priority = priority;
        }

        public int priority() {
            return priority;
        }

    }

    void enqueue(final WorkType type, final Runnable runnable);
}
