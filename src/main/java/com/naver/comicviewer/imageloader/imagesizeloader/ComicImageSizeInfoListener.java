package com.naver.comicviewer.imageloader.imagesizeloader;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;

import java.util.List;

/**
 * Callback instance for ComicImageSize Info
 */
public interface ComicImageSizeInfoListener {

    /**
     * Callback being called when load ComicImage Size Info finished
     *
     * @param list Instance of ComicImage Size Info List
     */
    void onCompletedLoadComicImageSizeInfo(List<ImageInfo> list);

    /**
     * Callback being called when load ComicImage Size Info failed
     *
     * @param exception Exception Object
     */
    void onFailLoadComicImageSizeInfo(Exception exception);
}
