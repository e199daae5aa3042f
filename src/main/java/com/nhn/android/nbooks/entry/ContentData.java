/*
 * Holds one volume or episode of a work as an immutable record, with its rights periods for
 * viewing, owning and lending, DRM and preview file URLs, thumbnail, prices, read state and
 * purchase flags, plus one mutable selection flag. Callers fill a ContentData.Builder through
 * chained setters and then call build() or build(int), which copies every builder value into the
 * final fields in one step. The builder normalizes some input on the way in: the date setters trim
 * whitespace, and the thumbnail setter also derives a URL without its query string. toString
 * renders every final field as a labelled line for logging, and the selection flag is the only
 * state that can change after construction.
 */
package com.nhn.android.nbooks.entry;

public class ContentData {
    /**
     * Comes either from the builder's id or from the argument passed to build(int), which takes
     * precedence.
     */
    public final int        id;
    public final int        volume;                 // 단행본 회차
    public final String     volumeName;             // 단행본 명

    public final String     title;
    public final int        pageCount;              // 총매수
    public final String     rightStartDate;         // 콘텐츠 제공 기간 시작
    public final String     rightEndDate;           // 콘텐츠 제공 기간 종료
    public final String     ownRightStartDate;      // 소장권 제공 기간 시작
    public final String     ownRightEndDate;        // 소장권 제공 기간 종료
    public final String     lendRightStartDate;     // 대여권 제공 기간 시작
    public final String     lendRightEndDate;       // 대여권 제공 기간 종료
    public final String     drmFileUrl;             // 암호화콘텐츠URL
    public final String     previewDrmFileUrl;      // 미리보기 URL
    public final String     thumbnailImageURL;
    public final String     originalThumbnailImageURL;   // 쿼리 문자열을 뗀 썸네일 이미지 URL
    public final long       fileSize;
    public final String     serviceDate;            // 콘텐츠 연재일
    public final boolean    agendaExistence;        // 별책부록 존재 여부
    public final String     purchaseSequence;       // 구매순서
    public final boolean    freeContentYn;           // 무료콘텐츠 여부
    public final String     readStatus;
    public final String     readDate;
    public final String     badgeString;            // 배지 구분 문자열
    public final int        buyFee;                 // 구매 가격(원)
    public final int        lendFee;                // 대여 가격(원)
    public final boolean    isLendPossible;         // 대여 가능 여부
    public final boolean    isPreviewAvailable;     // 미리보기 가능여부
    public final boolean    isBuyPossible;          // 구매 가능 여부
    public final String     buyType;                // 구매 방법

    // true면 선택 상태
    private boolean isChecked;

    /**
     * Copies every builder value except the builder's id, using the given id instead. The builder
     * is only read, so it can build more objects afterwards. Each object keeps the values the
     * builder held at that moment, because every copied value is a primitive or an immutable
     * String.
     */
    protected ContentData(Builder builder, int id) {
        this.id = id;
        this.volume = builder.volume;
        this.volumeName = builder.volumeName;
        this.title = builder.title;
        this.pageCount = builder.pageCount;
        this.rightStartDate = builder.rightStartDate;
        this.rightEndDate = builder.rightEndDate;
        this.ownRightStartDate = builder.ownRightStartDate;
        this.ownRightEndDate = builder.ownRightEndDate;
        this.lendRightStartDate = builder.lendRightStartDate;
        this.lendRightEndDate = builder.lendRightEndDate;
        this.drmFileUrl = builder.drmFileUrl;
        this.previewDrmFileUrl = builder.previewDrmFileUrl;
        this.thumbnailImageURL = builder.thumbnailImageURL;
        this.originalThumbnailImageURL = builder.originalThumbnailImageURL;
        this.fileSize = builder.fileSize;
        this.serviceDate = builder.serviceDate;
        this.agendaExistence = builder.agendaExistence;
        this.purchaseSequence = builder.purchaseSequence;
        this.freeContentYn = builder.freeContentYn;
        this.readStatus = builder.readStatus;
        this.readDate = builder.readDate;
        this.badgeString = builder.badgeString;
        this.buyFee = builder.buyFee;
        this.lendFee = builder.lendFee;
        this.isLendPossible = builder.isLendPossible;
        this.isPreviewAvailable = builder.isPreviewAvailable;
        this.isBuyPossible = builder.isBuyPossible;
        this.buyType = builder.buyType;
    }

    /**
     * Uses the id held by the builder, which is 0 when setId was never called.
     */
    protected ContentData(Builder builder) {
        this(builder, builder.id);
    }

