/*
 * Records the result of a license check: whether a license is held, start and end dates as
 * strings, and a purchase sequence string. Values are set through the Builder and copied into
 * final fields by the constructor. toString prints each one on its own tagged line under a header.
 */
package com.nhn.android.nbooks.entry;

public class LicenseCheckData {

    public final boolean hasLicense;
    public final String startDate;
    public final String endDate;
    public final String purchaseSequence;

    /**
     * This constructor is public and takes a Builder, so an instance can be made without calling
     * build().
     */
    public LicenseCheckData(Builder builder) {
        this.hasLicense = builder.hasLicense;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.purchaseSequence = builder.purchaseSequence;
    }

    public static class Builder {

        /**
         * Defaults to false, so a builder whose setHasLicense is never called produces a result
         * that reports no license.
         */
        private boolean hasLicense;
        private String startDate;
        private String endDate;
        private String purchaseSequence;

        public Builder setHasLicense(boolean hasLicense) {
            this.hasLicense = hasLicense;
            return this;
        }

        public Builder setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setEndDate(String endDate) {
            this.endDate = endDate;
            return this;

        }

        public Builder setPurchaseSequence(String purchaseSequence) {
            this.purchaseSequence = purchaseSequence;
            return this;
        }

        public LicenseCheckData build() {
            return new LicenseCheckData(this);
        }
    }

    @Override
    public String toString() {
        // Unset date or sequence fields print as the text null.
        String hasLicense = "[NAVERBOOKS] hasLicense : " + this.hasLicense+ "\n";
        String startDate = "[NAVERBOOKS] startDate : " + this.startDate+ "\n";
        String endDate = "[NAVERBOOKS] endDate : " + this.endDate + "\n";
        String purchaseSequence = "[NAVERBOOKS] purchaseSequence : " + this.purchaseSequence+ "\n";

        return "********** LicenseCheckData **********\n" +
                hasLicense +
                startDate +
                endDate +
                purchaseSequence;
    }
}
