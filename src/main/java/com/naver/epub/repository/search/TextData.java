/*
 * Read-only view of a text fragment: page, offset, bookmark and text.
 */
package com.naver.epub.repository.search;

public interface TextData {

    int getOffset();

    int getPage();

    String getBookmark();

    String getText();

}
