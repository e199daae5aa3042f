/*
 * Describes a whole work rather than a single volume: its identity, service and viewer settings,
 * per-volume lending and owning prices, several flags and its list of authors. It is assembled
 * through ContentInfo.Builder, whose setters chain and whose build() copies every value into a new
 * instance. Most fields are final, but point and pointYn remain replaceable through their own
 * setters after construction. The builder creates the author list lazily on the first addAuthor
 * call. toString writes one labelled line per field followed by one line per author for logging.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class ContentInfo {

    public final int contentsNo;                    // 작품 일련번호
    public final String serviceType;                // 서비스종류
    public final String title;                      // 작품명(단행본명)
    public final int ageRestrictionType;            // 연령제한타입
    public final int genreNo;                       // 작품 장르번호
    public final boolean volumeLendingPossibilityYn;   // 회차(단행권) 대여가능여부
    public final int volumeLendingFee;              // 회차(단행권)대여금액
    public final boolean everlastingOwnPossibilityYn;  // 회차(단행권)소장가능여부
    public final int everlastingOwnFee;             // 회차(단행권)소장금액
    public final boolean serialYn;                  // 연재여부
    public final boolean isScrollView;              // 스크롤 뷰 여부
    public final String viewerTypeCode;             // 뷰어 타입 코드
    public final String drmType;                    // DRM 서비스 타입
    public final String displayAuthorName;          // 작품의 작가명
    public final boolean experienceEditionYn;
    public final boolean premiumYn;
    public final boolean thumbnailEnforceVisibleYn; // 썸네일 노출 여부
    /**
     * Null when the builder never received an author. Otherwise it is the same ArrayList object
     * the builder filled, not a copy, so authors added later through that builder appear here too.
     * The final modifier fixes only the reference, not the list contents.
     */
    public final ArrayList<Author> authorList;
    /**
     * Not final: it starts with the builder's value (null if never set) and can be replaced after
     * build through setPoint.
     */
    private String point;
    /**
     * Like point, it starts from the builder's value (false if never set) and remains changeable
     * through setPointYn.
     */
    private boolean pointYn;

    public String getPoint() {
        return point;
    }
    
    public boolean isPointYn() {
        return pointYn;
    }
    
    public void setPoint(final String point) {
        this.point = point;
    }
    
    public void setPointYn(final boolean pointYn) {
        this.pointYn = pointYn;
    }


    /**
     * Private, so Builder.build() is the only way to create an instance, and every field,
     * including the mutable point pair, receives its starting value here.
     */
    private ContentInfo(Builder builder) {
        this.contentsNo = builder.contentsNo;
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
        this.drmType = builder.drmType;
        this.displayAuthorName = builder.displayAuthorName;
        this.experienceEditionYn = builder.experienceEditionYn;
        this.premiumYn = builder.premiumYn;
        this.thumbnailEnforceVisibleYn = builder.thumbnailEnforceVisibleYn;
        this.point = builder.point;
        this.pointYn = builder.pointYn;
        this.authorList = builder.authorList;
    }

    /**
     * Appends labelled lines in field order, with point and pointYn after the final fields, then
     * one "[NAVERBOOKS] " line per author using Author's own toString. Every line, including the
     * last, ends with a newline.
     */
    @Override
    public String toString() {
        StringBuilder info = new StringBuilder();
        info.append("+++++++++++++ ContentInfo +++++++++++++\n");
        info.append("[NAVERBOOKS] contentsNo : " + contentsNo + "\n");
        info.append("[NAVERBOOKS] serviceType : " + serviceType + "\n");
        info.append("[NAVERBOOKS] title : " + title + "\n");
        info.append("[NAVERBOOKS] ageRestrictionType : " + ageRestrictionType + "\n");
        info.append("[NAVERBOOKS] genreNo : " + genreNo + "\n");
        info.append("[NAVERBOOKS] volumeLendingPossibilityYn: " + volumeLendingPossibilityYn + "\n");
        info.append("[NAVERBOOKS] volumeLendingFee : " + volumeLendingFee + "\n");
        info.append("[NAVERBOOKS] everlastingOwnPossibilityYn : " + everlastingOwnPossibilityYn + "\n");
        info.append("[NAVERBOOKS] everlastingOwnFee : " + everlastingOwnFee + "\n");
        info.append("[NAVERBOOKS] serialYn : " + serialYn + "\n");
        info.append("[NAVERBOOKS] isScrollView : " + isScrollView + "\n");
        info.append("[NAVERBOOKS] viewerTypeCode : " + viewerTypeCode + "\n");
        info.append("[NAVERBOOKS] drmType : " + drmType + "\n");
        info.append("[NAVERBOOKS] displayAuthorName : " + displayAuthorName + "\n");
        info.append("[NAVERBOOKS] experienceEditionYn : " + experienceEditionYn + "\n");
        info.append("[NAVERBOOKS] premiumYn : " + premiumYn + "\n");
        info.append("[NAVERBOOKS] thumbnailEnforceVisibleYn : " + thumbnailEnforceVisibleYn + "\n");
        info.append("[NAVERBOOKS] point : " + point + "\n");
        info.append("[NAVERBOOKS] pointYn : " + pointYn + "\n");

        // A null list, meaning no author was ever added, simply skips the author lines instead of
        // failing.
        final ArrayList<Author> list = authorList;
        if (list != null) {
            for (final Author data : list) {
                info.append("[NAVERBOOKS] " + data.toString() + "\n");
            }
        }
        
        return info.toString();
    }

    /**
     * Fields that are never set keep 0, false or null, and every setter returns this, so calls can
     * be chained in any order.
     */
    public static class Builder {
        private int contentsNo;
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
        private String drmType;
        private String displayAuthorName;
        private boolean experienceEditionYn;
        private boolean premiumYn;
        private boolean thumbnailEnforceVisibleYn;
        private String point;
        private boolean pointYn;
        private ArrayList<Author> authorList;

        public Builder() {
        }

        public Builder setContentsNo(int contentsNo) {
            this.contentsNo = contentsNo;
            return this;
        }

        public Builder setServiceType(final String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setAgeRestrictionType(final int ageRestrictionType) {
            this.ageRestrictionType = ageRestrictionType;
            return this;
        }

        public Builder setGenreNo(final int genreNo) {
            this.genreNo = genreNo;
            return this;
        }

        public Builder setVolumeLendingPossibilityYn(final boolean volumeLendingPossibilityYn) {
            this.volumeLendingPossibilityYn = volumeLendingPossibilityYn;
            return this;
        }

        public Builder setVolumeLendingFee(final int volumeLendingFee) {
            this.volumeLendingFee = volumeLendingFee;
            return this;
        }

        public Builder setEverlastingOwnPossibilityYn(final boolean everlastingOwnPossibilityYn) {
            this.everlastingOwnPossibilityYn = everlastingOwnPossibilityYn;
            return this;
        }

        public Builder setEverlastingOwnFee(final int everlastingOwnFee) {
            this.everlastingOwnFee = everlastingOwnFee;
            return this;
        }

        public Builder setSerialYn(final boolean serialYn) {
            this.serialYn = serialYn;
            return this;
        }

        public Builder setIsScrollView(final boolean isScrollView) {
            this.isScrollView = isScrollView;
            return this;
        }

        public Builder setViewerTypeCode(final String viewerTypeCode) {
            this.viewerTypeCode = viewerTypeCode;
            return this;
        }

        public Builder setDrmType(final String drmType) {
            this.drmType = drmType;
            return this;
        }

        public Builder setDisplayAuthorName(final String displayAuthorName) {
            this.displayAuthorName = displayAuthorName;
            return this;
        }

        public Builder setExperienceEditionYn(final boolean experienceEditionYn) {
            this.experienceEditionYn = experienceEditionYn;
            return this;
        }

        public Builder setPremiumYn(final boolean premiumYn) {
            this.premiumYn = premiumYn;
            return this;
        }

        public Builder setThumbnailEnforceVisibleYn(final boolean thumbnailEnforceVisibleYn) {
            this.thumbnailEnforceVisibleYn = thumbnailEnforceVisibleYn;
            return this;
        }
        public Builder setPoint(final String point) {
            this.point = point;
            return this;
        }
        
        public Builder setPointYn(final boolean pointYn) {
            this.pointYn = pointYn;
            return this;
        }

        /**
         * The list is created on the first call, so a builder that never receives an author passes
         * null to the built object rather than an empty list. Authors keep the order of the calls,
         * and duplicates are kept.
         */
        public Builder addAuthor(Author author) {
            if (authorList == null) {
                authorList = new ArrayList<Author>();
            }
            
            authorList.add(author);
            return this;
        }

        /**
         * Each call creates a new ContentInfo. Once a list exists, every instance built from this
         * builder holds that same list object.
         */
        public ContentInfo build() {
            return new ContentInfo(this);
        }
    }
}
