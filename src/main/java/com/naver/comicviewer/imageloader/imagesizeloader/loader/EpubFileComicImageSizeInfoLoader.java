/*
 * Reads the image size info file packaged in the EPUB through the page loader and hands that
 * stream to the parser, so the sizes come from stored metadata rather than from decoding the
 * images.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.loader;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;
import com.naver.comicviewer.imageloader.imagesizeloader.parser.ComicImageSizeInfoParsable;
import com.naver.comicviewer.io.ComicIOPageLoader;

import java.util.ArrayList;
import java.util.List;

public class EpubFileComicImageSizeInfoLoader implements ComicImageSizeInfoLoadable {

    private ComicIOPageLoader pageLoader;
    private ComicImageSizeInfoParsable parser;

    public EpubFileComicImageSizeInfoLoader(ComicIOPageLoader pageLoader, ComicImageSizeInfoParsable parser) {
        this.pageLoader = pageLoader;
        this.parser = parser;
    }

    @Override
    public List<ImageInfo> loadComicImageSizeInfo() {
        // Any failure, including a missing info file or malformed content, yields an empty list
        // instead of an exception.
        try {
            return parser.parse(pageLoader.getComicImageSizeInfo());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * There is nothing to interrupt here, because the load is a single read and parse.
     */
    @Override
    public void stopLoading() {

    }

}
