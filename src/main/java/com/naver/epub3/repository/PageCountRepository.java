/*
 * Operations for caching page counts, ToC page numbers and CFI path page numbers in memory, and
 * loading or saving them per folder name.
 */
package com.naver.epub3.repository;

import com.naver.epub3.toc.ToCItem;

public interface PageCountRepository {
    CFIPathPageNoInfo getCfiPathPageNoInfo(String idRef);

    ToCItem[] getToCItems(String folderName);

    void addCurrentPageCountInfo(String folderName, String idRef, ToCItem[] tocItems, CFIPathPageNoInfo cfiPN);

    String getPageCountInfo(String folderName);

    void loadDataFromFile(String folderName, ToCItem[] tocItems);

    void savePageCountInfo(String folderName);

    void removeCfiPathPageNoInfo(String idRef);
}
