/*
 * Stream access to a comic's page images by index and to its stored image size info.
 */
package com.naver.comicviewer.io;

import java.io.IOException;
import java.io.InputStream;

public interface ComicIOPageLoader {
    InputStream imageAt(int pageNo) throws IOException;
    InputStream getComicImageSizeInfo() throws IOException;
}
