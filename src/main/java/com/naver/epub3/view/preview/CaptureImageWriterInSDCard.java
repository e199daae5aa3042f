/*
 * Writer whose directory and file-name prefix start as null; its directory is set later through
 * setDirectory. Before saving, it creates the web view's content root directory if that directory
 * is missing. The image itself is written to the path built from the writer's own directory and
 * the view id. If the view is not an EPub3WebView, the cast fails, the exception is caught, and
 * the method returns false.
 */
package com.naver.epub3.view.preview;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.view.EPub3WebView;

import java.io.File;
import java.io.FileOutputStream;

public class CaptureImageWriterInSDCard extends CaptureImageWriter implements CapturedImageWritable {
    protected CaptureImageWriterInSDCard() {
        super(null, null);
    }

    @Override
    public boolean saveCapturedImage(WebView webView, Bitmap capturedImage) {
        try {
            // Creates the view's content root, which is separate from the writer's own directory
            // used for the output path.
            File dir = new File(((EPub3WebView) webView).getContentRootDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(getViewImagePath(webView));
            capturedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            capturedImage.recycle();
            EPubLogger.info("CAPTURE", webView.getId() + " image is captured!");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    public void setDirectory(String directory) {
        this.directory = directory;
    }

    @Override
    public boolean hasCapturedImage(int pageIndex) {
        File originalPreviewImage = new File(getImagePath(pageIndex));
        // isFile means a directory at that path does not count as a captured image.
        return originalPreviewImage.isFile();
    }
}
