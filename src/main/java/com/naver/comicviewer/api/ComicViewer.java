/*
 * Public viewer contract combining opening and closing a file and page navigation with thumbnail
 * generation, orientation handling and view mode switching; ComicViewerLayout implements it.
 */
package com.naver.comicviewer.api;

import java.io.RandomAccessFile;

/**
 * Comic Viewer.<br>
 *
 * comic viewer public interface
 * @see ComicIO
 */
public interface ComicViewer extends ComicIO, ComicPageMove{

    void generateThumbnail(final int[] pages, final int thumbWidth, final int thumbHeight);

    void changeOrientation();

    void changeView(ViewMode viewMode);

    @Override
    ComicViewerError openFile(RandomAccessFile raf, int pageNum, ViewMode viewMode, ReadingDirection readingDirection,
                              final String encrypt, final String path, final int option);

}
