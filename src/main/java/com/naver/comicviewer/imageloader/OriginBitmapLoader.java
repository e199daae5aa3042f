/*
 * Decodes page images from the ComicIOPageLoader with BitmapFactory. getTargetOptions reads only
 * the image bounds, and getSampleSize turns those bounds into a power-of-two sample size for a
 * given display size. canUseForInBitmap tells whether a pooled bitmap has enough bytes to be
 * decoded into. loadBitmap decodes the full image as a mutable ARGB_8888 bitmap, into inBitmap
 * when one is given. Each of the two stream-reading methods opens a fresh stream from the page
 * loader and closes it in a finally block.
 */
package com.naver.comicviewer.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.epub.api.util.EPubLogger;

import java.io.IOException;
import java.io.InputStream;

public class OriginBitmapLoader implements BitmapLoadable {

    private ComicIOPageLoader pageLoader;

    public OriginBitmapLoader(ComicIOPageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    private int calculateSampleSize(int width, final int displayWidthOrHeight) {
        int inSampleSize = 1;

        // The sample size doubles while the side is more than twice the display size times the
        // current sample. Example: 5000 against 1080 gives 2, then 4, and stops at 4 because 5000
        // is not more than 8640.
        while (width > displayWidthOrHeight * inSampleSize * 2) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    private int bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        }

        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }

        if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        }

        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }

        // Any other config, including null, counts as one byte per pixel.
        return 1;
    }

    public boolean canUseForInBitmap(
            Bitmap candidate, BitmapFactory.Options targetOptions) {
        // The size the decode would produce after sampling is multiplied by the candidate's bytes
        // per pixel. Example: 1500x2000 at sample 1 with ARGB_8888 needs 12000000 bytes, and the
        // candidate must have at least that many allocated.
        int width = targetOptions.outWidth / targetOptions.inSampleSize;
        int height = targetOptions.outHeight / targetOptions.inSampleSize;
        int byteCount = width * height * bytesPerPixel(candidate.getConfig());
        return byteCount <= candidate.getAllocationByteCount();
    }

    public int getSampleSize(int pageNo, int requestDisplayWidth, int requestDisplayHeight) throws IOException {
        BitmapFactory.Options targetOptions = getTargetOptions(pageNo);

        int resampleWidth = calculateSampleSize(targetOptions.outWidth, requestDisplayWidth);
        int resampleHeight = calculateSampleSize(targetOptions.outHeight, requestDisplayHeight);

        // The larger sample size is used so that both the width and the height come within their
        // display limits.
        return Math.max(resampleWidth, resampleHeight);
    }

    public BitmapFactory.Options getTargetOptions(int pageNo) throws IOException {
        InputStream imageStream = pageLoader.imageAt(pageNo);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth
        // and outHeight.
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(imageStream, null, options);
        } finally {
            imageStream.close();
        }
        return options;
    }

    @Override
    public Bitmap loadBitmap(int pageNo, Bitmap inBitmap, int sampleSize) throws IOException, OutOfMemoryError {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = false;
        // inScaled is off so no density scaling changes the size that canUseForInBitmap predicted.
        options.inScaled = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = sampleSize;
        // BitmapFactory only reuses inBitmap when the decode is mutable, and a mutable result can
        // also be drawn on afterwards.
        options.inMutable = true;
        options.inBitmap = inBitmap;

        if (inBitmap == null) {
            EPubLogger.debug("alloc", "new alloc memory orign image");
        }

        InputStream is = pageLoader.imageAt(pageNo);

        try {
            // Returns null if the stream cannot be decoded.
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            is.close();
        }
    }
}
