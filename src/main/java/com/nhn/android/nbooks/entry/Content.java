/*
 * Holds one content item's catalogue, price and display data as a mostly immutable value that is
 * made only through the nested Builder. Callers chain setters on a Builder, then build() passes
 * the Builder to the private constructor, which copies every field across. After construction only
 * point, pointYn, pushYn and the delete-check flag can change, through their setters or the public
 * pushYn field. All other values are final and are read through public fields or the IContent
 * getters. toString renders a multi-line dump for debug logs.
 */
package com.nhn.android.nbooks.entry;

import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

/**
 * 콘텐츠 데이터 구조체 클래스
 */
public class Content implements IContent, PushYnChangeable {

	/**
	 * Catalogue identifier. getId and getContentId both return this value, so either getter gives
	 * the same number.
	 */
	public final int id;
	public final String serviceType;
	public final String serviceStateCode;
	public final String title;
	public final String badgeString;
	public final String thumbnailImageUrl;
	public final String backgroundImageUrl;
	public final String writingAuthor;
	public final String pictureAuthor;
	public final String publishCompany;
	public final String publishDate;
	public final int ageRestrictionType;
	public final boolean premiumYn;
	public final boolean mobileServiceYn;
	public final int freeVolumeCount;
	public final int freePeriod;
	/**
	 * Unlike the fields around it, point is not final. It starts from the builder's value and can
	 * be replaced later through setPoint, so readers should use getPoint rather than assume it is
	 * fixed.
	 */
	private String point;
	public final int pointCount;
	/**
	 * Also mutable, through setPointYn. It starts as the builder's pointYn, which is false unless
	 * that setter was called.
	 */
	private boolean pointYn;
	public final int genreNo;
	public final String genreName;
	public final int publicationRightCount;
	public final int volumeLendingFee;
	public final int allVolumeLendingFee;
	public final boolean volumeLendingPossibilityYn;
	public final boolean everlastingOwnPossibilityYn;
	public final boolean serialYn;
	public final boolean terminationYn;
	public final int volume;
	public final String volumeName;
	public final boolean thumbnailEnforceVisibleYn;
	public final boolean experienceEditionYn;
	/**
	 * Holds the builder's own list object, not a copy. It is null when addAuthor was never called,
	 * so callers of getAuthorList must handle null.
	 */
	public final ArrayList<Author> authorList;
	public final int everlastingOwnFee;
	public final int volumePurchasePrice;
	public final int volumePurchaseDiscountRate;
	public final int minVolumeBuyFee;
	public final int minVolumeLendFee;
	public final int minVolumeBuyPrice;
	public final int minVolumeLendPrice;
	public final boolean isInvisibleContent;
	public final boolean isWebtoon;
	public final String top100RankDifference;
	public final String qualityLevelType;
	public final String contentsTypeCode;

	/**
	 * Public and non-final, so the push flag can be switched directly or through setPushYn from
	 * PushYnChangeable. Both routes write this same field.
	 */
	public boolean pushYn;
	public final String badgeType;
	public final String remainTimeString;
	public final boolean isAppNotExpose;
	public final boolean timeDealYn;
    /**
     * The builder does not supply this value. Every new instance starts unchecked (false), and
     * only setDeleteChecked changes it.
     */
    private boolean deleteChecked;

    /**
     * Filled only from the builder's setFreeFromToday, which unboxes its argument. It stays false
     * when that setter is never called.
     */
    public final boolean isFreeFromToday;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public boolean getPointYn() {
        return pointYn;
    }

    public void setPointYn(boolean pointYn) {
        this.pointYn = pointYn;
    }

