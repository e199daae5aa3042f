package com.naver.epub3.view.loader.injection;

/**
 * Turns the html (or resource) read for a spine item into the page given to the web view.
 */
public interface Injectable {
    String injectIntoHtml(String html, String url);
}
