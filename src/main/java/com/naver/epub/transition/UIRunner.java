/*
 * Runs a task on the UI side; HandlerRunner does this by posting to a Handler.
 */
package com.naver.epub.transition;

public interface UIRunner {
    void execute(Runnable runnable);
}
