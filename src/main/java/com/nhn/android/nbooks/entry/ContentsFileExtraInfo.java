/*
 * Holds file-level details for a piece of content: its service file type, DRM and preview file
 * URLs, DRM and viewer type codes, flags for appendix, scroll view and fixed view type, and an
 * original-edition content id. Values are gathered in ContentsFileExtraInfo.Builder and copied
 * into final fields by the constructor, which build() calls. toString prints them as labelled
 * lines for logging.
 */
package com.nhn.android.nbooks.entry;

public class ContentsFileExtraInfo {
    public final String serviceContentsFileType;
    public final String drmFileUrl;
    public final String previewDrmFileUrl;
    public final String drmType;
    public final String viewerTypeCode;
    public final boolean agendaExistence;                  // 별책부록 여부
    public final int originalEditionContentId;
    public final boolean scrollViewYn;
    public final boolean viewTypeFixedYn;

    /**
     * Public, unlike the constructors of the sibling entry classes, so callers may pass a builder
     * here directly instead of calling build(). Either way, the builder's current values are
     * copied.
     */
    public ContentsFileExtraInfo(final Builder builder) {
        this.serviceContentsFileType = builder.serviceContentsFileType;
        this.drmFileUrl = builder.drmFileUrl;
        this.previewDrmFileUrl = builder.previewDrmFileUrl;
        this.drmType = builder.drmType;
        this.viewerTypeCode = builder.viewerTypeCode;
        this.agendaExistence = builder.agendaExistence;
        this.originalEditionContentId = builder.originalEditionContentId;
        this.scrollViewYn = builder.scrollViewYn;
        this.viewTypeFixedYn = builder.viewTypeFixedYn;
    }

    /**
     * The output follows a fixed order that differs from the field order. scrollViewYn is printed
     * before originalEditionContentId, and the last line ends with a newline.
     */
    @Override
    public String toString() {
        String serviceContentsFileType = "[NAVERBOOKS] serviceContentsFileType : " + this.serviceContentsFileType + "\n";
        String driFileUrl = "[NAVERBOOKS] drmFileUrl : " + this.drmFileUrl + "\n";
        String previewDrmFileUrl = "[NAVERBOOKS] previewDrmFileUrl : " + this.previewDrmFileUrl + "\n";
        String drmType = "[NAVERBOOKS] drmType : " + this.drmType+ "\n";
        String viewerTypeCode = "[NAVERBOOKS] viewerTypeCode : " + this.viewerTypeCode + "\n";
        String agendaExistence = "[NAVERBOOKS] agendaExistence : " + this.agendaExistence + "\n";
        String scrollViewYn = "[NAVERBOOKS] scrollViewYn: " + this.scrollViewYn + "\n";
        String originalEditionContentId = "[NAVERBOOKS] originalEditionContentId : " + this.originalEditionContentId + "\n";
        
        return "********** ContentsFileExtraInfo **********\n" +
                serviceContentsFileType +
                driFileUrl +
                previewDrmFileUrl +
                drmType + 
                viewerTypeCode +
                agendaExistence +
                scrollViewYn +
                originalEditionContentId;
    }

    /**
     * Unset fields default to null, false or 0. Every setter except setViewTypeFixedYn returns
     * this builder, so calls can be chained.
     */
    public static class Builder {
        private String serviceContentsFileType;                // 서비스콘텐츠파일타입
        private String drmFileUrl;
        private String previewDrmFileUrl;
        private String drmType;
        private String viewerTypeCode;
        private boolean agendaExistence;                  // 별책부록 여부
        private int originalEditionContentId;
        private boolean scrollViewYn;
        private boolean viewTypeFixedYn;

        public Builder() {
        }

        public Builder setServiceContentsFileType(final String serviceContentsFileType) {
            this.serviceContentsFileType = serviceContentsFileType;
            return this;
        }

        public Builder setDrmFileUrl(final String drmFileUrl) {
            this.drmFileUrl = drmFileUrl;
            return this;
        }

        public Builder setPreviewDrmFileUrl(final String previewDrmFileUrl) {
            this.previewDrmFileUrl = previewDrmFileUrl;
            return this;
        }

        public Builder setDrmType(final String drmType) {
            this.drmType = drmType;
            return this;
        }

        public Builder setViewerTypeCode(final String viewerTypeCode) {
            this.viewerTypeCode = viewerTypeCode;
            return this;
        }

        public Builder setAgendaExistence(final boolean agendaExistence) {
            this.agendaExistence = agendaExistence;
            return this;
        }

        public Builder setOriginalEditionContentId(final int originalEditionContentId) {
            this.originalEditionContentId = originalEditionContentId;
            return this;
        }

        public Builder setScrollViewYn(final boolean scrollViewYn) {
            this.scrollViewYn = scrollViewYn;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot be chained. Call it as a separate
         * statement on the builder before build(); otherwise viewTypeFixedYn stays false.
         */
        public void setViewTypeFixedYn(final boolean viewTypeFixedYn) {
            this.viewTypeFixedYn = viewTypeFixedYn;
        }

        /**
         * Delegates to the public constructor, so the result is identical to calling new
         * ContentsFileExtraInfo(builder).
         */
        public ContentsFileExtraInfo build() {
            return new ContentsFileExtraInfo(this);
        }
    }
}
