/*
 * Holds the viewer's details for one content volume: identity, pricing, rental and ownership
 * options, preview data, author list and display flags. Callers fill a Builder through chained
 * setters and call build(), which copies every builder field into this object in one step. All
 * fields are final except point and pointYn, which can still be changed through their setters
 * after build(). toString() turns the whole state into a multi-line log dump.
 */
package com.nhn.android.nbooks.viewer.entry;

import com.nhn.android.nbooks.entry.Author;

import java.util.ArrayList;

public class NextContentInfo {

    /**
     * Each public field is fixed at build() time from the builder value of the same name; any
     * field whose setter was never called keeps the Java default (0, false or null), except
     * volume.
     */
    public final int contentId;
    public final int volume;
    public final String volumeName;
    public final String serviceType;
    public final String title;
    public final int ageRestrictionType;
    public final int genreNo;
    /**
     * The rental flag and fee pair here and the lendFee/isLendPossible pair below are separate
     * values; nothing in this class derives one from the other, so each must be set on its own.
     */
    public final boolean volumeLendingPossibilityYn;
    public final int volumeLendingFee;
    /**
     * Like the rental pair, the permanent-ownership flag and fee are independent of buyFee and
     * isBuyPossible; setting one leaves the other at its default.
     */
    public final boolean everlastingOwnPossibilityYn;
    public final int everlastingOwnFee;
    public final boolean serialYn;
    public final boolean isScrollView;

    public final boolean isBuyPossible;
    public final boolean isLendPossible;

    public final String viewerTypeCode;
    public final String ownRightEndDate;
    public final String lendRightEndDate;
    public final String thumbnailImageURL;

    public final boolean previewYn;
    public final int previewVolume;
    public final String drmType;

    public final String displayAuthorName;
    public final boolean experienceEditionYn;
    public final String previewVolumeName;
    public final boolean freeContentYn;
    public final boolean premiumYn;
    /**
     * Unlike the rest of the state, point and pointYn are not final, so they can be updated after
     * construction through setPoint and setPointYn.
     */
    private String point;
    private boolean pointYn;

    /**
     * The builder's list reference is stored as is, so later changes made through that same list
     * show up here even though the field itself is final.
     */
    public final ArrayList<Author> authorList;

    public final int lendFee;
    public final int buyFee;
    public final String additionalBannerUrl;

    /**
     * Returns lendFee, which callers can also read directly as a public field.
     */
    public int getLendFee() {
        return lendFee;
    }

    public int getBuyFee() {
        return buyFee;
    }

    public String getPoint() {
        return point;
    }

    public boolean isPointYn() {
        return pointYn;
    }

    /**
     * Changes the object after build(); any code holding this instance sees the new value.
     */
    public void setPoint(String point) {
        this.point = point;
    }

    public void setPointYn(boolean pointYn) {
        this.pointYn = pointYn;
    }


    /**
     * Private so that instances come only from Builder.build(); it copies each builder field once,
     * so later builder changes do not reach an instance that is already built.
     */
    private NextContentInfo(Builder builder) {
        this.contentId = builder.contentId;
        this.volume = builder.volume;
        this.volumeName = builder.volumeName;
        this.serviceType = builder.serviceType;
        this.title = builder.title;
        this.ageRestrictionType = builder.ageRestrictionType;
        this.genreNo = builder.genreNo;
        this.volumeLendingPossibilityYn = builder.volumeLendingPossibilityYn;
        this.volumeLendingFee = builder.volumeLendingFee;
        this.everlastingOwnPossibilityYn = builder.everlastingOwnPossibilityYn;
        this.everlastingOwnFee = builder.everlastingOwnFee;
        this.serialYn = builder.serialYn;
        this.isScrollView = builder.isScrollView;
        this.viewerTypeCode = builder.viewerTypeCode;
        this.ownRightEndDate = builder.ownRightEndDate;
        this.lendRightEndDate = builder.lendRightEndDate;
        this.thumbnailImageURL = builder.thumbnailImageURL;
        this.previewYn = builder.previewYn;
        this.previewVolume = builder.previewVolume;
        this.drmType = builder.drmType;
        this.displayAuthorName = builder.displayAuthorName;
        this.experienceEditionYn = builder.experienceEditionYn;
        this.previewVolumeName = builder.previewVolumeName;
        this.freeContentYn = builder.freeContentYn;
        this.premiumYn = builder.premiumYn;
        this.point = builder.point;
        this.pointYn = builder.pointYn;
        this.authorList = builder.authorList;
        this.lendFee = builder.lendFee;
        this.buyFee = builder.buyFee;
        this.isLendPossible = builder.isLendPossible;
        this.isBuyPossible = builder.isBuyPossible;
        this.additionalBannerUrl = builder.additionalBannerUrl;
    }

