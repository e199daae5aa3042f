package com.naver.epub.media;

import java.io.InputStream;

/**
 * 이 클래스는 EPubFile에 존재하는 Image를 파일로 복사한다. 이 때 ImageResizer의 엔진처럼 Scale 시키지 않고 그냥 복사한다. 따라서 너비와 높이 정보는
 * 무시된다.
 */
public class ImageHandlerFactoryForEPubInternalImageFileCopy implements MediaHandlerFactory {
    /**
     * Returns a new copier for each source stream. The stream is read only when output is written.
     */
    @Override
    public MediaProcessor createProcessor(InputStream source) {
        return new ImageCopierInEPubFile(source);
    }
}
