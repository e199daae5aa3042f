/*
 * Carries, as strings, the end dates until which comic and novel free tickets can be used. Unlike
 * the public fields elsewhere in this package, both fields are private and read only through the
 * two getters. Values come from the Builder through the private constructor, or both are null when
 * the public no-arg constructor is used. toString prints both values on tagged lines.
 */
package com.nhn.android.nbooks.entry;

/**
 * 프리티켓 사용가능기간
 */
public class FreeticketInfo {

    /**
     * Either getter can return null, either after the no-arg constructor or when the builder
     * setter was never called.
     */
    public String getComicFreeticketUsageEndDate() {
        return comicFreeticketUsageEndDate;
    }
    public String getNovelFreeticketUsageEndDate() {
        return novelFreeticketUsageEndDate;
    }

    private final String comicFreeticketUsageEndDate;
    private final String novelFreeticketUsageEndDate;

    private FreeticketInfo(Builder builder) {
        this.comicFreeticketUsageEndDate = builder.comicFreeticketUsageEndDate;
        this.novelFreeticketUsageEndDate = builder.novelFreeticketUsageEndDate;
    }

    /**
     * Creates an instance with no dates known; callers reading the getters must expect null.
     */
    public FreeticketInfo() {
        this.comicFreeticketUsageEndDate = null;
        this.novelFreeticketUsageEndDate = null;
    }

    public static class Builder {

        private String comicFreeticketUsageEndDate;
        private String novelFreeticketUsageEndDate;

        /**
         * Setters return the builder itself so calls can be chained before build().
         */
        public Builder setComicFreeticketUsageEndDate(String comicFreeticketUsageEndDate) {
            this.comicFreeticketUsageEndDate = comicFreeticketUsageEndDate;
            return this;
        }
        public Builder setNovelFreeticketUsageEndDate(String novelFreeticketUsageEndDate) {
            this.novelFreeticketUsageEndDate = novelFreeticketUsageEndDate;
            return this;

        }
        public FreeticketInfo build() {
            return new FreeticketInfo(this);
        }
    }

    @Override
    public String toString() {
        // Local strings shadow the fields, so this. is needed to read the stored dates.
        String comicFreeticketUsageEndDate = "[NAVERBOOKS] comicFreeticketUsageEndDate : " + this.comicFreeticketUsageEndDate + "\n";
        String novelFreeticketUsageEndDate = "[NAVERBOOKS] novelFreeticketUsageEndDate : " + this.novelFreeticketUsageEndDate + "\n";

        return "\n+++++++++++++ FreeticketInfo +++++++++++++\n"+
                comicFreeticketUsageEndDate +
                novelFreeticketUsageEndDate;
    }

}
