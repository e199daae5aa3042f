package com.naver.epub3.repository;

/**
 * One line of the page-count file: the idRef, the previously stored page counts and the
 * "htmlIndex pageNo" pairs of the table of contents.
 */
public class PageCountInfo {
    private final String idRef;
    private final String pageCount;
    private final String pageNumber;

    public PageCountInfo(String idRef, String pageCount, String pageNumber) {
        this.idRef = idRef;
        this.pageCount = pageCount;
        this.pageNumber = pageNumber;
    }

    public String getIdRef() {
        return idRef;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getPageNumber() {
        return pageNumber;
    }
}
