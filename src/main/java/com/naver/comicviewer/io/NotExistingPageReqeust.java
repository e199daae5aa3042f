/*
 * IOException for a page number outside the loaded pages. It carries both numbers for its message.
 */
package com.naver.comicviewer.io;

import java.io.IOException;

public class NotExistingPageReqeust extends IOException {
    private int pageNo;
    private int totalPages;
    public NotExistingPageReqeust(int pageNo, int totalPages) {
        this.pageNo = pageNo;
        this.totalPages = totalPages;
    }
    /**
     * The message is built on each call from the stored numbers; no message is passed to the
     * superclass.
     */
    @Override
    public String getMessage() {
        return "totalPage: " + totalPages + " but requested PageNo: " + pageNo;
    }
}
