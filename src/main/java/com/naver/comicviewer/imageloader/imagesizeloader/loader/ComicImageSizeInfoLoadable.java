/*
 * Contract for producing per-page image sizes for a comic, with a way to ask a running load to
 * stop.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.loader;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;

import java.io.IOException;
import java.util.List;

public interface ComicImageSizeInfoLoadable {
    List<ImageInfo> loadComicImageSizeInfo() throws IOException;

    void stopLoading();
}
