/*
 * Factory whose processors scale the source image with ImageResizer and write PNG.
 */
package com.naver.epub.media;

import java.io.InputStream;

public class ImageHandlerFactoryForResize implements MediaHandlerFactory {

    @Override
    public MediaProcessor createProcessor(InputStream source) {
        return new ImageResizer(source);
    }
}
