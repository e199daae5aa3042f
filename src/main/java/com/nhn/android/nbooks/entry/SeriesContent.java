/*
 * Represents one series as an immutable content item that other code can use through the IContent
 * and PushYnChangeable interfaces. A nested Builder gathers catalog details, price and ownership
 * flags, authors, also-bought items and several series settings, then build() copies them into
 * final public fields. Each interface getter either returns one of those fields, some under a
 * series-prefixed name such as seriesVolumeName, or returns a fixed value for things a series does
 * not store, such as per-volume fees, badges, push and time deals. Fields left unset keep 0, false
 * or null.
 */
package com.nhn.android.nbooks.entry;

import com.nhn.android.nbooks.titleend.ContentsTypeCode;

import java.util.ArrayList;

/**
 * Neither equals nor hashCode is overridden, so two series with the same id are still distinct
 * objects to equals and to hash-based collections.
 */
public class SeriesContent implements IContent, PushYnChangeable{

    /**
     * Each setter stores one value and returns this for chaining. Authors and also-bought items
     * are appended one at a time rather than set as whole lists. Nothing is validated, so negative
     * prices or a null title pass straight through to the built object.
     */
    public static class Builder {
        private int id;
        private String serviceType;
        private String serviceStateCode;
        private String title;
        private String writingAuthor;
        private String pictureAuthor;
        private String publishCompany;
        private String publishDate;
        private int genreNo;
        private String genreName;
        private boolean everlastingOwnPossibilityYn;
        private boolean lendingPossibilityYn;
        private boolean allEverlastingOwnPossibilityYn;
        private String thumbnailImageUrl;
        private boolean experienceEditionYn;
        private int everlastingOwnFee;
        private int volumePurchasePrice;
        private int volumePurchaseDiscountRate;
        /**
         * Stays null until addAuthor is first called, so a series built without authors exposes a
         * null list, not an empty one.
         */
        private ArrayList<Author> authorList;
        
        /** 연령 제한 레벨 */
        private int seriesAgeRestrictionType;
        /** 연재 작품 모바일 제공 여부 */
        private boolean seriesMobileServiceYn;
        /** 시리즈 권 이름 (작품명 => 권이름) */
        private String seriesVolumeName;
        /** 외부 시리즈 권 무료 제공 권수 */
        private int freeVolumeCount;
        /** 시리즈 정렬 순서 */
        private int seriesSortOrder;
        /** 썸네일 강제 노출 여부 */
        private boolean thumbnailEnforceVisibleYn;
        /** 가로로 긴 이미지인지 정사각형에 가까운 이미지인지 */
        private boolean isScrollView;
 
        /** 함께 구매한 도서 목록 */
        private ArrayList<AlsoBoughtContents> alsoBoughtList;
        
        public Builder setId(int id) {
            this.id = id;
            return this;
        } 
        
        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }      
        
