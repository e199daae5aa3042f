/*
 * Declares starting a word search from an offset, and cancelling a search.
 */
package com.naver.epub.api;

public interface EPubSearcher {
    void search(String word, int offset);
    void cancelSearch();
}
