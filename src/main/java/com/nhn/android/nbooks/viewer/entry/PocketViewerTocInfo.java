/*
 * Pairs a TOC entry URI with a paragraph text, both set through a Builder and fixed at build()
 * time; either one stays null if its setter is not called.
 */
package com.nhn.android.nbooks.viewer.entry;

public class PocketViewerTocInfo {

    public final String mTocUri;
    public final String mTocParagraph;

    private PocketViewerTocInfo(Builder builder) {
        this.mTocUri = builder.mTocUri;
        this.mTocParagraph = builder.mTocParagraph;
    }

    public static class Builder {
        private String mTocUri;
        private String mTocParagraph;

        public Builder setTocUri(String tocUri) {
            this.mTocUri = tocUri;
            return this;
        }

        /**
         * Stores its argument in mTocParagraph, the field that build() copies into the object's
         * paragraph value.
         */
        public Builder setfirstParagraphforToc(String tocParagraph) {
            this.mTocParagraph = tocParagraph;
            return this;
        }

        public PocketViewerTocInfo build() {
            return new PocketViewerTocInfo(this);
        }
    }
}
