/*
 * Represents one genre: a numeric id, a name, an image URL and a content count, all final. The
 * nested Builder gathers the values through chained setters, and build() passes them to the
 * private constructor. An id or count that is never set is 0, and an unset string is null.
 * toString prints each field on its own line under a header.
 */
package com.nhn.android.nbooks.entry;

public class Genre {
    public final int id;
    public final String name;
    public final String imageUrl;
    public final int contentCount;

    private Genre(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.imageUrl = builder.imageUrl;
        this.contentCount = builder.contentCount;
    }

    public static class Builder {
        private int id;
        private String name;
        private String imageUrl;
        private int contentCount;

        public Builder setId(int id) {
            this.id = id;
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

        /**
         * Returns a new Genre each time, taken from the builder's values at that moment.
         */
        public Genre build() {
            return new Genre(this);
        }
    }

    @Override
    public String toString() {
        String id = "\nid : " + this.id;
        String name = "\nname : " + this.name;
        String imageUrl = "\nimageUrl : " + this.imageUrl;
        String contentCount = "\ncontentCount : " + this.contentCount;

        return "+++++++++++++ Genre +++++++++++++" +
                id +
                name +
                imageUrl +
                contentCount;
    }
}
