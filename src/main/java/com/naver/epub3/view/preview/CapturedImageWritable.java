/*
 * Contract for preview writers: save a page bitmap, set the output directory, and report whether a
 * page's image exists.
 */
package com.naver.epub3.view.preview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface CapturedImageWritable {
    boolean saveCapturedImage(WebView webView, Bitmap capturedImage);

    void setDirectory(String directory);

    boolean hasCapturedImage(int pageIndex);
}
