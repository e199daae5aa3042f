/*
 * Holds an immutable snapshot of coupon download details: whether the content is a coupon item,
 * lend and buy coupon counts, a body message and a coupon URL. Values go through the chained
 * setters of the nested Builder, and build() passes them to the private constructor, which copies
 * them into final fields. The public no-arg constructor gives an empty instance instead, with
 * false, zero counts and null strings. toString renders each field on its own tagged line for
 * logging.
 */
package com.nhn.android.nbooks.entry;

/**
 * 캐쉬/판매 쿠폰 다운
 */
public class DownloadCoupon {

    public final boolean isCouponContent;
    public final int lendCouponCount;
    public final int buyCouponCount;
    public final String bodyMessage;
    public final String couponUrl;

    private DownloadCoupon(Builder builder) {
        this.isCouponContent = builder.isCouponContent;
        this.lendCouponCount = builder.lendCouponCount;
        this.buyCouponCount = builder.buyCouponCount;
        this.bodyMessage = builder.bodyMessage;
        this.couponUrl = builder.couponUrl;
    }

    /**
     * Gives callers a default instance with every field at its zero or null value, so readers of
     * bodyMessage and couponUrl must handle null.
     */
    public DownloadCoupon() {
        this.isCouponContent = false;
        this.lendCouponCount = 0;
        this.buyCouponCount = 0;
        this.bodyMessage = null;
        this.couponUrl = null;
    }

    /**
     * Any field left unset keeps the Java default (false, 0 or null), so calling build() with no
     * setters gives the same values as the no-arg constructor.
     */
    public static class Builder {
        private boolean isCouponContent;
        private int lendCouponCount;
        private int buyCouponCount;
        private String bodyMessage;
        private String couponUrl;

        public Builder setCouponContent(boolean couponContent) {
            isCouponContent = couponContent;
            return this;
        }
        public Builder setLendCouponCount(int lendCouponCount) {
            this.lendCouponCount = lendCouponCount;
            return this;
        }
        public Builder setBuyCouponCount(int buyCouponCount) {
            this.buyCouponCount = buyCouponCount;
            return this;
        }
        public Builder setBodyMessage(String bodyMessage) {
            this.bodyMessage = bodyMessage;
            return this;
        }
        public Builder setCouponUrl(String couponUrl) {
            this.couponUrl = couponUrl;
            return this;
        }
        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several objects.
         */
        public DownloadCoupon build() {
            return new DownloadCoupon(this);
        }
    }

    @Override
    public String toString() {
        // Each line starts with a tag and ends with a newline; a null string field prints as the
        // text null because it is joined by concatenation.
        String isCouponContent = "[NAVERBOOKS] isCouponContent : " + this.isCouponContent+ "\n";
        String lendCouponCount = "[NAVERBOOKS] lendCouponCount : " + this.lendCouponCount+ "\n";
        String buyCouponCount = "[NAVERBOOKS] buyCouponCount : " + this.buyCouponCount+ "\n";
        String bodyMessage = "[NAVERBOOKS] bodyMessage : " + this.bodyMessage+ "\n";
        String couponUrl = "[NAVERBOOKS] couponUrl : " + this.couponUrl+ "\n";

        return "\n+++++++++++++ DetailContentCoupon +++++++++++++\n" +
                isCouponContent +
                lendCouponCount +
                buyCouponCount +
                bodyMessage +
                couponUrl;
    }
}
