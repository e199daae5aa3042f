/*
 * Holds one library volume's sync data as an immutable object, filled in through the nested
 * Builder. Each Builder setter except setIsViewTypeFixed returns the builder, so calls can be
 * chained. build() hands the builder to the constructor, which copies every field once. Fields
 * that were never set keep Java defaults: 0 for numbers, false for flags and null for strings.
 * toString turns the stored values into a multi-line dump.
 */
package com.nhn.android.nbooks.entry;

public class MyLibraryVolumeForSyncData {

    public final int contentId;
    public final int volume;
    public final String modifyDate;
    /**
     * Set only through setModifyDateLongValue and never derived from modifyDate, so the string and
     * the long can disagree if a caller sets just one of them.
     */
    public final long modifyDateLongValue;
    public final String expirationDate;
    /**
     * Like modifyDateLongValue, this long is stored apart from expirationDate and is not parsed
     * from it.
     */
    public final long expirationDateLongValue;
    public final String serviceType;
    public final String title;
    public final String displayVolumeName;
    public final String displayAuthorName;
    public final int ageRestrictionType;
    public final String thumbnailImageURL;
    public final int payAmount;
    public final boolean trial;
    public final boolean free;
    public final boolean serial;
    public final boolean isScrollView;
    /**
     * Copied by the constructor like the other fields, but it is the one field that toString
     * leaves out.
     */
    public final boolean isViewTypeFixed;
    public final String purchaseSequence;

    /**
     * Copies each builder field into a final field. Because the values are copied at construction,
     * later setter calls on the same builder do not change an object that was already built.
     * Fields with no setter call are copied as their defaults.
     */
    public MyLibraryVolumeForSyncData(Builder builder) {
        contentId = builder.contentId;
        volume = builder.volume;
        modifyDate = builder.modifyDate;
        expirationDate = builder.expirationDate;
        serviceType = builder.serviceType;
        title = builder.title;
        displayVolumeName = builder.displayVolumeName;
        displayAuthorName = builder.displayAuthorName;
        ageRestrictionType = builder.ageRestrictionType;
        thumbnailImageURL = builder.thumbnailImageURL;
        payAmount = builder.payAmount;
        trial = builder.trial;
        free = builder.free;
        serial = builder.serial;
        isScrollView = builder.isScrollView;
        isViewTypeFixed = builder.isViewTypeFixed;
        purchaseSequence = builder.purchaseSequence;
        modifyDateLongValue = builder.modifyDateLongValue;
        expirationDateLongValue = builder.expirationDateLongValue;
    }

    /**
     * Builds the text by repeated concatenation. Each line starts with the same tag and ends with
     * a newline, and the banner is put in front at the end. A null string field is printed as the
     * text "null".
     */
    public String toString() {
        String str = "";
        str += "[NAVERBOOKS] contentId : " + this.contentId + "\n";
        str += "[NAVERBOOKS] volume : " + this.volume + "\n";
        str += "[NAVERBOOKS] modifyDate : " + this.modifyDate + "\n";
        str += "[NAVERBOOKS] modifyDateLongValue : " + this.modifyDateLongValue + "\n";
        str += "[NAVERBOOKS] expirationDate : " + this.expirationDate + "\n";
        str += "[NAVERBOOKS] expirationDateLongValue : " + this.expirationDateLongValue + "\n";
        str += "[NAVERBOOKS] serviceType : " + this.serviceType + "\n";
        str += "[NAVERBOOKS] title : " + this.title + "\n";
        str += "[NAVERBOOKS] displayVolumeName : " + this.displayVolumeName + "\n";
        str += "[NAVERBOOKS] displayAuthorName : " + this.displayAuthorName + "\n";
        str += "[NAVERBOOKS] ageRestrictionType : " + this.ageRestrictionType + "\n";
        str += "[NAVERBOOKS] thumbnailImageURL : " + this.thumbnailImageURL + "\n";
        str += "[NAVERBOOKS] payAmount : " + this.payAmount + "\n";
        str += "[NAVERBOOKS] trial : " + this.trial + "\n";
        str += "[NAVERBOOKS] free : " + this.free + "\n";
        str += "[NAVERBOOKS] serial : " + this.serial + "\n";
        str += "[NAVERBOOKS] isScrollView : " + this.isScrollView + "\n";
        str += "[NAVERBOOKS] purchaseSequence : " + this.purchaseSequence + "\n";

        return  "********** MyLibraryVolumeForSyncData **********\n" + str;
    }

    /**
     * Nothing is checked for being required. For example, build() on a fresh builder gives
     * contentId 0, volume 0, null strings and all flags false.
     */
    public static class Builder {
        private int contentId;
        private int volume;
        private String modifyDate;
        private long modifyDateLongValue;
        private String expirationDate;
        private long expirationDateLongValue;
        private String serviceType;
        private String title;
        private String displayVolumeName;
        private String displayAuthorName;
        private int ageRestrictionType;
        private String thumbnailImageURL;
        private int payAmount;
        private boolean trial;
        private boolean free;
        private boolean serial;
        private boolean isScrollView;
        private boolean isViewTypeFixed;
        private String purchaseSequence;

        public MyLibraryVolumeForSyncData.Builder setContentId(int contentId) {
            this.contentId = contentId;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setVolume(int volume) {
            this.volume = volume;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setModifyDateLongValue(long modifyDateLongValue) {
            this.modifyDateLongValue = modifyDateLongValue;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setExpirationDateLongValue(long expirationDateLongValue) {
            this.expirationDateLongValue = expirationDateLongValue;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setDisplayVolumeName(String displayVolumeName) {
            this.displayVolumeName = displayVolumeName;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setDisplayAuthorName(String displayAuthorName) {
            this.displayAuthorName = displayAuthorName;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setAgeRestrictionType(int ageRestrictionType) {
            this.ageRestrictionType = ageRestrictionType;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setThumbnailImageURL(String thumbnailImageURL) {
            this.thumbnailImageURL = thumbnailImageURL;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setPayAmount(int payAmount) {
            this.payAmount = payAmount;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setTrial(boolean trial) {
            this.trial = trial;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setFree(boolean free) {
            this.free = free;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setSerial(boolean serial) {
            this.serial = serial;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot sit inside a setter chain. Call it
         * as a separate statement on the builder before build().
         */
        public void setIsViewTypeFixed(boolean isViewTypeFixed) {
            this.isViewTypeFixed = isViewTypeFixed;
        }

        public MyLibraryVolumeForSyncData.Builder setIsScrollView(boolean isScrollView) {
            this.isScrollView = isScrollView;
            return this;
        }

        public MyLibraryVolumeForSyncData.Builder setPurchaseSequence(String purchaseSequence) {
            this.purchaseSequence = purchaseSequence;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values, so one builder can
         * produce several snapshots.
         */
        public MyLibraryVolumeForSyncData build() {
            return new MyLibraryVolumeForSyncData(this);
        }
    }

}
