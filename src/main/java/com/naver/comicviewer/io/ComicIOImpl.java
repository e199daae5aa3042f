/*
 * Gives the viewer access to a comic stored as an EPUB. openFile opens the archive through a
 * decompressor, then parses its metadata, and the pageFile callback appends each play-order entry
 * to the page list. imageAt and getComicImageSizeInfo open streams from that same decompressor, so
 * they need a successful openFile first. closeFile closes the decompressor and reports the outcome
 * to the listener.
 */
package com.naver.comicviewer.io;

import com.naver.comicviewer.api.ComicIO;
import com.naver.comicviewer.api.ComicViewerError;
import com.naver.comicviewer.api.ReadingDirection;
import com.naver.comicviewer.api.ViewMode;
import com.naver.comicviewer.api.callback.ComicIOListener;
import com.naver.epub.error.ErrorListener;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.loader.decompressor.EPubDecompressor;
import com.naver.epub.loader.decompressor.EmptyDecompressor;
import com.naver.epub.loader.exception.DecompressException;
import com.naver.epub.parser.ContentBuilders;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import timber.log.Timber;

public class ComicIOImpl implements
        ComicIO, ComicIOPageLoader, PageFileLoadingListener
{
    private ComicIOListener listener;
    /**
     * Page paths in reading order, filled by pageFile during the metadata parse in openFile. A
     * page's position in the list is its page number.
     */
    private ArrayList<PageInfo> pages;
    
    /**
     * Starts as an EmptyDecompressor so that calls made before openFile have an object to use;
     * openFile replaces it.
     */
    private Decompressor decompressor;

    /**
     * Entry name of the JSON size info inside the EPUB, opened by getComicImageSizeInfo.
     */
    public static final String COMIC_IMAGE_SIZE_INFO_FILE_NAME_IN_EPUB = "image_extra_info.json";

    public ComicIOImpl(ComicIOListener l) {
        listener = l;
        pages = new ArrayList<PageInfo>();
        decompressor = new EmptyDecompressor();
    }

    @Override
    public ComicViewerError closeFile() {
        ComicViewerError error;
        try {
            decompressor.close();
            error = ComicViewerError.OK;
            listener.onCloseResult(error);
        } catch (IOException e) {
            Timber.tag(ComicIOImpl.class.getName());
            Timber.e(e);
            error = ComicViewerError.CLOSE_FAIL;
            listener.onCloseResult(error);
        }

        return error;
    }
    
    @Override
    public InputStream getComicImageSizeInfo() throws IOException {
        return decompressor.openStream(COMIC_IMAGE_SIZE_INFO_FILE_NAME_IN_EPUB) ;
    }

    @Override
    public InputStream imageAt(int pageNo) throws IOException {
        // With 3 pages, imageAt(3) throws NotExistingPageReqeust with the message "totalPage: 3
        // but requested PageNo: 3". It is an IOException, so callers that catch IOException also
        // catch it.
        if (pageNo < 0 || pageNo >= pages.size()) {
            throw new NotExistingPageReqeust(pageNo, totalPages());
        }
        return decompressor.openStream(pages.get(pageNo).path());
    }

    @Override
    public ComicViewerError openFile(RandomAccessFile epubFile, int openMode,
            ViewMode viewMode, ReadingDirection screenWriting, String bookmarkPath,
            String fontPath, int radixPointIndex)
    {
        // Clearing first keeps the pages of an earlier file from mixing with the new ones.
        pages.clear();
        decompressor = new EPubDecompressor(epubFile);
        try {
            decompressor.open();
        } catch (DecompressException e) {
            Timber.tag(ComicIOImpl.class.getName());
            Timber.e(e);
            ComicViewerError error = ComicViewerError.INVALID_FILE_FORMAT;
            listener.onOpenResult(error);
            return error;
        }
        // parseMetadata drives ComicMetaDataRepository, which calls pageFile once for each
        // play-order item, so the pages list is filled here in reading order. Problems during the
        // parse are only logged.
        ContentBuilders.JAVA.loader(decompressor, new ErrorListener() {
                    @Override
            public void reportError(String errorCategory, final String logMessage)
            {
                Timber.w("category: " + errorCategory + ", detail: " + logMessage);
            }

        }).parseMetadata(new ComicMetaDataRepository(this));

        // On success, OK is returned without an onOpenResult call; only the invalid-format path
        // notifies the listener.
        return ComicViewerError.OK;
    }

    @Override
    public void pageFile(String filePath) {
        // Pages added here are never marked as bookmarked.
        pages.add(new PageInfo(filePath, false));
    }

    @Override
    public void metaLoadingCompleted() {
    }

    @Override
    public int totalPages() {
        return pages.size();
    }

}
