/*
 * Immutable record of one collection's display data: a sequence number, a name, an age restriction
 * code, a thumbnail URL, an item count and a thumbnail visibility flag. The Builder's chainable
 * setters gather the values, and build copies them once into public final fields, so a Collection
 * cannot change after creation. Fields that were never set keep Java defaults: null strings, zero
 * ints and false.
 */
package com.nhn.android.nbooks.entry;

/**
 * 컬렉션 정보를 포함하는 data model
 */

public class Collection {
    public final int sequence;
    public final String name;
    public final int ageRestrictionType;
    public final String thumbnailImageUrl;
    public final int contentCount;
    public final boolean thumbnailEnforceVisibleYn;

    /**
     * Only Builder.build reaches this private constructor. Each field is copied from the builder
     * at that moment, so later setter calls on the same builder do not affect this object.
     */
    private Collection(Builder builder) {
        this.sequence = builder.sequence;
        this.name = builder.name;
        this.ageRestrictionType = builder.ageRestrictionType;
        this.thumbnailImageUrl = builder.thumbnailImageUrl;
        this.contentCount = builder.contentCount;
        this.thumbnailEnforceVisibleYn = builder.thumbnailEnforceVisibleYn;
    }

    /**
     * Concatenates a fixed header and one "name : value" line per field, in declaration order.
     */
    @Override
    public String toString() {
        String sequence = "\nsequence : " + this.sequence;
        String name = "\nname : " + this.name;
        String ageRestrictionType = "\nageRestrictionType : " + this.ageRestrictionType;
        String thumbnailImageUrl = "\nthumbnailImageUrl : " + this.thumbnailImageUrl;
        String contentCount = "\ncontentCount : " + this.contentCount;
        String thumbnailEnforceVisibleYn = "\nthumbnailEnforceVisibleYn : " + this.thumbnailEnforceVisibleYn;

        String data = "+++++++++++++ Collection +++++++++++++";

        return data + sequence + name + ageRestrictionType + thumbnailImageUrl + contentCount + thumbnailEnforceVisibleYn;
    }

    /**
     * Setters can be called in any order and repeatedly, and the last value wins. One builder may
     * produce several Collections, each capturing the values current at its build call.
     */
    public static class Builder {
        private int sequence;
        private String name;
        private int ageRestrictionType;
        private String thumbnailImageUrl;
        private int contentCount;
        private boolean thumbnailEnforceVisibleYn;

        public Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAgeRestrictionType(int ageRestrictionType) {
            this.ageRestrictionType = ageRestrictionType;
            return this;
        }

        public Builder setThumbnailImageUrl(String thumbnailImageUrl) {
            this.thumbnailImageUrl = thumbnailImageUrl;
            return this;
        }

        public Builder setContentCount(int contentCount) {
            this.contentCount = contentCount;
            return this;
        }

        public Builder setThumbnailEnforceVisibleYn(boolean thumbnailEnforceVisibleYn) {
            this.thumbnailEnforceVisibleYn = thumbnailEnforceVisibleYn;
            return this;
        }

        public Collection build() {
            return new Collection(this);
        }

    }
}
