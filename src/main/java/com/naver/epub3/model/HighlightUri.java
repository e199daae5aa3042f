/*
 * Highlight range from a CFI string. Indices and location come from its start CFI, and
 * getFragmentKey comes from its end CFI.
 */
package com.naver.epub3.model;

import com.naver.epub3.api.CFIUtil;

public class HighlightUri extends KeyUri implements URIGeneratable {
    private String cfi;

    public HighlightUri(String cfi) {
        this.cfi = cfi;
        // Validation runs before the key is built, so a bad string fails with
        // IllegalArgumentException instead of being parsed.
        if (!isValid()) {
            throw new IllegalArgumentException("It is not HLURI format!");
        }
        setKey(getIndices()[0] + "," + getLocation());
    }

    @Override
    public int[] getIndices() {
        return CFIUtil.parseIndexes(CFIUtil.getHighlightStartCfi(cfi));
    }

    @Override
    public String getLocation() {
        return CFIUtil.extractCfi(CFIUtil.getHighlightStartCfi(cfi));
    }

    @Override
    public boolean isValid() {
        return CFIUtil.isHighlightUri(cfi);
    }

    public String getFragmentKey() {
        return CFIUtil.extractCfi(CFIUtil.getHighlightEndCfi(cfi));
    }
}
