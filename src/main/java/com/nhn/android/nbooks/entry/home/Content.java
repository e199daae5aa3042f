/*
 * Describes one content entry: identity and title, author names, image URLs, rating average,
 * discount rate, age restriction code, free and total volume counts, status flags, genre,
 * description and several display strings. Instances are immutable and built through the nested
 * Builder, whose chained setters fill private fields that build copies into public final fields.
 * Any setter left uncalled leaves null for strings, 0 for numbers and false for flags. toString
 * writes every field, one per line.
 */
package com.nhn.android.nbooks.entry.home;

public class Content {
    public final int contentsNo;
    public final String title;
    public final String serviceType;
    public final String writingAuthorName;
    public final String pictureAuthorName;
    public final String thumbnailImageURL;
    public final String backgroundImageURL;
    /**
     * A float, so it prints with a decimal point: an average of 4 shows as 4.0 in toString.
     */
    public final float startScoreAverage;
    /**
     * Kept as an int with no range check, so any int, including a negative one, is stored as
     * given.
     */
    public final int volumePurchaseDiscountRate;
    public final int ageRestrictionType;
    /**
     * Neither count is checked against the other: a free count of 5 with a total of 3 is accepted.
     */
    public final int freeVolumeCount;
    public final int totalVolumeCount;
    /**
     * terminationYn and serialYn are separate flags; the builder allows both to be true at once.
     */
    public final boolean terminationYn;
    public final boolean serialYn;
    public final String genreName;
    public final String description;
    public final String badgeString;
    public final String seriesBannerLabel;
    /**
     * Held as a string rather than a number, so any sign or format it carries is printed exactly
     * as received.
     */
    public final String top100RankDifference;
    public final String remainTimeString;
    public final boolean timeDealYn;
    public final String comingSoonEvent;

    /**
     * Field-by-field copy from the builder. Since every field is a primitive or a String, changing
     * the builder after build leaves this instance unchanged.
     */
    private Content(Builder builder) {
        contentsNo = builder.contentsNo;
        title = builder.title;
        serviceType = builder.serviceType;
        writingAuthorName = builder.writingAuthorName;
        pictureAuthorName = builder.pictureAuthorName;
        thumbnailImageURL = builder.thumbnailImageURL;
        backgroundImageURL = builder.backgroundImageURL;
        startScoreAverage = builder.startScoreAverage;
        volumePurchaseDiscountRate = builder.volumePurchaseDiscountRate;
        ageRestrictionType = builder.ageRestrictionType;
        freeVolumeCount = builder.freeVolumeCount;
        totalVolumeCount = builder.totalVolumeCount;
        terminationYn = builder.terminationYn;
        serialYn = builder.serialYn;
        genreName = builder.genreName;
        description = builder.description;
        badgeString = builder.badgeString;
        seriesBannerLabel = builder.seriesBannerLabel;
        top100RankDifference = builder.top100RankDifference;
        remainTimeString = builder.remainTimeString;
        timeDealYn = builder.timeDealYn;
        comingSoonEvent = builder.comingSoonEvent;
    }

    @Override
    public String toString() {
        // Writes all 22 fields in declaration order, each as name : value followed by a newline; a
        // string that was never set prints as null.
        String output = "+++++++++++++ Content +++++++++++++\n";
        output += "contentsNo : " + contentsNo + "\n";
        output += "title : " + title + "\n";
        output += "serviceType : " + serviceType + "\n";
        output += "writingAuthorName : " + writingAuthorName + "\n";
        output += "pictureAuthorName : " + pictureAuthorName + "\n";
        output += "thumbnailImageURL : " + thumbnailImageURL + "\n";
        output += "backgroundImageURL : " + backgroundImageURL + "\n";
        output += "startScoreAverage : " + startScoreAverage + "\n";
        output += "volumePurchaseDiscountRate : " + volumePurchaseDiscountRate + "\n";
        output += "ageRestrictionType : " + ageRestrictionType + "\n";
        output += "freeVolumeCount : " + freeVolumeCount + "\n";
        output += "totalVolumeCount : " + totalVolumeCount + "\n";
        output += "terminationYn : " + terminationYn + "\n";
        output += "serialYn : " + serialYn + "\n";
        output += "genreName : " + genreName + "\n";
        output += "description : " + description + "\n";
        output += "badgeString : " + badgeString + "\n";
        output += "seriesBannerLabel : " + seriesBannerLabel + "\n";
        output += "top100RankDifference : " + top100RankDifference + "\n";
        output += "remainTimeString : " + remainTimeString + "\n";
        output += "timeDealYn : " + timeDealYn + "\n";
        output += "comingSoonEvent : " + comingSoonEvent + "\n";

        return output;
    }

