/*
 * Gathers one account's summary into an immutable object: user age, coin balances with expiry
 * dates, comic and novel freepass end dates, a concernServiceType, mileage figures and flags,
 * coupon count, last-issue time and URL, and a selfAuthYn flag. Values are collected in the
 * Builder through chained setters and copied field by field into public final fields by the
 * private constructor, so build() is the only way to create one. Dates and URLs stay as strings
 * exactly as set, with no parsing or checks.
 */
package com.nhn.android.nbooks.entry;

public class MyInfoData {
	public final int userAge;
	public final int naverCoin;
	public final int eventCoin;
	/**
	 * Stored as a plain String; no date format is checked or parsed.
	 */
	public final String eventCoinExpireDate;
	public final String comicFreepassEndDate;
	public final String novelFreepassEndDate;
	/**
	 * Free text kept as set; nothing here limits its values.
	 */
	public final String concernServiceType;
	public final int ebookEventCoin;
	public final String ebookEventCoinExpireDate;

	/**
	 * These fields cover mileage and coupons; the Yn-suffixed fields here are booleans, unlike
	 * likeItContentsYn in the like-it entries.
	 */
	public final int ownMileage;
	public final boolean subscriptionYn;
	public final int anticipatedMileage;
	public final int couponCount;
	/**
	 * A long, unlike the other counters, holding whatever value the builder received; nothing here
	 * converts or checks it.
	 */
	public final long couponLastIssueTime;
	public final String couponUrl;
	public final boolean targetAgreeYn;
	public final String mileageUrl;
	public final boolean selfAuthYn;

	/**
	 * Copies all eighteen builder fields once, so later builder changes do not reach this object;
	 * any field never set stays 0, false or null.
	 */
	private MyInfoData(Builder builder) {
		this.userAge = builder.userAge;
		this.naverCoin = builder.naverCoin;
		this.eventCoin = builder.eventCoin;
		this.eventCoinExpireDate = builder.eventCoinExpireDate;
		this.comicFreepassEndDate = builder.comicFreepassEndDate;
		this.novelFreepassEndDate = builder.novelFreepassEndDate;
		this.concernServiceType = builder.concernServiceType;
		this.ebookEventCoin = builder.ebookEventCoin;
		this.ebookEventCoinExpireDate = builder.ebookEventCoinExpireDate;

		this.ownMileage = builder.ownMileage;
		this.subscriptionYn = builder.subscriptionYn;
		this.anticipatedMileage = builder.anticipatedMileage;
		this.couponCount = builder.couponCount;
		this.couponLastIssueTime = builder.couponLastIssueTime;
		this.couponUrl = builder.couponUrl;
		this.targetAgreeYn = builder.targetAgreeYn;
		this.mileageUrl = builder.mileageUrl;
		this.selfAuthYn = builder.selfAuthYn;
	}

	/**
	 * Every setter returns this builder, so a whole object can be built in one chain such as new
	 * Builder().setUserAge(20).setNaverCoin(100).build(); a repeated setter keeps the last value.
	 */
	public static class Builder {
		private int userAge;
		private int naverCoin;
		private int eventCoin;
		private String eventCoinExpireDate;
		private String comicFreepassEndDate;
		private String novelFreepassEndDate;
		private String concernServiceType;
		private int ebookEventCoin;
		private String ebookEventCoinExpireDate;
		private int ownMileage;
		private boolean subscriptionYn;
		private int anticipatedMileage;
		private int couponCount;
		private long couponLastIssueTime;
		private String couponUrl;
		private boolean targetAgreeYn;
		private String mileageUrl;
		private boolean selfAuthYn;

		public Builder setUserAge(int userAge) {
			this.userAge = userAge;
			return this;
		}

		public Builder setNaverCoin(int naverCoin) {
			this.naverCoin = naverCoin;
			return this;
		}

		public Builder setEventCoin(int eventCoin) {
			this.eventCoin = eventCoin;
			return this;
		}

		public Builder setEventCoinExpireDate(String eventCoinExpireDate) {
			this.eventCoinExpireDate = eventCoinExpireDate;
			return this;
		}

		public Builder setComicFreepassEndDate(String comicFreepassEndDate) {
			this.comicFreepassEndDate = comicFreepassEndDate;
			return this;
		}