    /**
     * Mutable collector for NextContentInfo values; every setter returns the same builder, so
     * calls can be chained in any order before build().
     */
    public static class Builder {

        private int contentId;
        /**
         * Starts at -1 rather than 0, so an info built without setVolume reports volume -1 instead
         * of 0.
         */
        private int volume = -1;
        private String volumeName;
        private String serviceType;
        private String title;
        private int ageRestrictionType;
        private int genreNo;
        private boolean volumeLendingPossibilityYn;
        private int volumeLendingFee;
        private boolean everlastingOwnPossibilityYn;
        private int everlastingOwnFee;
        private boolean serialYn;
        private boolean isScrollView;
        private String viewerTypeCode;
        private String ownRightEndDate;
        private String lendRightEndDate;
        private String thumbnailImageURL;
        private boolean previewYn;
        private int previewVolume;
        private String drmType;
        private String displayAuthorName;

        private int lendFee;
        private int buyFee;
        private boolean isLendPossible;
        private boolean isBuyPossible;
        private boolean experienceEditionYn;
        private String previewVolumeName;
        private boolean freeContentYn;
        private boolean premiumYn;
        private String point;
        private boolean pointYn;

        private ArrayList<Author> authorList;
        private String additionalBannerUrl;

        public Builder setContentId(int contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setVolume(int volume) {
            this.volume = volume;
            return this;
        }

        public Builder setVolumeName(String volumeName) {
            this.volumeName = volumeName;
            return this;
        }

        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAgeRestrictionType(int ageRestrictionType) {
            this.ageRestrictionType = ageRestrictionType;
            return this;
        }

        public Builder setGenreNo(int genreNo) {
            this.genreNo = genreNo;
            return this;
        }

        public Builder setVolumeLendingPossibilityYn(boolean volumeLendingPossibilityYn) {
            this.volumeLendingPossibilityYn = volumeLendingPossibilityYn;
            return this;
        }

        public Builder setVolumeLendingFee(int volumeLendingFee) {
            this.volumeLendingFee = volumeLendingFee;
            return this;
        }

        public Builder setEverlastingOwnPossibilityYn(boolean everlastingOwnPossibilityYn) {
            this.everlastingOwnPossibilityYn = everlastingOwnPossibilityYn;
            return this;
        }

        public Builder setEverlastingOwnFee(int everlastingOwnFee) {
            this.everlastingOwnFee = everlastingOwnFee;
            return this;
        }

        public Builder setSerialYn(boolean serialYn) {
            this.serialYn = serialYn;
            return this;
        }

        public Builder setIsScrollView(boolean isScrollView) {
            this.isScrollView = isScrollView;
            return this;
        }

        public Builder setViewerTypeCode(String viewerTypeCode) {
            this.viewerTypeCode = viewerTypeCode;
            return this;
        }

        public Builder setOwnRightEndDate(String ownRightEndDate) {
            this.ownRightEndDate = ownRightEndDate;
            return this;
        }

        public Builder setLendRightEndDate(String lendRightEndDate) {
            this.lendRightEndDate = lendRightEndDate;
            return this;
        }

        public Builder setThumbnailImageURL(String thumbnailImageURL) {
            this.thumbnailImageURL = thumbnailImageURL;
            return this;
        }

        public Builder setPreviewYn(boolean previewYn) {
            this.previewYn = previewYn;
            return this;
        }

        public Builder setPreviewVolume(int previewVolume) {
            this.previewVolume = previewVolume;
            return this;
        }

        public Builder setDrmType(String drmType) {
            this.drmType = drmType;
            return this;
        }

        public Builder setDisplayAuthorName(String displayAuthorName) {
            this.displayAuthorName = displayAuthorName;
            return this;
        }

        public Builder setExperienceEditionYn(boolean experienceEditionYn) {
            this.experienceEditionYn = experienceEditionYn;
            return this;
        }

        public Builder setPreviewVolumeName(String previewVolumeName) {
            this.previewVolumeName = previewVolumeName;
            return this;
        }

        public Builder setFreeContentYn(boolean freeContentYn) {
            this.freeContentYn = freeContentYn;
            return this;
        }

        public Builder setPremiumYn(boolean premiumYn) {
            this.premiumYn = premiumYn;
            return this;
        }

        public Builder setPoint(String point) {
            this.point = point;
            return this;
        }

        public Builder setPointYn(boolean pointYn) {
            this.pointYn = pointYn;
            return this;
        }

        /**
         * The list is kept by reference and not copied, both here and in the built object.
         */
        public Builder setAuthorList(ArrayList<Author> authorList) {
            this.authorList = authorList;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new instance from the builder's current
         * values, so one builder can yield several objects that differ only in fields set between
         * calls.
         */
        public NextContentInfo build() {
            return new NextContentInfo(this);
        }

        public Builder setLendFee(int lendFee) {
            this.lendFee = lendFee;
            return this;
        }

        public Builder setBuyFee(int buyFee) {
            this.buyFee = buyFee;
            return this;
        }

        public Builder setIsLendPossible(boolean isLendPossible) {
            this.isLendPossible = isLendPossible;
            return this;
        }

        public Builder setIsBuyPossible(boolean isBuyPossible) {
            this.isBuyPossible = isBuyPossible;
            return this;
        }

        public Builder setAdditionalBannerUrl(String additionalBannerUrl) {
            this.additionalBannerUrl = additionalBannerUrl;
            return this;
        }
    }

    @Override
    public String toString() {
        // Writes one "label : value" line per field, each starting with the same fixed tag, and a
        // null reference prints as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append("+++++++++++++ ContentInfo +++++++++++++\n");
        sb.append("[NAVERBOOKS] contentId : " + this.contentId + "\n");
        sb.append("[NAVERBOOKS] volume : " + this.volume + "\n");
        sb.append("[NAVERBOOKS] volumeName : " + this.volumeName + "\n");
        sb.append("[NAVERBOOKS] serviceType : " + this.serviceType + "\n");
        sb.append("[NAVERBOOKS] title : " + this.title + "\n");
        sb.append("[NAVERBOOKS] ageRestrictionType : " + this.ageRestrictionType + "\n");
        sb.append("[NAVERBOOKS] genreNo : " + this.genreNo + "\n");
        sb.append("[NAVERBOOKS] volumeLendingPossibilityYn: " + this.volumeLendingPossibilityYn + "\n");
        sb.append("[NAVERBOOKS] volumeLendingFee : " + this.volumeLendingFee + "\n");
        sb.append("[NAVERBOOKS] everlastingOwnPossibilityYn : " + this.everlastingOwnPossibilityYn + "\n");
        sb.append("[NAVERBOOKS] everlastingOwnFee : " + this.everlastingOwnFee + "\n");
        sb.append("[NAVERBOOKS] serialYn : " + this.serialYn + "\n");
        sb.append("[NAVERBOOKS] isScrollView : " + this.isScrollView + "\n");
        sb.append("[NAVERBOOKS] viewerTypeCode : " + this.viewerTypeCode + "\n");
        sb.append("[NAVERBOOKS] ownRightEndDate : " + this.ownRightEndDate + "\n");
        sb.append("[NAVERBOOKS] lendRightEndDate : " + this.lendRightEndDate + "\n");
        // The label says originalThumbnailImageURL, but the value printed is the thumbnailImageURL
        // field.
        sb.append("[NAVERBOOKS] originalThumbnailImageURL : " + this.thumbnailImageURL + "\n");
        sb.append("[NAVERBOOKS] previewYn : " + this.previewYn + "\n");
        sb.append("[NAVERBOOKS] previewVolume : " + this.previewVolume + "\n");
        sb.append("[NAVERBOOKS] drmType : " + this.drmType + "\n");
        sb.append("[NAVERBOOKS] displayAuthorName : " + this.displayAuthorName + "\n");
        sb.append("[NAVERBOOKS] experienceEditionYn : " + this.experienceEditionYn + "\n");
        sb.append("[NAVERBOOKS] previewVolumeName : " + this.previewVolumeName + "\n");
        sb.append("[NAVERBOOKS] freeContentYn : " + this.freeContentYn + "\n");
        sb.append("[NAVERBOOKS] premiumYn : " + this.premiumYn + "\n");
        sb.append("[NAVERBOOKS] point : " + this.point + "\n");
        sb.append("[NAVERBOOKS] pointYn : " + this.pointYn + "\n");
        sb.append("[NAVERBOOKS] lendFee : " + this.lendFee + "\n");
        sb.append("[NAVERBOOKS] buyFee : " + this.buyFee + "\n");
        sb.append("[NAVERBOOKS] isBuyPossible : " + this.isBuyPossible + "\n");
        sb.append("[NAVERBOOKS] isLendPossible : " + this.isLendPossible + "\n");
        sb.append("[NAVERBOOKS] additionalBannerUrl : " + this.additionalBannerUrl + "\n");
        // The author list is optional: when it is null no author lines are written; otherwise each
        // Author gets its own line through its own toString().
        if (authorList != null) {
            for (Author data : authorList) {
                sb.append("[NAVERBOOKS] " + data.toString() + "\n");
            }
        }
        return sb.toString();
    }
}
