package com.naver.epub.media;

/**
 * Thrown when no handler factory is registered; the message is the unknown name.
 */
public class MediaHandlerFactoryNotFoundException extends Exception {
    public MediaHandlerFactoryNotFoundException(String tagName) {
        super(tagName);
    }
}
