/*
 * Search hit range from a CFI string: indices and location come from the start CFI, and the anchor
 * comes from the end CFI. It is not a KeyUri, and the constructor does not validate.
 */
package com.naver.epub3.model;

import com.naver.epub3.api.CFIUtil;

public class SearchResultUri implements URIGeneratable {
    private String cfi;

    public SearchResultUri(String cfi) {
        this.cfi = cfi;
    }

    @Override
    public int[] getIndices() {
        return CFIUtil.parseIndexes(CFIUtil.getSearchStartCfi(cfi));
    }

    @Override
    public String getLocation() {
        return CFIUtil.extractCfi(CFIUtil.getSearchStartCfi(cfi));
    }

    @Override
    public boolean isValid() {
        return CFIUtil.isSearchResultUri(cfi);
    }

    public String getAnchor() {
        return CFIUtil.extractCfi(CFIUtil.getSearchEndCfi(cfi));
    }
}
