package com.naver.epub3.view.loader.injection;

/**
 * Applies adding rules to a page, in the order given.
 */
public interface HtmlConverter {
    String convert(String html, HtmlAddingRule... rules);
}
