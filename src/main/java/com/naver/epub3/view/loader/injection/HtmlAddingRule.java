package com.naver.epub3.view.loader.injection;

/**
 * One change to a page: every occurrence of from() is replaced by to().
 */
public interface HtmlAddingRule {
    String from();

    String to();
}
