/*
 * Extends TextData with a settable page and a keyword match count.
 */
package com.naver.epub.repository.search;

public interface SearchData extends TextData {

    void setPage(int p);

    int countMatches(String keyword);

}
