/*
 * Interface for opening a book and reading what was loaded: content root, viewport and table of
 * contents, plus MIME lookup and cleanup.
 */
package com.naver.epub3.repository;

import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.toc.ToCItem;

public interface EPub3RepositoryManager extends ContentMediaMapping {
    String getContentRootDir();
    ViewPort getViewPort();
    ToCItem[] getToCItems();
    void cleanup();
    int openBook(String rootFilePath);

}
