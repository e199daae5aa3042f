/*
 * Parses a highlight URI into a page index, a start offset and an end offset, and rebuilds it as a
 * bookmark URI.
 */
package com.naver.epub;

import com.naver.epub.model.BookmarkUri;

public class HighlightURI {
    /**
     * All three fields default to -1, which the protected constructor keeps to mark a parse
     * failure.
     */
    private int pageIndex = -1;
    private int offset = -1;
    private int endOffset = -1;

    protected HighlightURI() {
    }

    public HighlightURI(int pageIndex, int offset, int endOffset) {
        this.pageIndex = pageIndex;
        this.offset = offset;
        this.endOffset = endOffset;
    }

    public static HighlightURI parse(String uri) {
        // A null URI, or one without the prefix, yields an invalid instance instead of throwing.
        if (uri == null || !uri.startsWith("HLURI://")) {
            return new HighlightURI();
        }

        String[] split = uri.substring(8).split("/");
        if (split.length == 7) {
            return new HighlightURI(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));

        } else {
            return new HighlightURI();
        }
    }

    public boolean isValid() {
        // Valid means the page index is non-negative and the end offset is set; the start offset
        // is not checked.
        return pageIndex >= 0 && endOffset != -1;
    }

    public String toUri() {
        // Only the page index and start offset go into the bookmark URI, so the end offset is not
        // part of the result.
        return BookmarkUri.startUriBuilder("NBOOKMARK://", pageIndex, offset)
            .append("highlight").toString();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getEndOffset() {
        return endOffset;
    }
}
