/*
 * Decides whether a highlight URI belongs to a content file by parsing it and comparing its file
 * index; a malformed URI throws rather than returning false.
 */
package com.naver.epub3.selection;

import com.naver.epub.selection.HighlightURIFilter;

public class EPub3HighlightURIFilter implements HighlightURIFilter {
    @Override
    public boolean isURIBelongedToIndex(String uri, int index) {
        return EPub3HighlightUtility.parseFromUri(uri).fileIndex() == index;
    }
}
