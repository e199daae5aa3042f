package com.naver.epub.media;

import com.naver.epub.model.DocElement;

/**
 * Produces replacement text for a parsed element, given its alt attribute.
 */
public interface TextConverter {
    String convert(String altAttribute, DocElement originalEntity);
}
