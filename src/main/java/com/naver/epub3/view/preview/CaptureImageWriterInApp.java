/*
 * Writes preview JPEGs into the app's storage root, with the navigator's file name + "_F_" as the
 * file-name prefix. Saving compresses the bitmap at full JPEG quality and then recycles it, so the
 * caller must not use the bitmap afterwards. Any exception is printed and returns false. The
 * directory is fixed when the object is built, because setDirectory does nothing.
 */
package com.naver.epub3.view.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.repository.AndroidFileIO;
import com.naver.epub3.repository.EPub3Navigator;

import java.io.File;
import java.io.FileOutputStream;

public class CaptureImageWriterInApp extends CaptureImageWriter implements CapturedImageWritable {
    private Context context;

    public CaptureImageWriterInApp(Context context, EPub3Navigator navigator) {
        // The separator is appended here because getImagePath joins the directory and name
        // directly; root "/r" and file name "b" give "/r/b_F_3.jpg" for page 3.
        super(new AndroidFileIO(context).getRootPath() + File.separator, navigator.getFileName() + "_F_");
        this.context = context;
    }

    @Override
    public boolean saveCapturedImage(WebView webView, Bitmap capturedImage) {
        try {
            FileOutputStream fos = new FileOutputStream(new File(getImagePath(getPageIndex(webView))));
            capturedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // The bitmap is recycled only after it has been written.
            capturedImage.recycle();
            EPubLogger.info("CAPTURE", getImagePath(getPageIndex(webView)) + " image is captured!");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Left empty, so FixedContentCaptureManager.setContentRootDir does not change where this
     * writer saves.
     */
    @Override
    public void setDirectory(String directory) {
    }


    @Override
    public boolean hasCapturedImage(int pageIndex) {
        // Existence alone counts, so any file or directory at the path is treated as already
        // captured.
        File originalPreviewImage = new File(getImagePath(pageIndex));
        return originalPreviewImage.exists();
    }
}
