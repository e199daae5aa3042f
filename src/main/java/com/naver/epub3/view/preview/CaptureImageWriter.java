/*
 * Base class for preview-image writers. A path is built as directory + prefix + page index +
 * ".jpg", and the page index is recovered from a WebView id minus 100.
 */
package com.naver.epub3.view.preview;

import android.webkit.WebView;

public abstract class CaptureImageWriter implements CapturedImageWritable {
    protected String directory;
    protected String fileNamePrefix;

    public CaptureImageWriter(String fileRootPath, String fileNamePrefix) {
        this.directory = fileRootPath;
        this.fileNamePrefix = fileNamePrefix;
    }

    protected int getPageIndex(WebView webView) {
        // The capture view is given the id item index + 100, so id 105 gives page index 5.
        return webView.getId() - 100;
    }

    private String buildImageFileName(int pageIndex) {
        return fileNamePrefix + pageIndex + ".jpg";
    }

    public String getImagePath(int pageIndex) {
        // The directory is joined with no separator, so it must already end with one.
        return directory + buildImageFileName(pageIndex);
    }

    public String getViewImagePath(WebView webView) {
        return directory + buildImageFileName(getPageIndex(webView));
    }
}
