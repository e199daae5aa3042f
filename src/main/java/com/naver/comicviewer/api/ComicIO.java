package com.naver.comicviewer.api;

import java.io.RandomAccessFile;

/**
 *  Comic IO Interface
 */
public interface ComicIO {
    /**
     *  Open comic file
     *  @param raf file access object
     *  @param pageNum open & start page num.
     *  @return ComicViewerError
     *  @see ComicViewerError
     */
    ComicViewerError openFile(RandomAccessFile raf, int pageNum, ViewMode viewMode, ReadingDirection readingDirection,
                              final String encrypt, final String path, final int option);
    /**    
     *  Close comic file
     *  @return ComicViewerError
     *  @see ComicViewerError
     */
    ComicViewerError closeFile();
    

    /**
     * Number of pages in the open file. Valid page indexes run from 0 to totalPages() - 1.
     */
    int totalPages();


}