    /**
     * Private, so Builder.build() is the only way to create an instance. Each builder value is
     * copied once, so later builder setter calls do not reach this instance, except through the
     * shared authorList. For example, build() followed by addAuthor(a) on the same builder leaves
     * the earlier Content's list holding a as well.
     */
    private Content(Builder builder) {
		id = builder.id;
		serviceType = builder.serviceType;
		serviceStateCode = builder.serviceStateCode;
		title = builder.title;
		badgeString = builder.badgeString;
		thumbnailImageUrl = builder.thumbnailImageUrl;
		backgroundImageUrl = builder.backgroundImageUrl;
		writingAuthor = builder.writingAuthor;
		pictureAuthor = builder.pictureAuthor;
		publishCompany = builder.publishCompany;
		publishDate = builder.publishDate;
		ageRestrictionType = builder.ageRestrictionType;
		premiumYn = builder.premiumYn;
		mobileServiceYn = builder.mobileServiceYn;
		freeVolumeCount = builder.freeVolumeCount;
		freePeriod = builder.freePeriod;
		// point and pointYn are copied here into non-final fields. pushYn, copied further down, is
		// the third value that can change after construction.
		point = builder.point;
		pointCount = builder.pointCount;
		pointYn = builder.pointYn;

		genreNo = builder.genreNo;
		genreName = builder.genreName;
		publicationRightCount = builder.publicationRightCount;
		volumeLendingFee = builder.volumeLendingFee;
		allVolumeLendingFee = builder.allVolumeLendingFee;
		volumeLendingPossibilityYn = builder.volumeLendingPossibilityYn;
		everlastingOwnPossibilityYn = builder.everlastingOwnPossibilityYn;
		serialYn = builder.serialYn;
		terminationYn = builder.terminationYn;
		volume = builder.volume;
		volumeName = builder.volumeName;
		thumbnailEnforceVisibleYn = builder.thumbnailEnforceVisibleYn;
		experienceEditionYn = builder.experienceEditionYn;
		// Assigns the same list reference the builder holds, so both objects see any later
		// additions.
		authorList = builder.authorList;
		everlastingOwnFee = builder.everlastingOwnFee;
		volumePurchasePrice = builder.volumePurchasePrice;
		volumePurchaseDiscountRate = builder.volumePurchaseDiscountRate;
		minVolumeBuyFee = builder.minVolumeBuyFee;
		minVolumeLendFee = builder.minVolumeLendFee;
		minVolumeBuyPrice = builder.minVolumeBuyPrice;
		minVolumeLendPrice = builder.minVolumeLendPrice;
		isInvisibleContent = builder.isInvisibleContent;
		isWebtoon = builder.isWebtoon;
		top100RankDifference = builder.top100RankDifference;
		qualityLevelType = builder.qualityLevelType;
		contentsTypeCode = builder.contentsTypeCode;
		pushYn = builder.pushYn;
		badgeType = builder.badgeType;
		remainTimeString = builder.remainTimeString;
		isAppNotExpose = builder.isAppNotExpose;
		timeDealYn = builder.timeDealYn;
        isFreeFromToday = builder.isFreeFromToday;
	}
	
