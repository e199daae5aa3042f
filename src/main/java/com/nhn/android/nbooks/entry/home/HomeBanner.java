/*
 * Holds one immutable banner record. A Builder collects the target, image, color, copy text,
 * banner type and age restriction value through chained setters, and build() copies them into the
 * final fields of a new HomeBanner. The constructor is private, so the Builder is the only way to
 * create one. toString renders every field as a labelled line for debugging.
 */
package com.nhn.android.nbooks.entry.home;

public class HomeBanner {
    public final String targetType;
    public final String targetKey;
    public final String targetUrl;
    public final String thumbnailImageURL;
    public final String backgroundColor;
    public final String copyPhrase;
    public final String bannerType;
    public final int ageRestrictionType;

    /**
     * Copies each Builder field once. All values are Strings or an int, so later setter calls on
     * the same Builder do not change a banner that was already built.
     */
    private HomeBanner(Builder builder) {
        targetType = builder.targetType;
        targetKey = builder.targetKey;
        targetUrl = builder.targetUrl;
        thumbnailImageURL = builder.thumbnailImageURL;
        backgroundColor = builder.backgroundColor;
        copyPhrase = builder.copyPhrase;
        bannerType = builder.bannerType;
        ageRestrictionType = builder.ageRestrictionType;
    }

    @Override
    public String toString() {
        // Each field becomes a "name : value\n" line. A field that was never set prints as "null",
        // or as 0 for ageRestrictionType.
        final String targetTypeString = "targetType : " + targetType + "\n";
        final String targetKeyString = "targetKey : " + targetKey + "\n";
        final String targetUrlString = "targetUrl : " + targetUrl + "\n";
        final String thumbnailImageURLString = "thumbnailImageURL : " + thumbnailImageURL + "\n";
        final String backgroundColorString = "backgroundColor : " + backgroundColor + "\n";
        final String copyPhraseString = "copyPhrase : " + copyPhrase + "\n";
        final String bannerTypeString = "bannerType : " + bannerType + "\n";
        final String ageRestrictionTypeString = "ageRestrictionType : " + ageRestrictionType + "\n";

        // The header line is followed by the eight field lines in declaration order, and the last
        // one also ends with a newline.
        return "+++++++++++++ FloatingBanner +++++++++++++\n"
                + targetTypeString
                + targetKeyString
                + targetUrlString
                + thumbnailImageURLString
                + backgroundColorString
                + copyPhraseString
                + bannerTypeString
                + ageRestrictionTypeString;
    }

    /**
     * Mutable staging area whose setters all return this, so calls chain, e.g. new
     * Builder().setTargetType(t).setTargetKey(k).build(). Unset String fields stay null and
     * ageRestrictionType stays 0.
     */
    public static class Builder {
        private String targetType;
        private String targetKey;
        private String targetUrl;
        private String thumbnailImageURL;
        private String backgroundColor;
        private String copyPhrase;
        private String bannerType;
        private int ageRestrictionType;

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

        public Builder setThumbnailImageURL(String thumbnailImageURL) {
            this.thumbnailImageURL = thumbnailImageURL;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setCopyPhrase(String copyPhrase) {
            this.copyPhrase = copyPhrase;
            return this;
        }

        public Builder setBannerType(String bannerType) {
            this.bannerType = bannerType;
            return this;
        }

        public Builder setAgeRestrictionType(int ageRestrictionType) {
            this.ageRestrictionType = ageRestrictionType;
            return this;
        }

        /**
         * Can be called more than once. Each call returns a new HomeBanner holding a snapshot of
         * the Builder's current values.
         */
        public HomeBanner build() {
            return new HomeBanner(this);
        }
    }
}