        public Builder setServiceStateCode(String serviceStateCode) {
            this.serviceStateCode = serviceStateCode;
            return this;
        } 
        
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        } 
        
        public Builder setWritingAuthor(String writingAuthor) {
            this.writingAuthor = writingAuthor;
            return this;
        }
        
        public Builder setPictureAuthor(String pictureAuthor) {
            this.pictureAuthor = pictureAuthor;
            return this;
        }
        
        public Builder setPublishCompany(String publishCompany) {
            this.publishCompany = publishCompany;
            return this;
        }  
        
        public Builder setPublishDate(String publishDate) {
            this.publishDate = publishDate;
            return this;
        } 
        
        public Builder setGenreNo(int genreNo) {
            this.genreNo = genreNo;
            return this;
        } 
        
        public Builder setGenreName(String genreName) {
            this.genreName = genreName;
            return this;
        } 
        
        public Builder setEverlastingOwnPossibilityYn(boolean everlastingOwnPossibilityYn) {
            this.everlastingOwnPossibilityYn = everlastingOwnPossibilityYn;
            return this;
        }  
        
        public Builder setLendingPossibilityYn(boolean lendingPossibilityYn) {
            this.lendingPossibilityYn = lendingPossibilityYn;
            return this;
        }  
        
        public Builder setAllEverlastingOwnPossibilityYn(boolean allEverlastingOwnPossibilityYn) {
            this.allEverlastingOwnPossibilityYn = allEverlastingOwnPossibilityYn;
            return this;
        }  
        
        public Builder setThumbnailImageUrl(String thumbnailImageUrl) {
            this.thumbnailImageUrl = thumbnailImageUrl;
            return this;
        }    
        
        public Builder setExperienceEditionYn(boolean experienceEditionYn) {
            this.experienceEditionYn = experienceEditionYn;
            return this;
        } 
        
        public Builder setEverlastingOwnFee(int everlastingOwnFee) {
            this.everlastingOwnFee = everlastingOwnFee;
            return this;
        } 
        
        public Builder setVolumePurchasePrice(int volumePurchasePrice) {
            this.volumePurchasePrice = volumePurchasePrice;
            return this;
        } 
        
        public Builder setVolumePurchaseDiscountRate(int volumePurchaseDiscountRate) {
            this.volumePurchaseDiscountRate = volumePurchaseDiscountRate;
            return this;
        }
        
        /**
         * Creates the list lazily, then appends in call order. Duplicate and null authors are kept
         * as given, and this order is what toString numbers from 0.
         */
        public Builder addAuthor(Author author) {
            if ( authorList == null ) {
                authorList = new ArrayList<Author>();
            }
            authorList.add(author);
            return this;
        }
        
        /**
         * Works like addAuthor on its own list, which likewise stays null if this is never called.
         */
        public Builder addAlsoBoughtContents(AlsoBoughtContents alsoBoughtContents) {
            if ( alsoBoughtList == null ) {
                alsoBoughtList = new ArrayList<AlsoBoughtContents>();
            }
            alsoBoughtList.add(alsoBoughtContents);
            return this;
        }
              
        public Builder setSeriesAgeRestrictionType(int seriesAgeRestrictionType) {
            this.seriesAgeRestrictionType = seriesAgeRestrictionType;
            return this;
        }  
        
        public Builder setSeriesVolumeName(String seriesVolumeName) {
            this.seriesVolumeName = seriesVolumeName;
            return this;
        }  
        
        public Builder setSeriesMobileServiceYn(boolean seriesMobileServiceYn) {
            this.seriesMobileServiceYn = seriesMobileServiceYn;
            return this;
        }   
        
        /**
         * Accepts any int; no check keeps the count within a range.
         */
        public Builder setFreeVolumeCount(int freeVolumeCount) {
            this.freeVolumeCount = freeVolumeCount;
            return this;
        }  
        
        public Builder setSeriesSortOrder(int seriesSortOrder) {
            this.seriesSortOrder = seriesSortOrder;
            return this;
        }     
        
        public Builder setThumbnailEnforceVisibleYn(boolean thumbnailEnforceVisibleYn) {
            this.thumbnailEnforceVisibleYn = thumbnailEnforceVisibleYn;
            return this;
        }   
        
        /**
         * Stored exactly as given; the builder does not inspect any image to decide it.
         */
        public Builder setIsScrollView(boolean isScrollView) {
            this.isScrollView = isScrollView;
            return this;
        }
        
        /**
         * Each call makes a new SeriesContent that shares this builder's two lists. Calling
         * addAuthor or addAlsoBoughtContents afterwards therefore also changes the lists of every
         * object already built from it.
         */
        public SeriesContent build() {
            return new SeriesContent(this);
        }

    }
    
    /**
     * These fields are public and final, so callers may read them directly or through the
     * interface getters. final fixes only the references; the two ArrayList fields can still be
     * changed by anyone holding them.
     */
    public final int id;
    public final String serviceType;
    public final String serviceStateCode;
    public final String title;
    
    public final String writingAuthor;
    public final String pictureAuthor;
    public final String publishCompany;
    public final String publishDate;
         
    public final int genreNo;                
    public final String genreName;
    
    public final boolean everlastingOwnPossibilityYn;
    public final boolean lendingPossibilityYn;
    public final boolean allEverlastingOwnPossibilityYn;
    public final String thumbnailImageUrl;
    public final ArrayList<Author> authorList;
    public final boolean experienceEditionYn; 
    public final int everlastingOwnFee; 
    public final int volumePurchasePrice; 
    public final int volumePurchaseDiscountRate; 
    
    /** 연령 제한 레벨 */
    public final int seriesAgeRestrictionType;
    /** 연재 작품 모바일 제공 여부 */
    public final boolean seriesMobileServiceYn;
    /** 시리즈 권 이름 (작품명 => 권이름) */
    public final String seriesVolumeName; 
    /** 외부 시리즈 권 무료 제공 권수 */
    public final int freeVolumeCount;
    /** 시리즈 정렬 순서 */
    public final int seriesSortOrder;
    /** 썸네일 강제 노출 여부 */
    public final boolean thumbnailEnforceVisibleYn;
    /** 가로로 긴 이미지인지 정사각형에 가까운 이미지인지 */
    public final boolean isScrollView;
 
    /** 함께 구매한 도서 목록 */
    public final ArrayList<AlsoBoughtContents> alsoBoughtList;
    
    /**
     * Being private, this constructor can only be reached through build(). It copies every builder
     * field one to one, scalars by value and lists by reference.
     */
    private SeriesContent(Builder builder) {
        id = builder.id;
        serviceType = builder.serviceType;
        serviceStateCode = builder.serviceStateCode;
        title = builder.title;
        writingAuthor = builder.writingAuthor;
        pictureAuthor = builder.pictureAuthor;
        publishCompany = builder.publishCompany;
        publishDate = builder.publishDate;
        genreNo = builder.genreNo;
        genreName = builder.genreName;
        everlastingOwnPossibilityYn = builder.everlastingOwnPossibilityYn;
        lendingPossibilityYn = builder.lendingPossibilityYn;
        allEverlastingOwnPossibilityYn = builder.allEverlastingOwnPossibilityYn;
        thumbnailImageUrl = builder.thumbnailImageUrl;
        authorList = builder.authorList;
        experienceEditionYn = builder.experienceEditionYn;
        everlastingOwnFee = builder.everlastingOwnFee;
        volumePurchasePrice = builder.volumePurchasePrice;
        volumePurchaseDiscountRate = builder.volumePurchaseDiscountRate;
        seriesAgeRestrictionType = builder.seriesAgeRestrictionType;
        seriesMobileServiceYn = builder.seriesMobileServiceYn;
        seriesVolumeName = builder.seriesVolumeName;
        freeVolumeCount = builder.freeVolumeCount;
        seriesSortOrder = builder.seriesSortOrder;
        thumbnailEnforceVisibleYn = builder.thumbnailEnforceVisibleYn;
        isScrollView = builder.isScrollView;
        alsoBoughtList = builder.alsoBoughtList;
    }
    
    /**
     * Writes one line per field, each starting with a fixed bracketed tag, then one numbered line
     * per author and per also-bought item. String concatenation turns a null field or list element
     * into the text null instead of throwing.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("+++++++++++++ SeriesCotent +++++++++++++\n");
        sb.append("[NAVERBOOKS] id : " + id + "\n");
        sb.append("[NAVERBOOKS] serviceType : " + serviceType + "\n");
        sb.append("[NAVERBOOKS] serviceStateCode : " + serviceStateCode + "\n");
        sb.append("[NAVERBOOKS] title : " + title + "\n");
        sb.append("[NAVERBOOKS] writingAuthor : " + writingAuthor + "\n");
        sb.append("[NAVERBOOKS] pictureAuthor : " + pictureAuthor + "\n");
        sb.append("[NAVERBOOKS] publishCompany : " + publishCompany + "\n");
        sb.append("[NAVERBOOKS] publishDate : " + publishDate + "\n");
        sb.append("[NAVERBOOKS] genreNo: " + genreNo + "\n");
        sb.append("[NAVERBOOKS] genreName : " + genreName + "\n");
        sb.append("[NAVERBOOKS] everlastingOwnPossibilityYn : " + everlastingOwnPossibilityYn + "\n");
        sb.append("[NAVERBOOKS] lendingPossibilityYn : " + lendingPossibilityYn + "\n");
        sb.append("[NAVERBOOKS] allEverlastingOwnPossibilityYn : " + allEverlastingOwnPossibilityYn + "\n");
        sb.append("[NAVERBOOKS] thumbnailImageUrl : " + thumbnailImageUrl + "\n");
        sb.append("[NAVERBOOKS] experienceEditionYn : " + experienceEditionYn + "\n");
        sb.append("[NAVERBOOKS] everlastingOwnFee : " + everlastingOwnFee + "\n");
        sb.append("[NAVERBOOKS] volumePurchasePrice : " + volumePurchasePrice + "\n");
        sb.append("[NAVERBOOKS] volumePurchaseDiscountRate : " + volumePurchaseDiscountRate + "\n");
        sb.append("[NAVERBOOKS] seriesAgeRestrictionType : " + seriesAgeRestrictionType + "\n");
        sb.append("[NAVERBOOKS] seriesMobileServiceYn : " + seriesMobileServiceYn + "\n");
        sb.append("[NAVERBOOKS] seriesVolumeName : " + seriesVolumeName + "\n");
        sb.append("[NAVERBOOKS] freeVolumeCount : " + freeVolumeCount + "\n");
        sb.append("[NAVERBOOKS] thumbnailEnforceVisibleYn : " + thumbnailEnforceVisibleYn + "\n");
        sb.append("[NAVERBOOKS] isScrollView : " + isScrollView + "\n");
        // A single counter numbers both lists and is set back to 0 before the second. So two
        // authors and one also-bought item print as author[0], author[1] and alsoBoughtList[0].
        int i=0;
        if(authorList != null) {
            for ( Author data : authorList ) {
                sb.append("[NAVERBOOKS] author["+(i++)+"]: " + data + "\n");
            }
        }
        if(alsoBoughtList != null) {
            i=0;
            for ( AlsoBoughtContents data : alsoBoughtList ) {
                sb.append("[NAVERBOOKS] alsoBoughtList["+(i++)+"]: " + data + "\n");
            }
        }
        return sb.toString();
    }
    
    /**
     * Always false; no field backs it, so a series never reports itself as checked.
     */
    @Override
    public boolean isDeleteChecked() {
        return false;
    }

    /**
     * Passes the stored value through unchanged, null included when setThumbnailImageUrl was never
     * called.
     */
    @Override
    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getGenreName() {
        return genreName;
    }

    @Override
    public String getPublishCompany() {
        return publishCompany;
    }

    @Override
    public String getWritingAuthor() {
        return writingAuthor;
    }

    /**
     * Answers the interface's mobile-service question from the series flag seriesMobileServiceYn.
     */
    @Override
    public boolean getMobileServiceYn() {
        return seriesMobileServiceYn;
    }

    /**
     * Fixed at 0. The builder has no lending fee to store, so callers always see 0 for a series.
     */
    @Override
    public int getAllVolumeLendingFee() {
        return 0;
    }

    @Override
    public String getPublishDate() {
        return publishDate;
    }

    /**
     * Fixed at false, whatever values were built.
     */
    @Override
    public boolean getSerialYn() {
        return false;
    }

 
    @Override
    public String getServiceType() {
        return serviceType;
    }

    @Override
    public String getServiceStateCode() {
        return serviceStateCode;
    }

    /**
     * Returns the stored list itself, which is null when no author was added; changes the caller
     * makes affect this object.
     */
    @Override
    public ArrayList<Author> getAuthorList() {
        return authorList;
    }

    @Override
    public boolean getExperienceEditionYn() {
        return experienceEditionYn;
    }

    @Override
    public int getEverlastingOwnFee() {
        return everlastingOwnFee;
    }

    /**
     * Price, fee and discount rate come back as the raw ints given to the builder, with no
     * discount applied here. A price of 1000 with a rate of 10 still returns 1000.
     */
    @Override
    public int getVolumePurchasePrice() {
        return volumePurchasePrice;
    }

    @Override
    public int getVolumePurchaseDiscountRate() {
        return volumePurchaseDiscountRate;
    }

    /**
     * Maps to the series-prefixed field. getVolumeName and getSortOrder below do the same for
     * seriesVolumeName and seriesSortOrder.
     */
    @Override
    public int getAgeRestrictionType() {
        return seriesAgeRestrictionType;
    }

    @Override
    public String getVolumeName() {
        return seriesVolumeName;
    }
   
    /**
     * Fixed at 0, as the object holds no volume number.
     */
    @Override
    public int getVolume() {
        return 0;
    }
    
    @Override
    public int getSortOrder() {
        return seriesSortOrder;
    }
    
    /**
     * Comes from the builder's freeVolumeCount, and is 0 when that was never set.
     */
    @Override
    public int getFreeVolumeCount() {
        return freeVolumeCount;
    }

    /**
     * Returns the same id as getId, so both interface ids agree for a series.
     */
    @Override
    public int getContentId() {
        return id;
    }

    /**
     * Fixed at 0, like getAllVolumeLendingFee.
     */
    @Override
    public int getVolumeLendingFee() {
        return 0;
    }

	/**
	 * Passes the builder flag through; it is false when setThumbnailEnforceVisibleYn was never
	 * called.
	 */
	@Override
	public boolean getThumbnailEnforceVisibleYn() {
		return thumbnailEnforceVisibleYn;
	}

    /**
     * Always false, so a series is never reported as hidden.
     */
    @Override
    public boolean isInvisibleContent() {
        return false;
    }

    /**
     * Returns an empty string, while getBadgeType below returns null, so callers reading both must
     * handle each form.
     */
    @Override
    public String getBadgeString() {
        return "";
    }

    /**
     * Also an empty string rather than null.
     */
    @Override
    public String getTop100RankDifference() {
        return "";
    }

    /**
     * Returns null; no stored quality level lies behind it.
     */
    @Override
    public String getQualityLevelType() {
        return null;
    }

    /**
     * Fixed at false. Because setPushYn stores nothing, this value can never change.
     */
    @Override
    public boolean isPushYn() {
        return false;
    }

    @Override
    public String getBadgeType() {
        return null;
    }

    /**
     * Every series reports the string form of ContentsTypeCode.CONTENTS; there is no field to
     * choose another type.
     */
    @Override
    public String getContentsTypeCode() {
        return ContentsTypeCode.CONTENTS.toString();
    }

    /** 아무 동작도 하지 않음 */
    @Override
    public void setPushYn(boolean isPushYn) {}

    /**
     * Returns null, and getTimeDealYn below returns false, so a series never reports a time deal.
     */
    @Override
    public String getRemainTimeString() {
    	return null;
    }
    
    @Override
    public boolean getTimeDealYn() {
    	return false;
    }
}
