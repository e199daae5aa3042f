package com.naver.epub.media;

import java.io.InputStream;

/**
 * Creates a MediaProcessor that reads its media from the given source stream.
 */
public interface MediaHandlerFactory {
    MediaProcessor createProcessor(InputStream source);
}
