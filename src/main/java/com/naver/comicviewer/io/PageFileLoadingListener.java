/*
 * Callback for metadata loading: one call for each page file path, in order, then a completion
 * call.
 */
package com.naver.comicviewer.io;

public interface PageFileLoadingListener {
    void pageFile(String absFilePath);
    void metaLoadingCompleted();
}
