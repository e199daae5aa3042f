/*
 * Holds a user's held coupon count, last coupon issue time and coupon box URL, exposed only
 * through getters over final fields. Instances come either from the Builder, carrying whatever was
 * set, or from the public no-argument constructor, which yields 0, 0 and null as an empty default.
 */
package com.nhn.android.nbooks.entry;

/**
 *
 * 사용자의 쿠폰 정보 Entry
 *
 * 보유 쿠폰 수, 마지막 쿠폰 발급 시간, 쿠폰함 Url 정보를 가지고 있다.
 */
public class CouponInfo {

	public int getHoldCouponCount() {
		return holdCouponCount;
	}

	public long getCouponLastIssuedTime() {
		return couponLastIssuedTime;
	}

	public String getCouponBoxUrl() {
		return couponBoxUrl;
	}

	private final int holdCouponCount;
	/**
	 * The time is kept as a long, exactly as set. The default constructor uses 0 for it.
	 */
	private final long couponLastIssuedTime;
	private final String couponBoxUrl;

	private CouponInfo(Builder builder) {
		this.holdCouponCount = builder.holdCouponCount;
		this.couponLastIssuedTime = builder.couponLastIssuedTime;
		this.couponBoxUrl = builder.couponBoxUrl;
	}

	/**
	 * Gives an empty coupon state with no coupons, no issue time and no box URL, which matches
	 * what a Builder with nothing set would produce.
	 */
	public CouponInfo() {
		this.holdCouponCount = 0;
		this.couponLastIssuedTime = 0;
		this.couponBoxUrl = null;
	}

	public static class Builder {
		private int holdCouponCount;
		private long couponLastIssuedTime;
		private String couponBoxUrl;

		public Builder setHoldCouponCount(int holdCouponCount) {
			this.holdCouponCount = holdCouponCount;
			return this;
		}

		public Builder setCouponLastIssuedTime(long couponLastIssuedTime) {
			this.couponLastIssuedTime = couponLastIssuedTime;
			return this;
		}

		public Builder setCouponBoxUrl(String couponBoxUrl) {
			this.couponBoxUrl = couponBoxUrl;
			return this;
		}

		public CouponInfo build() {
			return new CouponInfo(this);
		}
	}
	
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		
		stringBuilder.append("\n+++++++++++++ CouponInfo +++++++++++++\n");
		stringBuilder.append("[NAVERBOOKS] holdCouponCount : " + holdCouponCount + "\n");
		stringBuilder.append("[NAVERBOOKS] couponLastIssuedTime : " + couponLastIssuedTime + "\n");
		stringBuilder.append("[NAVERBOOKS] couponBoxUrl : " + couponBoxUrl + "\n");

		return stringBuilder.toString();
	}
}
