/*
 * Describes a bundle of member contents with buy and lend prices, fees, discount rates,
 * availability flags, lend license days and an age restriction type. The Builder collects single
 * values through chained setters and member contents through addContent, which creates the list on
 * first use. build hands the Builder's own list to the new object, so the package and the Builder
 * share that list. If no content is ever added, memberContentList stays null and getContentsCount
 * reports 0.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 콘텐츠 패키지 정보를 담고 있는 Entry
 *
 * 기존 Content entry는 콘텐츠 1건만을 대상으로 한 Entry이다.
 * ContentPackage entry는 멤버 콘텐츠들의 Content 정보를 목록으로 가진다.
 *
 */
public class ContentsPackage {

	public final int contentId;
	public final String title;
	public final int buyFee;
	public final int buyPrice;
	public final int buyDiscountRate;
	public final boolean isBuyPossible;
	public final int lendFee;
	public final int lendPrice;
	public final int lendDiscountRate;
	public final boolean isLendPossible;
	public final int lendLicenseDay;
	public final List<Content> memberContentList;
	public final int ageRestrictionType;

	private ContentsPackage(Builder builder) {
		this.contentId = builder.contentId;
		this.title = builder.title;
		this.buyFee = builder.buyFee;
		this.buyPrice = builder.buyPrice;
		this.buyDiscountRate = builder.buyDiscountRate;
		this.isBuyPossible = builder.isBuyPossible;
		this.lendFee = builder.lendFee;
		this.lendPrice = builder.lendPrice;
		this.lendDiscountRate = builder.lendDiscountRate;
		this.isLendPossible = builder.isLendPossible;
		this.lendLicenseDay = builder.lendLicenseDay;
		this.memberContentList = builder.memberContentList;
		this.ageRestrictionType = builder.ageRestrictionType;
	}

	/**
	 * Counts member contents and treats a null list as empty, so callers need no null check.
	 */
	public int getContentsCount() {
		return memberContentList != null ? memberContentList.size() : 0;
	}
	
	/**
	 * Scans the members for the largest ageRestrictionType, starting from 0. For members with
	 * types 1, 3 and 2 the result is 3, and a null or empty list gives 0. The result is worked out
	 * from the members alone and does not read the package's own ageRestrictionType field.
	 */
	private int getMaxAgeRestrictionType() {
		int maxAgeRestrictionType = 0;
		
		if(memberContentList != null) {
			for(Content aContent : memberContentList) {
				if(maxAgeRestrictionType < aContent.ageRestrictionType) {
					maxAgeRestrictionType = aContent.ageRestrictionType;
				}
			}
		}
		
		return maxAgeRestrictionType;
	}

	public static class Builder {
		private int contentId;
		private String title;
		private int buyFee;
		private int buyPrice;
		private int buyDiscountRate;
		private boolean isBuyPossible;
		private int lendFee;
		private int lendPrice;
		private int lendDiscountRate;
		private boolean isLendPossible;
		private int lendLicenseDay;
		private List<Content> memberContentList;
		private int ageRestrictionType;

		public Builder setContentId(int contentId) {
			this.contentId = contentId;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setBuyFee(int buyFee) {
			this.buyFee = buyFee;
			return this;
		}

		public Builder setBuyPrice(int buyPrice) {
			this.buyPrice = buyPrice;
			return this;
		}

		public Builder setBuyDiscountRate(int buyDiscountRate) {
			this.buyDiscountRate = buyDiscountRate;
			return this;
		}

		public Builder setBuyPossible(boolean isBuyPossible) {
			this.isBuyPossible = isBuyPossible;
			return this;
		}

		public Builder setLendFee(int lendFee) {
			this.lendFee = lendFee;
			return this;
		}

		public Builder setLendPrice(int lendPrice) {
			this.lendPrice = lendPrice;
			return this;
		}

		public Builder setLendDiscountRate(int lendDiscountRate) {
			this.lendDiscountRate = lendDiscountRate;
			return this;
		}

		public Builder setLendPossible(boolean isLendPossible) {
			this.isLendPossible = isLendPossible;
			return this;
		}

		public Builder setLendLicenseDay(int lendLicenseDay) {
			this.lendLicenseDay = lendLicenseDay;
			return this;
		}
		
		public Builder setAgeRestrictionType(int ageRestrictionType) {
			this.ageRestrictionType = ageRestrictionType;
			return this;
		}

		/**
		 * The list is created on the first call, so the order of addContent calls becomes the
		 * member order.
		 */
		public Builder addContent(Content content) {
			if (memberContentList == null) {
				memberContentList = new ArrayList<Content>();
			}

			memberContentList.add(content);

			return this;
		}

		/**
		 * The private constructor copies every field from this Builder. Later addContent calls on
		 * the same Builder still reach the built package's list.
		 */
		public ContentsPackage build() {
			return new ContentsPackage(this);
		}
	}
}
