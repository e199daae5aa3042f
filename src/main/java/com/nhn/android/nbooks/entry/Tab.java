/*
 * Immutable category tab: a Builder gathers the four values and build copies them into public
 * final fields, so a Tab cannot change after it is made.
 */
package com.nhn.android.nbooks.entry;

/**
 * A category tab (type code, name, image, count), built only through the Builder.
 */
public class Tab {
    public final String type;
    public final String name;
    public final String imageUrl;
    public final int contentCount;

    private Tab(Builder builder) {
        this.type = builder.type;
        this.name = builder.name;
        this.imageUrl = builder.imageUrl;
        this.contentCount = builder.contentCount;
    }

    /**
     * Unset values stay null or 0 in the built Tab; each setter returns the builder so calls
     * chain, e.g. new Builder().setType(t).setName(n).build().
     */
    public static class Builder {
        private String type;
        private String name;
        private String imageUrl;
        private int contentCount;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setContentCount(int contentCount) {
            this.contentCount = contentCount;
            return this;
        }

        public Tab build() {
            return new Tab(this);
        }
    }

    /**
     * Builds a banner line followed by one "label : value" line per field; a null field prints as
     * "null", e.g. a Tab with no image shows "imageUrl : null".
     */
    @Override
    public String toString() {
        String type = "\ntype : " + this.type;
        String name = "\nname : " + this.name;
        String imageUrl = "\nimageUrl : " + this.imageUrl;
        String contentCount = "\ncontentCount : " + this.contentCount;

        return "+++++++++++++ Tab +++++++++++++" +
                type +
                name +
                imageUrl +
                contentCount;
    }
}
