/*
 * Finds each page's image dimensions by decoding only the image header from the stream that the
 * page loader returns for that index, in page order. A stop request from another thread ends the
 * loop early, and the result then holds only the pages read so far.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.loader;

import android.graphics.BitmapFactory;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;
import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.epub.api.util.EPubLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageStreamComicImageSizeInfoLoader implements ComicImageSizeInfoLoadable {

    private ComicIOPageLoader pageLoader;
    private int pageCount;
    /**
     * Volatile so that a stopLoading call on another thread is seen by the running loop.
     */
    private volatile boolean stopRequested = false;

    public ImageStreamComicImageSizeInfoLoader(ComicIOPageLoader loader, int pageCount) {
        this.pageLoader = loader;
        this.pageCount = pageCount;
    }

    @Override
    public List<ImageInfo> loadComicImageSizeInfo() throws IOException {
        EPubLogger.debug("COMIC", "decode stream to get sizeInfo");
        List<ImageInfo> result = new ArrayList<>();
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, and
        // decodeStream returns null. The one options object is reused for every page.
        bitmapOptions.inJustDecodeBounds = true;

        // The flag is checked before each page, so a stop that arrives after three pages leaves a
        // list with indices 0 to 2.
        for (int i = 0; i < pageCount && !stopRequested; i++) {
            BitmapFactory.decodeStream(pageLoader.imageAt(i), null, bitmapOptions);
            ImageInfo imageDimen = new ImageInfo();
            imageDimen.width = bitmapOptions.outWidth;
            imageDimen.height = bitmapOptions.outHeight;
            imageDimen.index = i;
            result.add(imageDimen);
        }

        return result;
    }

    @Override
    public void stopLoading() {
        stopRequested = true;
    }

}
