/*
 * Pairs a license-check payload with extra content-file info in one immutable result. The nested
 * Builder's two setters can be chained in any order, and build() then copies both references into
 * the final fields.
 */
package com.nhn.android.nbooks.entry;

/**
 * 이용권 정보 조회 결과(content 파일 정보가 추가되어, app 에서 최종적으로 사용되는 클래스)
 * @see LicenseCheckData
 */
public class LicenseCheckResult {
    public final LicenseCheckData licenseCheckData;
    public final ContentsFileExtraInfo contentsFileExtraInfo;
    
    public LicenseCheckResult(Builder builder) {
        this.licenseCheckData = builder.licenseCheckData;
        this.contentsFileExtraInfo = builder.contentsFileExtraInfo;
    }
    
    /**
     * Fields left unset stay null in the built result. build() can be called more than once, and
     * each call gives a new result with the values set at that moment.
     */
    public static class Builder {
        private LicenseCheckData licenseCheckData;
        private ContentsFileExtraInfo contentsFileExtraInfo;
        
        public Builder setLicenseCheckData(LicenseCheckData licenseCheckData) {
            this.licenseCheckData = licenseCheckData;
            return this;
        }
        
        public Builder setContentsFileExtraInfo(ContentsFileExtraInfo contentsFileExtraInfo) {
            this.contentsFileExtraInfo = contentsFileExtraInfo;
            return this;
        }
        
        public LicenseCheckResult build() {
            return new LicenseCheckResult(this);
        }
    }
    
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("********** LicenseCheckResult **********\n");
        // Calls toString on both fields directly after the header, so both are expected to be
        // non-null when this runs.
        buffer.append(licenseCheckData.toString());
        buffer.append(contentsFileExtraInfo.toString());
        
        return buffer.toString();
    }
}
