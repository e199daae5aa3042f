/*
 * Describes one volume: its number and name, ownership and lending expiry dates as raw strings,
 * thumbnail URL, preview and free flags, whether buying or lending is possible, and the two
 * prices. The nested Builder collects the values; its setters may be chained and called in any
 * order, and build copies them into public final fields. toString lists every field on its own
 * labeled line.
 */
package com.nhn.android.nbooks.entry;

public class VolumeData {
    /**
     * 볼륨 번호
     */
    public final int volumeNo;

    /**
     * 볼륨 타이틀
     */
    public final String volumeName;

    /**
     * 소장기한 만료일자
     */
    public final String ownRightEndDate;

    /**
     * 대여기한 만료일자
     */
    public final String lendRightEndDate;

    /**
     * 볼륨 섬네일 영역
     */
    public final String thumbnailURL;

    /**
     * 미리듣기 가능 여부
     */
    public final boolean previewYn;

    /**
     * 무료 시리즈 여부
     */
    public final boolean freeContentYn;

    /**
     * 구매 가능 여부
     */
    public final boolean isBuyPossible;

    /**
     * 대여 가능 여부
     */
    public final boolean isLendPossible;

    /**
     * 판매 가격
     */
    public final int buyFee;

    /**
     * 대여 가격
     */
    public final int lendFee;

    /**
     * Copies the builder's values one by one. Because every field here is a primitive or a String,
     * later changes to the builder do not affect an instance already built.
     */
    private VolumeData(Builder builder) {
        volumeNo = builder.volumeNo;
        volumeName = builder.volumeName;
        ownRightEndDate = builder.ownRightEndDate;
        lendRightEndDate = builder.lendRightEndDate;
        thumbnailURL = builder.thumbnailURL;
        previewYn = builder.previewYn;
        freeContentYn = builder.freeContentYn;
        isBuyPossible = builder.isBuyPossible;
        isLendPossible = builder.isLendPossible;
        buyFee = builder.buyFee;
        lendFee = builder.lendFee;
    }

    @Override
    public String toString() {
        // Each line, including the last, ends with a newline, so the output ends with a line
        // break.
        String output = "+++++++++++++ VolumeData +++++++++++++\n";
        output += "[NAVERBOOKS] volumeNo : " + volumeNo + "\n";
        output += "[NAVERBOOKS] volumeName : " + volumeName + "\n";
        output += "[NAVERBOOKS] ownRightEndDate : " + ownRightEndDate + "\n";
        output += "[NAVERBOOKS] lendRightEndDate : " + lendRightEndDate + "\n";
        output += "[NAVERBOOKS] thumbnailURL : " + thumbnailURL + "\n";
        output += "[NAVERBOOKS] previewYn : " + previewYn + "\n";
        output += "[NAVERBOOKS] freeContentYn : " + freeContentYn + "\n";
        output += "[NAVERBOOKS] isBuyPossible : " + isBuyPossible + "\n";
        output += "[NAVERBOOKS] isLendPossible : " + isLendPossible + "\n";
        output += "[NAVERBOOKS] buyFee : " + buyFee + "\n";
        output += "[NAVERBOOKS] lendFee : " + lendFee + "\n";
        return output;
    }

    public static class Builder {
        /**
         * Starts at -1 instead of 0, so a volume built without setVolumeNo carries -1, while the
         * other int fields default to 0.
         */
        private int volumeNo = -1;
        private String volumeName;
        private String ownRightEndDate;
        private String lendRightEndDate;
        private String thumbnailURL;
        private boolean previewYn;
        private boolean freeContentYn;
        private boolean isBuyPossible;
        private boolean isLendPossible;
        /**
         * Prices are plain ints with no check against the possibility flags: with isBuyPossible
         * false, a buyFee of 1000 is still stored and printed.
         */
        private int buyFee;
        private int lendFee;

        public Builder setVolumeNo(int volumeNo) {
            this.volumeNo = volumeNo;
            return this;
        }

        public Builder setVolumeName(String volumeName) {
            this.volumeName = volumeName;
            return this;
        }

        public Builder setOwnRightEndDate(String ownRightEndDate) {
            this.ownRightEndDate = ownRightEndDate;
            return this;
        }

        public Builder setLendRightEndDate(String lendRightEndDate) {
            this.lendRightEndDate = lendRightEndDate;
            return this;
        }

        public Builder setThumbnailURL(String thumbnailURL) {
            this.thumbnailURL = thumbnailURL;
            return this;
        }

        public Builder setPreviewYn(boolean previewYn) {
            this.previewYn = previewYn;
            return this;
        }

        public Builder setFreeContentYn(boolean freeContentYn) {
            this.freeContentYn = freeContentYn;
            return this;
        }

        /**
         * Sits between setters but may be called at any point. It reads the builder's values as
         * they are at that moment, so setters called afterward only affect later builds.
         */
        public VolumeData build() {
            return new VolumeData(this);
        }

        public Builder setIsBuyPossible(boolean isBuyPossible) {
            this.isBuyPossible = isBuyPossible;
            return this;
        }

        public Builder setIsLendPossible(boolean isLendPossible) {
            this.isLendPossible = isLendPossible;
            return this;
        }

        public Builder setBuyFee(int buyFee) {
            this.buyFee = buyFee;
            return this;
        }

        public Builder setLendFee(int lendFee) {
            this.lendFee = lendFee;
            return this;
        }
    }
}