	/**
	 * Writes one line per field, in a fixed order, each prefixed with [NAVERBOOKS] and ending in a
	 * newline. Not every field is included: the four minimum buy/lend values, qualityLevelType,
	 * pushYn, badgeType, isAppNotExpose, isFreeFromToday and the delete-check flag are left out.
	 */
	@Override
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("+++++++++++++ Cotent +++++++++++++" + "\n");
	    sb.append("[NAVERBOOKS] id : " + id + "\n");
		sb.append("[NAVERBOOKS] serviceType : " + serviceType + "\n");
		sb.append("[NAVERBOOKS] serviceStateCode : " + serviceStateCode + "\n");
		sb.append("[NAVERBOOKS] title : " + title + "\n");
		sb.append("[NAVERBOOKS] badgeString : " + badgeString + "\n");
		sb.append("[NAVERBOOKS] thumbnailImageUrl : " + thumbnailImageUrl + "\n");
		sb.append("[NAVERBOOKS] backgroundImageUrl : " + backgroundImageUrl + "\n");
		sb.append("[NAVERBOOKS] writingAuthor : " + writingAuthor + "\n");
		sb.append("[NAVERBOOKS] pictureAuthor : " + pictureAuthor + "\n");
		sb.append("[NAVERBOOKS] publishCompany : " + publishCompany + "\n");
		sb.append("[NAVERBOOKS] publishDate : " + publishDate + "\n");
		sb.append("[NAVERBOOKS] ageRestrictionType : " + ageRestrictionType + "\n");
		sb.append("[NAVERBOOKS] premiumYn : " + premiumYn + "\n");
		sb.append("[NAVERBOOKS] mobileServiceYn : " + mobileServiceYn + "\n");
		sb.append("[NAVERBOOKS] freeVolumeCount : " + freeVolumeCount + "\n");
		sb.append("[NAVERBOOKS] freePeriod : " + freePeriod + "\n");
        // Reads the current point and pointYn, so the dump reflects any setter calls made after
        // build().
        sb.append("[NAVERBOOKS] point : " + point + "\n");
        sb.append("[NAVERBOOKS] pointCount : " + pointCount + "\n");
        sb.append("[NAVERBOOKS] pointYn : " + pointYn + "\n");
		
		sb.append("[NAVERBOOKS] genreNo: " + genreNo + "\n");
		sb.append("[NAVERBOOKS] genreName : " + genreName + "\n");
		sb.append("[NAVERBOOKS] publicationRightCount : " + publicationRightCount + "\n");
		sb.append("[NAVERBOOKS] volumeLendingFee : " + volumeLendingFee + "\n");
		sb.append("[NAVERBOOKS] allVolumeLendingFee : " + allVolumeLendingFee + "\n");
		sb.append("[NAVERBOOKS] volumeLendingPossibilityYn : " + volumeLendingPossibilityYn + "\n");
		sb.append("[NAVERBOOKS] everlastingOwnPossibilityYn : " + everlastingOwnPossibilityYn + "\n");
		sb.append("[NAVERBOOKS] serialYn : " + serialYn + "\n");
		sb.append("[NAVERBOOKS] terminationYn : " + terminationYn + "\n");
		sb.append("[NAVERBOOKS] volume : " + volume + "\n");
		sb.append("[NAVERBOOKS] volumeName : " + volumeName + "\n");
		
		sb.append("[NAVERBOOKS] thumbnailEnforceVisibleYn : " + thumbnailEnforceVisibleYn + "\n");
		sb.append("[NAVERBOOKS] experienceEditionYn : " + experienceEditionYn + "\n");
		// The isWebtoon value is printed under the label isScrollView, so a log search for
		// isWebtoon will not find it.
		sb.append("[NAVERBOOKS] isScrollView : " + isWebtoon + "\n");
		sb.append("[NAVERBOOKS] top100RankDifference : " + top100RankDifference + "\n");
		sb.append("[NAVERBOOKS] contentsTypeCode : " + contentsTypeCode + "\n");
		sb.append("[NAVERBOOKS] remainTimeString : " + remainTimeString + "\n");
		
		// The null check covers contents built without any addAuthor call. Each author is printed
		// through its own toString on a separate line, in the order it was added.
		if (authorList != null) {
		    for (Author data : authorList) {
		        sb.append("[NAVERBOOKS] " + data.toString() + "\n");
		    }
		}
		
		sb.append("[NAVERBOOKS] everlastingOwnFee : " + everlastingOwnFee + "\n");
		sb.append("[NAVERBOOKS] volumePurchasePrice : " + volumePurchasePrice + "\n");
		sb.append("[NAVERBOOKS] volumePurchaseDiscountRate : " + volumePurchaseDiscountRate + "\n");
		sb.append("[NAVERBOOKS] isInvisibleContent : " + isInvisibleContent + "\n");
		sb.append("[NAVERBOOKS] timeDealYn : " + timeDealYn + "\n");
		
