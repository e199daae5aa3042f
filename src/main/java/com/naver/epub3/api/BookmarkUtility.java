/*
 * Orders bookmark and highlight URIs by position: first by their first index, then by their CFI
 * within the same document.
 */
package com.naver.epub3.api;

import com.naver.epub3.model.BookmarkUri;
import com.naver.epub3.model.HighlightUri;

public class BookmarkUtility{

    /**
     * Falls back to 0 for other URIs; compareBookmarks only calls this after both URIs have
     * yielded a CFI.
     */
    private static int getHtmlIndex(String str){
        if (CFIUtil.isBookmarkUri(str))
            return new BookmarkUri(str).getIndices()[0];
        else if (CFIUtil.isHighlightUri(str))
            return new HighlightUri(str).getIndices()[0];
        else return 0;
    }

    private static String getCfi(String uri){
        if (CFIUtil.isBookmarkUri(uri))
            return new BookmarkUri(uri).getLocation();
        else if (CFIUtil.isHighlightUri(uri))
            return new HighlightUri(uri).getFragmentKey();
        else return null;
    }

    public int compareBookmarks(String uri1, String uri2){
        String cfi1 = getCfi(uri1);
        String cfi2 = getCfi(uri2);
        // URIs with no CFI sort before any that have one; two such URIs compare equal.
        if (cfi1 == null && cfi2 == null)
            return 0;
        else if (cfi1 == null)
            return -1;
        else if (cfi2 == null)
            return 1;
        int index1 = getHtmlIndex(uri1);
        int index2 = getHtmlIndex(uri2);
        // Only equal indices defer to the CFI text; e.g. index 2 against index 5 returns -1
        // without comparing CFIs.
        if (index1 == index2)
            return CFIUtil.compareCfi(cfi1, cfi2);
        else if (index1 - index2 < 0)
            return -1;
        return 1;
    }
}
