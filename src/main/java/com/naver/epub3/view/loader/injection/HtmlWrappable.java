package com.naver.epub3.view.loader.injection;

/**
 * Something that can be shown as an html page of its own.
 */
public interface HtmlWrappable {
    String toHtml();
}
