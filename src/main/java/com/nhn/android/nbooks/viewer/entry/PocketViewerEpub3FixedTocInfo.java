/*
 * Describes a fixed-layout page spread through two indices, one for the left page and one for the
 * right, set through a chained Builder; an index that is never set stays at -1.
 */
package com.nhn.android.nbooks.viewer.entry;

public class PocketViewerEpub3FixedTocInfo {

    public final int leftIndex;
    public final int rightIndex;

    private PocketViewerEpub3FixedTocInfo(Builder builder) {
        this.leftIndex = builder.leftIndex;
        this.rightIndex = builder.rightIndex;
    }

    public static class Builder {
        /**
         * -1 is what build() copies for a side whose setter was never called.
         */
        private int leftIndex = -1;
        private int rightIndex = -1;

        public Builder setLeftIndex(int leftIndex) {
            this.leftIndex = leftIndex;
            return this;
        }

        public Builder setRightIndex(int rightIndex) {
            this.rightIndex = rightIndex;
            return this;
        }

        public PocketViewerEpub3FixedTocInfo build() {
            return new PocketViewerEpub3FixedTocInfo(this);
        }

    }

}
