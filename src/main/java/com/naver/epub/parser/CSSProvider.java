/*
 * Supplies CSS text for a content path; EPubCSSProvider ignores the path and returns one cached
 * stylesheet.
 */
package com.naver.epub.parser;

public interface CSSProvider {
    String cssFor(String xHTMLContentsPath);
}