    /**
     * Builds a multi-line dump with one "[NAVERBOOKS] name : value" line per final field, each
     * ending in a newline except the last one (buyType). Null fields print as "null", isChecked is
     * not included, and isPreviewAvailable is printed after isBuyPossible rather than in field
     * order.
     */
    @Override
    public String toString() {
        String id = "[NAVERBOOKS] id : " + this.id + "\n";
        String volume = "[NAVERBOOKS] volume : " + this.volume + "\n";
        String volumeName = "[NAVERBOOKS] volumeName : " + this.volumeName + "\n";
        String title ="[NAVERBOOKS] title : " + this.title + "\n";
        String pageCount = "[NAVERBOOKS] pageCount : " + this.pageCount + "\n";
        String rightStartDate = "[NAVERBOOKS] rightStartDate : " + this.rightStartDate + "\n";
        String rightEndDate = "[NAVERBOOKS] rightEndDate : " + this.rightEndDate + "\n";
        String ownRightStartDate = "[NAVERBOOKS] ownRightStartDate : " + this.ownRightStartDate + "\n";
        String ownRightEndDate = "[NAVERBOOKS] ownRightEndDate : " + this.ownRightEndDate + "\n";
        String lendRightStartDate = "[NAVERBOOKS] lendRightStartDate : " + this.lendRightStartDate + "\n";
        String lendRightEndDate = "[NAVERBOOKS] lendRightEndDate : " + this.lendRightEndDate + "\n";
        String drmFileUrl = "[NAVERBOOKS] drmFileUrl : " + this.drmFileUrl + "\n";
        String previewDrmFileUrl = "[NAVERBOOKS] previewDrmFileUrl : " + this.previewDrmFileUrl + "\n";
        String thumbnailImageURL = "[NAVERBOOKS] thumbnailImageURL : " + this.thumbnailImageURL + "\n";
        String originalThumbnailImageURL = "[NAVERBOOKS] originalThumbnailImageURL : " + this.originalThumbnailImageURL + "\n";
        // String.valueOf yields the same text that plain concatenation of the long would.
        String fileSize = "[NAVERBOOKS] fileSize : " + String.valueOf(this.fileSize) + "\n";
        String serviceDate = "[NAVERBOOKS] serviceDate : " + this.serviceDate + "\n";
        String agendaExistence = "[NAVERBOOKS] agendaExistence : " + this.agendaExistence + "\n";
        String purchaseSequence = "[NAVERBOOKS] purchaseSequence : " + this.purchaseSequence + "\n";
        String freeContentYn = "[NAVERBOOKS] freeContentYn : " + this.freeContentYn + "\n";

        String readStatus = "[NAVERBOOKS] readStatus : " + this.readStatus + "\n";
        String readDate = "[NAVERBOOKS] readDate : " + this.readDate + "\n";
        String badgeString = "[NAVERBOOKS] badgeString : " + this.badgeString + "\n";
        String buyFee = "[NAVERBOOKS] buyFee : " + this.buyFee + "\n";
        String lendFee = "[NAVERBOOKS] lendFee : " + this.lendFee + "\n";
        String isLendPossible = "[NAVERBOOKS] isLendPossible : " + this.isLendPossible + "\n";
        String isBuyPossible = "[NAVERBOOKS] isBuyPossible : " + this.isBuyPossible + "\n";
        String isPreviewAvailable = "[NAVERBOOKS] isPreviewAvailable : " + this.isPreviewAvailable + "\n";
        String buyType = "[NAVERBOOKS] buyType : " + this.buyType + "\n";
        
        return "+++++++++++++ ContentData +++++++++++++\n" +
                id +
                volume +
                volumeName +
                title +
                pageCount +
                rightStartDate +
                rightEndDate +
                ownRightStartDate +
                ownRightEndDate +
                lendRightStartDate +
                lendRightEndDate +
                drmFileUrl +
                previewDrmFileUrl +
                thumbnailImageURL +
                originalThumbnailImageURL +
                fileSize +
                serviceDate +
                agendaExistence +
                purchaseSequence +
                freeContentYn +
                readStatus +
                readDate +
                badgeString +
                buyFee +
                lendFee +
                isLendPossible +
                isBuyPossible +
                isPreviewAvailable +
                buyType;
    }

