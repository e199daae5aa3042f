/*
 * Declares the callbacks a viewer fires about a book file: readiness with a spine count, loading
 * progress and loading state, closing, settings changes, the loaded file list and the current file
 * index.
 */
package com.naver.epub3.api.callback;

import java.util.List;

/**
 * Listener class to be notified for EPub3FIle.
 */
public interface EPub3FileListener {
    void onFileReady(int spineSize);

    void onFileProgress(int current, int total);

    void onLoadingChanged(boolean loading);

    void onFileClosed();

    void onSettingsChanged(int line, boolean column, boolean backgroundColor, boolean linkUnderline, boolean verticalScroll, int ebookTheme, int lineHeight);

    void onFileListLoaded(boolean complete, List spineSize, int ebookTheme, int ebookScroll);

    void onFileIndexChanged(int index);
}
