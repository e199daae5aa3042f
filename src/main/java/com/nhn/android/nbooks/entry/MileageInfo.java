/*
 * Holds a user's mileage state: two flags, the held and anticipated mileage amounts and a history
 * page URL, shaped like the JSON sample above. It is immutable. Values come either from the
 * Builder, through chained setters and build(), or from the public no-arg constructor, which gives
 * both flags false, both amounts 0 and no URL.
 */
package com.nhn.android.nbooks.entry;

//{
// "subscription": true,
// "targetAgree": true,
// "holdMileage": 0,
// "anticipatedMileage": 5, 
// "mileageUrl": "http://mileageurl"
//}
public class MileageInfo {
    private final boolean subscription;            // 적립예상 마일리지 발생 Flag
    private final boolean targetAgree;             // 기본 마일리지 성향 Flag
    /**
     * Plain int with no range check; whatever the builder was given is kept, negative values
     * included.
     */
    private final int holdMileage;                 // 보유 마일리지
    private final int anticipatedMileage;          // 적립예상 마일리지
    private final String mileageUrl;               // 마일리지 히스토리 페이지 URL
    
    public boolean isSubscription() {
        return subscription;
    }

    public boolean isTargetAgree() {
        return targetAgree;
    }

    public int getHoldMileage() {
        return holdMileage;
    }

    public int getAnticipatedMileage() {
        return anticipatedMileage;
    }

    public String getMileageUrl() {
        return mileageUrl;
    }

    /**
     * Private, so custom values can only be set through Builder.build(). Each field is copied
     * once, and later builder changes do not reach this object.
     */
    private MileageInfo(Builder builder) {
        this.subscription = builder.subscription;
        this.targetAgree = builder.targetAgree;
        this.holdMileage = builder.holdMileage;
        this.anticipatedMileage = builder.anticipatedMileage;
        this.mileageUrl = builder.mileageUrl;
    }
    
    /**
     * Gives the same values an empty Builder would produce, so new MileageInfo() and new
     * MileageInfo.Builder().build() hold equal data.
     */
    public MileageInfo() {
        this.subscription = false;
        this.targetAgree = false;
        this.holdMileage = 0;
        this.anticipatedMileage = 0;
        this.mileageUrl = null;
    }

    public static class Builder { 
        private boolean subscription;            // 적립예상 마일리지 발생 Flag
        private boolean targetAgree;             // 기본 마일리지 성향 Flag
        private int holdMileage;                 // 보유 마일리지
        private int anticipatedMileage;          // 적립예상 마일리지
        private String mileageUrl;               // 마일리지 히스토리 페이지 URL
        
        public Builder setSubscription(boolean subscription) {
            this.subscription = subscription;
            return this;
        }

        public Builder setTargetAgree(boolean targetAgree) {
            this.targetAgree = targetAgree;
            return this;
        }

        public Builder setHoldMileage(int holdMileage) {
            this.holdMileage = holdMileage;
            return this;
        }

        public Builder setAnticipatedMileage(int anticipatedMileage) {
            this.anticipatedMileage = anticipatedMileage;
            return this;
        }

        public Builder setMileageUrl(String mileageUrl) {
            this.mileageUrl = mileageUrl;
            return this;
        }
        
        /**
         * Makes a fresh object per call, so one builder can produce several snapshots.
         */
        public MileageInfo build() {
            MileageInfo mileageInfo = new MileageInfo(this);
            return mileageInfo;
        }
    }
    
    @Override
    public String toString() {
        // Writes one "[NAVERBOOKS] name : value" line per field after a header; a missing URL
        // prints as "null".
        StringBuffer buffer = new StringBuffer();
        buffer.append("\n+++++++++++++ MileageInfo +++++++++++++\n");
        
        String dataStr = "[NAVERBOOKS] subscription : " + subscription + "\n";
        buffer.append(dataStr); 

        dataStr = "[NAVERBOOKS] targetAgree : " + targetAgree + "\n";
        buffer.append(dataStr); 
        
        dataStr = "[NAVERBOOKS] holdMileage : " + holdMileage + "\n";
        buffer.append(dataStr); 
        
        dataStr = "[NAVERBOOKS] anticipatedMileage : " + anticipatedMileage + "\n";
        buffer.append(dataStr); 
        
        dataStr = "[NAVERBOOKS] mileageUrl : " + mileageUrl + "\n";
        buffer.append(dataStr); 
        
        return buffer.toString();
    }
}