    /**
     * The selection flag is independent of the builder and starts false, so a freshly built
     * ContentData is never selected, even when built from the same builder as a selected one.
     */
    public void setChecked(boolean selected) {
        this.isChecked = selected;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Collects values one field at a time. Every setter returns this same builder so calls chain,
     * and any field never set keeps Java's default of 0, false or null. Setters may be called in
     * any order, except that setThumbnailImageUrl and setOriginalThumbnailImageUrl both write
     * originalThumbnailImageURL, so whichever is called later wins.
     */
    public static class Builder {
        /**
         * Read by build() only, and build(int) ignores it.
         */
        private int id;
        private int volume;
        private String volumeName;
        private String title;
        private int pageCount;
        private String rightStartDate;
        private String rightEndDate;
        private String ownRightStartDate;
        private String ownRightEndDate;
        private String lendRightStartDate;
        private String lendRightEndDate;
        private String drmFileUrl;
        private String previewDrmFileUrl;
        private String thumbnailImageURL;
        private String originalThumbnailImageURL;
        private long fileSize;
        private String serviceDate;
        private boolean agendaExistence;
        private String purchaseSequence;
        private boolean freeContentYn;
        private String readStatus;
        private String readDate;
        private String badgeString;
        private int buyFee;
        private int lendFee;
        private boolean isLendPossible;
        private boolean isPreviewAvailable;
        private boolean isBuyPossible;
        private String buyType;


        public Builder() {
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setVolume(int volume) {
            this.volume = volume;
            return this;
        }

        public Builder setVolumeName(String volumeName) {
            this.volumeName = volumeName;
            return this;
        }
        
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }
        
        public Builder setRightStartDate(String rightStartDate) {
            // Trimming calls a method on the argument, so a null date throws NullPointerException.
            // The same holds for every other date setter below and for setServiceDate. Surrounding
            // spaces are removed, so " abc " is stored as "abc".
            this.rightStartDate = rightStartDate.trim();
            return this;
        }

        public Builder setRightEndDate(String rightEndDate) {
            this.rightEndDate = rightEndDate.trim();
            return this;
        }
        
        public Builder setOwnRightStartDate(String ownRightStartDate) {
            this.ownRightStartDate = ownRightStartDate.trim();
            return this;
        }

        public Builder setOwnRightEndDate(String ownRightEndDate) {
            this.ownRightEndDate = ownRightEndDate.trim();
            return this;
        }
        
        public Builder setLendRightStartDate(String lendRightStartDate) {
            this.lendRightStartDate = lendRightStartDate.trim();
            return this;
        }

        public Builder setLendRightEndDate(String lendRightEndDate) {
            this.lendRightEndDate = lendRightEndDate.trim();
            return this;
        }
        
        public Builder setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate.trim();
            return this;
        }

        /**
         * Stored exactly as given, with no trimming, so null is accepted here, unlike in the date
         * setters.
         */
        public Builder setDrmFileUrl(String drmFileUrl) {
            this.drmFileUrl = drmFileUrl;
            return this;
        }

        public Builder setPreviewDrmFileUrl(String previewDrmFileUrl) {
            this.previewDrmFileUrl = previewDrmFileUrl;
            return this;
        }

        /**
         * Keeps the full URL and also stores everything before the first '?' as
         * originalThumbnailImageURL. For "img.jpg?type=m" the stripped value is "img.jpg", and a
         * URL without '?' is stored unchanged in both fields. A null URL throws
         * NullPointerException at indexOf.
         */
        public Builder setThumbnailImageUrl(String thumbnailImageURL) {
            this.thumbnailImageURL = thumbnailImageURL;
            // indexOf returns -1 when the string has no '?', which selects the branch that copies
            // the URL unchanged.
            final int splitIdx = thumbnailImageURL.indexOf('?');
            if (splitIdx < 0) {
                this.originalThumbnailImageURL = thumbnailImageURL;
            } else {
                // The end index of substring is exclusive, so the '?' itself is dropped, and a URL
                // that starts with '?' yields an empty string.
                this.originalThumbnailImageURL = thumbnailImageURL.substring(0, splitIdx);
            }
            return this;
        }

        /**
         * Replaces any value derived by setThumbnailImageUrl and is itself overwritten if
         * setThumbnailImageUrl is called afterwards.
         */
        public Builder setOriginalThumbnailImageUrl(String originalThumbnailImageURL) {
            this.originalThumbnailImageURL = originalThumbnailImageURL;
            return this;
        }
        
        public Builder setFileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder setAgendaExistence(boolean agendaExistence) {
            this.agendaExistence = agendaExistence;
            return this;
        }
        
        /**
         * Kept as a String exactly as received, with no trimming or parsing.
         */
        public Builder setPurchaseSequence(String purchaseSequence) {
            this.purchaseSequence = purchaseSequence;
            return this;
        }
        
        public Builder setFreeContentYn(boolean freeContentYn) {
            this.freeContentYn = freeContentYn;
            return this;
        }

        public Builder setReadStatus(String readStatus) {
            this.readStatus = readStatus;
            return this;
        }

        public Builder setReadDate(String readDate) {
            this.readDate = readDate;
            return this;
        }

        public Builder setBadgeString(String badgeString) {
            this.badgeString = badgeString;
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

        public Builder setIsLendPossible(boolean isLendPossible) {
            this.isLendPossible = isLendPossible;
            return this;
        }

        public Builder setIsPreviewAvailable(boolean isPreviewAvailable) {
            this.isPreviewAvailable = isPreviewAvailable;
            return this;
        }

        public Builder setIsBuyPossible(boolean isBuyPossible) {
            this.isBuyPossible = isBuyPossible;
            return this;
        }

        public Builder setBuyType(final String buyType) {
            this.buyType = buyType;
            return this;
        }
        
        /**
         * Each call returns a new object holding the builder's current values and the builder's
         * own id.
         */
        public ContentData build() {
            return new ContentData(this);
        }

        /**
         * The argument replaces the builder's id only in the returned object, and the builder
         * keeps its own id. One builder can therefore produce several records that differ only by
         * id, for example build(1) and then build(2).
         */
        public ContentData build(int id) {
            return new ContentData(this, id);
        }
        
    }
}