		return sb.toString();
	}

    /**
     * 삭제 체크 플래그 세팅
     *
     * @param deleteChecked 삭제를 위한 체크했는지 여부
     */
    public void setDeleteChecked(boolean deleteChecked) {
        // Logs every call before storing the flag, tagged with the runtime class's simple name.
        DebugLogger.d(getClass().getSimpleName(), "setDeleteChecked(" + deleteChecked + ")");
        this.deleteChecked = deleteChecked;
    }

    /**
     * 삭제를 위한 체크했는지 여부 리턴
     *
     * @return 삭제를 위한 체크했는지 여부
     */
    @Override
    public boolean isDeleteChecked() {
        return deleteChecked;
    }

	@Override
	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}

	@Override
	public int getAgeRestrictionType() {
		return ageRestrictionType;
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
	public String getBadgeString() {
		return badgeString;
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

	@Override
	public boolean getMobileServiceYn() {
		return mobileServiceYn;
	}

	@Override
	public int getVolumeLendingFee() {
		return volumeLendingFee;
	}
	
	@Override
	public int getAllVolumeLendingFee() {
		return allVolumeLendingFee;
	}

	@Override
	public String getPublishDate() {
		return publishDate;
	}

	@Override
	public boolean getSerialYn() {
		return serialYn;
	}

	@Override
	public String getServiceType() {
		return serviceType;
	}

	@Override
	public String getServiceStateCode() {
		return serviceStateCode;
	}

	@Override
	public boolean getExperienceEditionYn() {
		return experienceEditionYn;
	}

	@Override
	public ArrayList<Author> getAuthorList() {
		return authorList;
	}

	@Override
	public int getEverlastingOwnFee() {
		return everlastingOwnFee;
	}

	@Override
	public int getVolumePurchasePrice() {
		return volumePurchasePrice;
	}

	@Override
	public int getVolumePurchaseDiscountRate() {
		return volumePurchaseDiscountRate;
	}

	@Override
	public String getVolumeName() {
		return volumeName;
	}

	@Override
	public boolean getThumbnailEnforceVisibleYn() {
		return thumbnailEnforceVisibleYn;
	}

	@Override
	public int getVolume() {
		return volume;
	}

    /**
     * Always returns 0 for this type, so any ordering by getSortOrder treats every Content as
     * equal.
     */
    @Override
    public int getSortOrder() {
        return 0;
    }

	@Override
	public int getFreeVolumeCount() {
		return freeVolumeCount;
	}

	/**
	 * Returns the same id as getId, with no separate content-id field behind it.
	 */
	@Override
	public int getContentId() {
		return id;
	}

	@Override
	public boolean isInvisibleContent() {
		return isInvisibleContent;
	}

	@Override
	public String getTop100RankDifference() {
		return top100RankDifference;
	}

	@Override
	public String getQualityLevelType() {
		return qualityLevelType;
	}

	@Override
	public boolean isPushYn() {
		return pushYn;
	}

	@Override
	public String getBadgeType() {
		return badgeType;
	}

	@Override
	public String getContentsTypeCode() {
		return contentsTypeCode;
	}
	
	/**
	 * Implements PushYnChangeable by overwriting the public pushYn field, which isPushYn then
	 * reads back.
	 */
	@Override
	public void setPushYn(boolean isPushYn) {
		pushYn = isPushYn;
	}
	
	@Override
	public String getRemainTimeString() {
		return remainTimeString;
	}
	
	@Override
	public boolean getTimeDealYn() {
		return timeDealYn;
	}
	
	/**
	 * Collects values through chained setters, each storing one value and returning this. A later
	 * call to the same setter overwrites the earlier value. Fields that are never set keep Java
	 * defaults (0, false, null), except mobileServiceYn.
	 */
	public static class Builder {
		private int id;
		private String serviceType;
		private String serviceStateCode;
		private String title;
		private String badgeString;
		private String thumbnailImageUrl;
		private String backgroundImageUrl;
		private String writingAuthor;
		private String pictureAuthor;
		private String publishCompany;
		private String publishDate;
		private int ageRestrictionType;
		private boolean premiumYn;
		/**
		 * A Content built without calling setMobileServiceYn therefore reports
		 * getMobileServiceYn() as true.
		 */
		private boolean mobileServiceYn = true; // 기본값 true
		private int freeVolumeCount;
		private int freePeriod;
		private String point;
		private int pointCount;
		private boolean pointYn;
		private int genreNo;
		private String genreName;
		private int publicationRightCount;
		private int volumeLendingFee;
		private int allVolumeLendingFee;
		private boolean volumeLendingPossibilityYn;
		private boolean everlastingOwnPossibilityYn;
		private boolean serialYn;
		private boolean terminationYn;
		private int volume;
		private String volumeName;
		private boolean thumbnailEnforceVisibleYn;
		private boolean experienceEditionYn;
		/**
		 * Stays null until the first addAuthor call. No setter replaces the whole list.
		 */
		private ArrayList<Author> authorList;
		private int everlastingOwnFee;
		private int volumePurchasePrice;
		private int volumePurchaseDiscountRate;
		private int minVolumeBuyFee;
		private int minVolumeLendFee;
		private int minVolumeBuyPrice;
		private int minVolumeLendPrice;
		private boolean isInvisibleContent;
		private boolean isWebtoon;
		private String top100RankDifference;
		private String qualityLevelType;
		private String contentsTypeCode;
		
		private boolean pushYn;
		private String badgeType;
		private String remainTimeString;
		private boolean isAppNotExpose;
		private boolean timeDealYn;
		private boolean isFreeFromToday;
		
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
		
		public Builder setBadgeString(String badgeString) {
			this.badgeString = badgeString;
			return this;
		}
		
		public Builder setTop100RankDifference(String top100RankDifference) {
			this.top100RankDifference = top100RankDifference;
			return this;
		}
		
		public Builder setThumbnailImageUrl(String thumbnailImageUrl) {
			this.thumbnailImageUrl = thumbnailImageUrl;
			return this;
		}
		
		public Builder setBackgroundImageUrl(String backgroundImageUrl) {
			this.backgroundImageUrl = backgroundImageUrl;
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
		
		public Builder setAgeRestrictionType(int ageRestrictionType) {
			this.ageRestrictionType = ageRestrictionType;
			return this;
		}
		
		public Builder setPremiumYn(boolean premiumYn) {
			this.premiumYn = premiumYn;
			return this;
		}
		
		public Builder setMobileServiceYn(boolean mobileServiceYn) {
			this.mobileServiceYn = mobileServiceYn;
			return this;
		}
		
		public Builder setFreeVolumeCount(int freeVolumeCount) {
			this.freeVolumeCount = freeVolumeCount;
			return this;
		}
		
		public Builder setFreePeriod(int freePeriod) {
			this.freePeriod = freePeriod;
			return this;
		}

        public Builder setPoint(String point) {
            this.point = point;
            return this;
        }

        public Builder setPointCount(int pointCount) {
            this.pointCount = pointCount;
            return this;
        }

        public Builder setPointYn(boolean pointYn) {
            this.pointYn = pointYn;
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
		
		public Builder setPublicationRightCount(int publicationRightCount) {
			this.publicationRightCount = publicationRightCount;
			return this;
		}
		
		public Builder setVolumeLendingFee(int volumeLendingFee) {
			this.volumeLendingFee = volumeLendingFee;
			return this;
		}
		
		public Builder setAllVolumeLendingFee(int allVolumeLendingFee) {
			this.allVolumeLendingFee = allVolumeLendingFee;
			return this;
		}
		
		public Builder setVolumeLendingPossibilityYn(boolean volumeLendingPossibilityYn) {
			this.volumeLendingPossibilityYn = volumeLendingPossibilityYn;
			return this;
		}
		
		public Builder setEverlastingOwnPossibilityYn(boolean everlastingOwnPossibilityYn) {
			this.everlastingOwnPossibilityYn = everlastingOwnPossibilityYn;
			return this;
		}
		
		public Builder setSerialYn(boolean serialYn) {
			this.serialYn = serialYn;
			return this;
		}
		
		public Builder setTerminationYn(boolean terminationYn) {
			this.terminationYn = terminationYn;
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
		
		public Builder setThumbnailEnforceVisibleYn(boolean thumbnailEnforceVisibleYn) {
			this.thumbnailEnforceVisibleYn = thumbnailEnforceVisibleYn;
			return this;
		}

		public Builder setExperienceEditionYn(boolean experienceEditionYn) {
			this.experienceEditionYn = experienceEditionYn;
			return this;
		}
		
		/**
		 * Creates the list lazily on the first call, then appends in call order, so authors appear
		 * in getAuthorList and toString in the order added. Duplicates are kept as separate
		 * entries.
		 */
		public Builder addAuthor(Author author) {
            if (this.authorList == null) {
                this.authorList = new ArrayList<Author>();
            }
            this.authorList.add(author);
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
         * The four minimum buy/lend values set below are copied into Content's public final
         * fields. Content has no getter for them and does not print them in toString.
         */
        public Builder setMinVolumeBuyPrice(int minVolumeBuyPrice) {
            this.minVolumeBuyPrice = minVolumeBuyPrice;
            return this;
        }
        
        public Builder setMinVolumeLendPrice(int minVolumeLendPrice) {
            this.minVolumeLendPrice = minVolumeLendPrice;
            return this;
        }
        
        public Builder setMinVolumeBuyFee(int minVolumeBuyFee) {
            this.minVolumeBuyFee = minVolumeBuyFee;
            return this;
        }
        
        public Builder setMinVolumeLendFee(int minVolumeLendFee) {
            this.minVolumeLendFee = minVolumeLendFee;
            return this;
        }
        
		public Builder setIsInvisibleContent(boolean isInvisibleContent) {
			this.isInvisibleContent = isInvisibleContent;
			return this;
		}
		
		public Builder setIsWebtoon(boolean isWebtoon) {
			this.isWebtoon = isWebtoon;
			return this;
		}

		public Builder setQualityLevelType(String qualityLevelType) {
			this.qualityLevelType = qualityLevelType;
			return this;
		}
		
		public Builder setPushYn(boolean pushYn) {
			this.pushYn = pushYn;
			return this;
		}
		
		public Builder setBadgeType(String badgeType) {
			this.badgeType = badgeType;
			return this;
		}
		
		public Builder setContentsTypeCode(String contentsTypeCode) {
			this.contentsTypeCode = contentsTypeCode;
			return this;
		}
		
		public Builder setRemainTimeString(String remainTimeString) {
			this.remainTimeString = remainTimeString;
			return this;
		}
		
		/**
		 * The value is only stored and copied into Content's public final isAppNotExpose field.
		 * Content has no getter for it and does not print it in toString.
		 */
		public Builder setAppNotExpose(boolean isAppNotExpose) {
			this.isAppNotExpose = isAppNotExpose;
			return this;
		}
		
		public Builder setTimeDealYn(boolean timeDealYn) {
			this.timeDealYn = timeDealYn;
			return this;
		}

		/**
		 * Can be called more than once. Each call makes a new Content from the builder's current
		 * values, but all of them share this builder's authorList.
		 */
		public Content build() {
			return new Content(this);
		}

		/**
		 * Takes a boxed Boolean and unboxes it into a primitive field, so passing null throws
		 * NullPointerException. true and false are stored as given.
		 */
		public Builder setFreeFromToday(Boolean isFreeFromToday) {
            this.isFreeFromToday = isFreeFromToday;
            return this;
        }
	}
}