		public Builder setNovelFreepassEndDate(String novelFreepassEndDate) {
			this.novelFreepassEndDate = novelFreepassEndDate;
			return this;
		}

		public Builder setConcernServiceType(String concernServiceType) {
			this.concernServiceType = concernServiceType;
			return this;
		}

		public Builder setEbookEventCoin(int ebookEventCoin) {
			this.ebookEventCoin = ebookEventCoin;
			return this;
		}

		public Builder setEbookEventCoinExpireDate(String ebookEventCoinExpireDate) {
			this.ebookEventCoinExpireDate = ebookEventCoinExpireDate;
			return this;
		}

		public Builder setOwnMileage(int ownMileage) {
			this.ownMileage = ownMileage;
			return this;
		}

		public Builder setSubscriptionYn(boolean subscriptionYn) {
			this.subscriptionYn = subscriptionYn;
			return this;
		}

		public Builder setAnticipatedMileage(int anticipatedMileage) {
			this.anticipatedMileage = anticipatedMileage;
			return this;
		}

		public Builder setCouponCount(int couponCount) {
			this.couponCount = couponCount;
			return this;
		}

		public Builder setCouponLastIssueTime(long couponLastIssueTime) {
			this.couponLastIssueTime = couponLastIssueTime;
			return this;
		}

		public Builder setCouponUrl(String couponUrl) {
			this.couponUrl = couponUrl;
			return this;
		}

		public Builder setTargetAgreeYn(boolean targetAgreeYn) {
			this.targetAgreeYn = targetAgreeYn;
			return this;
		}

		public Builder setMileageUrl(String mileageUrl) {
			this.mileageUrl = mileageUrl;
			return this;
		}

		public Builder setSelfAuthYn(boolean selfAuthYn) {
			this.selfAuthYn = selfAuthYn;
			return this;
		}

		/**
		 * Each call makes a new object, so one builder can yield several snapshots.
		 */
		public MyInfoData build() {
			return new MyInfoData(this);
		}
	}

	@Override
	public String toString() {
        // Builds one "[NAVERBOOKS] name : value" line per field, in declaration order, with null
        // strings printed as "null".
        String dataStr = "[NAVERBOOKS] userAge : " + userAge + "\n";
		dataStr += "[NAVERBOOKS] naverCoin : " + naverCoin + "\n";
		dataStr += "[NAVERBOOKS] eventCoint : " + eventCoin + "\n";
		dataStr += "[NAVERBOOKS] eventCoinExpireDate : " + eventCoinExpireDate + "\n";
		dataStr += "[NAVERBOOKS] comicFreepassEndDate : " + comicFreepassEndDate + "\n";
		dataStr += "[NAVERBOOKS] novelFreepassEndDate : " + novelFreepassEndDate + "\n";
		dataStr += "[NAVERBOOKS] concernServiceType : " + concernServiceType + "\n";
		dataStr += "[NAVERBOOKS] ebookEventCoin : " + ebookEventCoin + "\n";
		dataStr += "[NAVERBOOKS] ebookEventCoinExpireDate : " + ebookEventCoinExpireDate + "\n";

		dataStr += "[NAVERBOOKS] ownMileage : " + ownMileage + "\n";
		dataStr += "[NAVERBOOKS] subscriptionYn : " + subscriptionYn + "\n";
		dataStr += "[NAVERBOOKS] anticipatedMileage : " + anticipatedMileage + "\n";
		dataStr += "[NAVERBOOKS] couponCount : " + couponCount + "\n";
		dataStr += "[NAVERBOOKS] couponLastIssueTime : " + couponLastIssueTime + "\n";
		dataStr += "[NAVERBOOKS] couponUrl : " + couponUrl + "\n";
		dataStr += "[NAVERBOOKS] targetAgreeYn : " + targetAgreeYn + "\n";
		dataStr += "[NAVERBOOKS] mileageUrl : " + mileageUrl + "\n";
		dataStr += "[NAVERBOOKS] selfAuthYn : " + selfAuthYn + "\n";

		// The header is put in front only at the end, so the result starts with the header line
		// and then the eighteen field lines.
		return "+++++++++++++ MyInfo +++++++++++++\n" + dataStr;
	}

}