    /**
     * Holds the pending values. Every field starts at its Java default, so build may be called
     * after any subset of setters, even none.
     */
    public static class Builder {
        private int contentsNo;
        private String title;
        private String serviceType;
        private String writingAuthorName;
        private String pictureAuthorName;
        private String thumbnailImageURL;
        private String backgroundImageURL;
        private float startScoreAverage;
        private int volumePurchaseDiscountRate;
        private int ageRestrictionType;
        private int freeVolumeCount;
        private int totalVolumeCount;
        private boolean terminationYn;
        private boolean serialYn;
        private String genreName;
        private String description;
        private String badgeString;
        private String seriesBannerLabel;
        private String top100RankDifference;
        private String remainTimeString;
        private boolean timeDealYn;
        private String comingSoonEvent;

        public Builder setContentsNo(int contentsNo) {
            this.contentsNo = contentsNo;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setWritingAuthorName(String writingAuthorName) {
            this.writingAuthorName = writingAuthorName;
            return this;
        }

        public Builder setPictureAuthorName(String pictureAuthorName) {
            this.pictureAuthorName = pictureAuthorName;
            return this;
        }

        public Builder setThumbnailImageURL(String thumbnailImageURL) {
            this.thumbnailImageURL = thumbnailImageURL;
            return this;
        }

        public Builder setBackgroundImageURL(String backgroundImageURL) {
            this.backgroundImageURL = backgroundImageURL;
            return this;
        }

        /**
         * Stores the score exactly as passed, with no rounding or range limit.
         */
        public Builder setStartScoreAverage(float startScoreAverage) {
            this.startScoreAverage = startScoreAverage;
            return this;
        }

        public Builder setVolumePurchaseDiscountRate(int volumePurchaseDiscountRate) {
            this.volumePurchaseDiscountRate = volumePurchaseDiscountRate;
            return this;
        }

        /**
         * Stored as a raw int code; nothing here maps or limits its values.
         */
        public Builder setAgeRestrictionType(int ageRestrictionType) {
            this.ageRestrictionType = ageRestrictionType;
            return this;
        }

        public Builder setFreeVolumeCount(int freeVolumeCount) {
            this.freeVolumeCount = freeVolumeCount;
            return this;
        }

        public Builder setTotalVolumeCount(int totalVolumeCount) {
            this.totalVolumeCount = totalVolumeCount;
            return this;
        }

        /**
         * The parameter named teminationYn is what lands in terminationYn; only the name differs.
         */
        public Builder setTerminationYn(boolean teminationYn) {
            this.terminationYn = teminationYn;
            return this;
        }

        public Builder setSerialYn(boolean serialYn) {
            this.serialYn = serialYn;
            return this;
        }

        public Builder setGenreName(String genreName) {
            this.genreName = genreName;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setBadgeString(String badgeString) {
            this.badgeString = badgeString;
            return this;
        }

        public Builder setSeriesBannerLabel(String seriesBannerLabel) {
            this.seriesBannerLabel = seriesBannerLabel;
            return this;
        }

        public Builder setTop100RankDifference(String top100RankDifference) {
            this.top100RankDifference = top100RankDifference;
            return this;
        }

        public Builder setRemainTimeString(String remainTimeString) {
            this.remainTimeString = remainTimeString;
            return this;
        }

        /**
         * Set independently of setRemainTimeString; the builder does not require one when the
         * other is given.
         */
        public Builder setTimeDealYn(boolean timeDealYn) {
            this.timeDealYn = timeDealYn;
            return this;
        }

        public Builder setComingSoonEvent(String comingSoonEvent) {
            this.comingSoonEvent = comingSoonEvent;
            return this;
        }

        /**
         * Each call creates a new Content from the current values, so one builder can produce
         * several instances, for example one per change of setContentsNo.
         */
        public Content build() {
            return new Content(this);
        }
    }
}
