/*
 * Wraps a single magazine page number, which is set through a Builder and fixed at build() time.
 */
package com.nhn.android.nbooks.viewer.entry;

public class PocketViewerMagazineListItem {

    public final int pageNum;

    private PocketViewerMagazineListItem(Builder builder) {
        this.pageNum = builder.pageNum;
    }

    public static class Builder {

        /**
         * This field is public, so it can be assigned directly as well as through setPageNum; if
         * it is never set, it stays 0.
         */
        public int pageNum;

        public Builder setPageNum(int pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public PocketViewerMagazineListItem build() {
            return new PocketViewerMagazineListItem(this);
        }
    }

}
