/*
 * Removes an element's inline style attribute and renders the element back to tag text, passing
 * buildTag empty strings rather than an attribute to replace.
 */
package com.naver.epub.parser;

import com.naver.epub.media.EntityTextMaker;
import com.naver.epub.media.TextConverter;
import com.naver.epub.model.DocElement;

public class StyleRemoveConverter implements TextConverter {
    @Override
    public String convert(String basePath, DocElement element) {
        element.removeAttribute("style");
        return new EntityTextMaker(element).buildTag("", "");
    }
}
