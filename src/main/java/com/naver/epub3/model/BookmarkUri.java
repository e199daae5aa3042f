/*
 * Bookmark position wrapped around a CFI string and keyed by "firstIndex,location", so equal
 * positions compare equal through KeyUri.
 */
package com.naver.epub3.model;

import com.naver.epub3.api.CFIUtil;

public class BookmarkUri extends KeyUri implements URIGeneratable {
    private String cfi;
    private int pageNo;

    public BookmarkUri(String cfi) {
        this(cfi, -1);
    }

    public BookmarkUri(String cfi, int pageNo) {
        this.cfi = cfi;
        this.pageNo = pageNo;
        // The key is computed once here, while indices and location are reparsed from the CFI on
        // every call; construction does not check isValid.
        setKey(getIndices()[0] + "," + getLocation());
    }

    @Override
    public int[] getIndices() {
        return CFIUtil.parseIndexes(CFIUtil.toEpubCfi(cfi));
    }

    @Override
    public String getLocation() {
        return CFIUtil.extractCfi(CFIUtil.toEpubCfi(cfi));
    }

    @Override
    public boolean isValid() {
        return CFIUtil.isBookmarkUri(cfi);
    }

    public String getCfi() {
        return cfi;
    }
}
