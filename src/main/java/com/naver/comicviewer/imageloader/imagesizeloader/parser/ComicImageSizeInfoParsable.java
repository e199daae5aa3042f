/*
 * Turns stored size info, given either as a stream or as text already read, into a list of
 * per-image sizes.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.parser;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface ComicImageSizeInfoParsable {

    List<ImageInfo> parse(InputStream inputStream) throws IOException;

    List<ImageInfo> parse(String sizeInfo) throws IOException;
}
