/*
 * Interface for marking a path as counted and reading the page count and page number maps.
 */
package com.naver.epub3.repository;

import java.util.Map;

public interface PageCountInfoReadable {

    void markCounted(String path, boolean reflowable);

    CFIPathPageNoInfoMap getPageNoInfoMap();

    Map getPageCounts();

    Map getPageNumbers();
}
