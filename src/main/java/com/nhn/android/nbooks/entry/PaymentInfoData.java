/*
 * Holds a payment-screen snapshot as an immutable object made only through Builder.build(). It
 * stores a cash balance, a Naver Pay consent flag with its URL, and coupon and free-ticket info.
 * The getters for the two nested objects never return null, because they substitute a new empty
 * instance when the field is unset. toString prints the raw fields, so it can still show null.
 */
package com.nhn.android.nbooks.entry;

/**
 * 
 * [NBooks] 결제정보 데이터
 */
public class PaymentInfoData {

    /**
     * Read by getHoldNaverCash and set by Builder.setHoldNaverCash, despite the "Point" in the
     * field name.
     */
    private final int holdNaverPayPoint;
    private final boolean naverPayAgree;
    private final String naverPayAgreeUrl;
    private final CouponInfo couponInfo;
    private final FreeticketInfo freeticketInfo;
    
    /**
     * 보유중인 네이버캐시
     */
    public int getHoldNaverCash() {
        return this.holdNaverPayPoint;
    }
    
    /**
     * 네이버페이 정보제공 동의여부
     */
    public boolean getNaverPayAgree() {
        return this.naverPayAgree;
    }
    
    /**
     * 동의 페이지 URL
     */
    public String getNaverPayAgreeUrl() {
        return this.naverPayAgreeUrl;
    }
    
    /**
     * 쿠폰 정보
     */
    public CouponInfo getCouponInfo() {
        // When the field is null, this creates a new CouponInfo on each call. Changes made to that
        // object are not kept, and two calls return different instances.
        return this.couponInfo == null ? new CouponInfo() : this.couponInfo;
    }
    
    /**
     * 도서 이용권
     */
    public FreeticketInfo getFreeticketInfo() {
        // Same rule as getCouponInfo: a null field gives a new, separate FreeticketInfo on every
        // call.
        return this.freeticketInfo == null ? new FreeticketInfo() : freeticketInfo;
    }

    private PaymentInfoData(Builder builder) {
        this.holdNaverPayPoint = builder.holdNaverPayPoint;
        this.naverPayAgree = builder.naverPayAgree;
        this.naverPayAgreeUrl = builder.naverPayAgreeUrl;
        this.couponInfo = builder.couponInfo;
        this.freeticketInfo = builder.freeticketInfo;
    }
    
    @Override
    public String toString() {
        String str = "";
        
        str += "[NAVERBOOKS] holdNaverPayPoint : " + holdNaverPayPoint + "\n";
        str += "[NAVERBOOKS] naverPayAgree : " + naverPayAgree + "\n";
        str += "[NAVERBOOKS] naverPayAgreeUrl : " + naverPayAgreeUrl + "\n";
        // Prints the raw nested fields rather than going through the getters, so an unset one
        // shows as "null" instead of an empty default.
        str += "[NAVERBOOKS] couponInfo : " + couponInfo + "\n";
        str += "[NAVERBOOKS] freeticketInfo : " + freeticketInfo + "\n";
        
        return "\n+++++++++++++ PaymentInfoData +++++++++++++\n" + str;
    }
    
    /**
     * No field is required. If nothing is set, build() gives cash 0, agree false, and null for the
     * URL and both nested objects.
     */
    public static class Builder {
        private int holdNaverPayPoint;
        private boolean naverPayAgree;
        private String naverPayAgreeUrl;
        private CouponInfo couponInfo;
        private FreeticketInfo freeticketInfo;
        
        public Builder setHoldNaverCash(int cash) {
            this.holdNaverPayPoint = cash;
            return this;
        }
        
        public Builder setNaverPayAgree(boolean naverpayAgree) {
            this.naverPayAgree = naverpayAgree;
            return this;
        }
        
        public Builder setNaverPayAgreeUrl(String naverpayAgreeUrl) {
            this.naverPayAgreeUrl = naverpayAgreeUrl;
            return this;
        }
        
        public Builder setCouponInfo(CouponInfo couponInfo) {
            this.couponInfo = couponInfo;
            return this;
        }
        
        public Builder setFreeticketInfo(FreeticketInfo freeticketInfo) {
            this.freeticketInfo = freeticketInfo;
            return this;
        }
        
        public PaymentInfoData build() {
            return new PaymentInfoData(this);
        }
    }
}
