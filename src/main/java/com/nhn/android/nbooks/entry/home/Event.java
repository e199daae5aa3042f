/*
 * Describes one event item: thumbnail URL, target type and key, title, copy phrase, description,
 * target URL, background color and an age restriction code. The nested Builder gathers these
 * values and copies them into public final fields; its setters can be chained in any order before
 * build.
 */
package com.nhn.android.nbooks.entry.home;

public class Event {
    public final String thumbnailImageURL;
    public final String targetType;
    public final String targetKey;
    public final String title;
    public final String copyPhrase;
    public final String description;
    public final String targetUrl;
    public final String backgroundColor;
    public final int ageRestrictionType;

    /**
     * Public, unlike the private constructors of the other entry types here, so an Event can also
     * be made by passing a Builder directly instead of calling build. Both ways copy the same nine
     * values.
     */
    public Event(Builder builder) {
        thumbnailImageURL = builder.thumbnailImageURL;
        targetType = builder.targetType;
        targetKey = builder.targetKey;
        title = builder.title;
        copyPhrase = builder.copyPhrase;
        description = builder.description;
        targetUrl = builder.targetUrl;
        backgroundColor = builder.backgroundColor;
        ageRestrictionType = builder.ageRestrictionType;
    }

    @Override
    public String toString() {
        // Prints only four of the nine fields; title, copyPhrase, description, targetUrl and
        // backgroundColor do not appear in this dump.
        String output = "+++++++++++++ Event +++++++++++++\n";
        output += "thumbnailImageURL : " + thumbnailImageURL + "\n";
        output += "targetType : " + targetType + "\n";
        output += "targetKey : " + targetKey + "\n";
        output += "ageRestrictionType : " + ageRestrictionType + "\n";

        return output;
    }

    /**
     * Each field starts at its Java default: null for strings and 0 for ageRestrictionType.
     */
    public static class Builder {
        private String thumbnailImageURL;
        private String targetType;
        private String targetKey;
        private String title;
        private String copyPhrase;
        private String description;
        private String targetUrl;
        private String backgroundColor;
        private int ageRestrictionType;

        public Builder setThumbnailImageURL(String thumbnailImageURL) {
            this.thumbnailImageURL = thumbnailImageURL;
            return this;
        }

        public Builder setTargetType(String targetType) {
            this.targetType = targetType;
            return this;
        }

        public Builder setTargetKey(String targetKey) {
            this.targetKey = targetKey;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCopyPhrase(String copyPhrase) {
            this.copyPhrase = copyPhrase;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setAgeRestrictionType(int ageRestrictionType) {
            this.ageRestrictionType = ageRestrictionType;
            return this;
        }

        /**
         * Returns a new Event on every call, reading the builder's current values.
         */
        public Event build() {
            return new Event(this);
        }
    }
}
