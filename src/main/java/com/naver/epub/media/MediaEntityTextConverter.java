package com.naver.epub.media;

/**
 * Turns an entity's text into replacement text, given its alt attribute.
 */
public interface MediaEntityTextConverter {
    String convert(String altAttribute, String originalEntity) throws MediaToTextConvertException;
}
