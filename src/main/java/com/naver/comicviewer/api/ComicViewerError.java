/*
 * Error results, each with a fixed int cause code: OK is 0, and failures are grouped by open,
 * close, page-bound and thumbnail errors.
 */
package com.naver.comicviewer.api;

/**
 * Error codes
 */
public enum ComicViewerError {
    OK (0x0),
    OPEN_FAIL (0x1),
    INVALID_FILE_FORMAT (0x2),
    CLOSE_FAIL (0x10),
    END_OF_PAGES (0x100),
    START_OF_PAGES (0x101),
    OUT_OF_PAGES (0x103),

    THUMBNAIL_ERROR (0x300);

    final int cause;
    ComicViewerError(int cause) {
        this.cause = cause;
    }

    public int cause() {
        return cause;
    }

}
