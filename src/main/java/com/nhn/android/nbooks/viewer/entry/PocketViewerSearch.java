/*
 * Holds one search hit in the viewer: the content file type, the TOC and position indices, the
 * overall page number and the page number within the chapter, a bookmark URI and the matched text.
 * A chained Builder fills these values, and build() fixes them in a new instance. toString()
 * formats them as a block for logging.
 */
package com.nhn.android.nbooks.viewer.entry;

import com.nhn.android.nbooks.utils.ViewerUtil;

public class PocketViewerSearch {

    public final ViewerUtil.ServiceContentsFileType type;

    public final int tocIdx;
    public final int positionIndex;

    public final int pageNo;

    public final int pageNoInChapter;

    public final String bookmarkUri;

    public final String text;

    private PocketViewerSearch(Builder builder) {
        this.type = builder.type;
        this.tocIdx = builder.tocIdx;
        this.positionIndex = builder.positionIndex;
        this.pageNo = builder.pageNo;
        this.pageNoInChapter = builder.pageNoInChapter;
        this.bookmarkUri = builder.bookmarkUri;
        this.text = builder.text;
    }

    public static class Builder {

        private ViewerUtil.ServiceContentsFileType type;

        /**
         * The four index fields default to -1, so a hit built without one of them reports -1 for
         * that field and not 0.
         */
        private int tocIdx = -1;
        private int positionIndex = -1;

        private int pageNo = -1;

        private int pageNoInChapter = -1;

        /**
         * The two string fields stay null when they are never set, and toString() then prints
         * "null" for them.
         */
        private String bookmarkUri;

        private String text;

        public Builder setServiceContentsFileType(ViewerUtil.ServiceContentsFileType type) {
            this.type = type;
            return this;
        }

        public Builder setTocIndex(int tocIdx) {
            this.tocIdx = tocIdx;
            return this;
        }

        public Builder setPositionIndex(int index) {
            this.positionIndex = index;
            return this;
        }

        public Builder setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public Builder setPageNoInChapter(int pageNoInChapter) {
            this.pageNoInChapter = pageNoInChapter;
            return this;
        }

        public Builder setBookmarkUri(String bookmarkUri) {
            this.bookmarkUri = bookmarkUri;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public PocketViewerSearch build() {
            return new PocketViewerSearch(this);
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("=================== search data ===================");
        // Calls type.toString() directly, so type must be set through setServiceContentsFileType
        // first, or this throws NullPointerException.
        sb.append("\ntype = " + type.toString());
        sb.append("\ntocIdx = " + tocIdx);
        sb.append("\npositionIndex = " + positionIndex);
        sb.append("\npageNo = " + pageNo);
        sb.append("\npageNoInChapter = " + pageNoInChapter);
        sb.append("\nbookmarkUri = " + bookmarkUri);
        sb.append("\ntext = " + text);
        sb.append("\n===================================================");
        return sb.toString();
    }
}
