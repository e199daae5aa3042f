/*
 * Holds one notice as an immutable record that can only be made through Builder.build(). The text
 * fields default to empty strings, not null. seq and type default to 0, and 0 matches none of the
 * four type constants. toString lists each field on its own line under a banner.
 */
package com.nhn.android.nbooks.entry;

/**
 * 
 * [NBooks] 공지사항 데이터
 */
public class Notice {

    /**
     * These are the type codes 1 to 4. Nothing here checks a built Notice's type against them, so
     * any int is accepted.
     */
    public final static int NOTICE_TYPE_NORMAL = 1;
    public final static int NOTICE_TYPE_UPDATE = 2;
    public final static int NOTICE_TYPE_EVENTPOPUP = 3;
    public final static int NOTICE_TYPE_EVENTLINK = 4;

    public final int seq;
    public final int type;
    public final String title;
    public final String content;
    public final String linkURL;
    public final String updateVersion;
    public final String osVersion;

    /**
     * The constructor is private, so Builder.build() is the only way to create a Notice.
     */
    private Notice(Builder builder) {
        this.seq = builder.seq;
        this.type = builder.type;
        this.title = builder.title;
        this.content = builder.content;
        this.linkURL = builder.linkURL;
        this.updateVersion = builder.updateVersion;
        this.osVersion = builder.osVersion;
    }

    @Override
    public String toString() {
        String str = "";

        str += "\nseq : " + seq;
        str += "\ntype : " + type;
        str += "\ntitle : " + title;
        str += "\ncontent : " + content;
        str += "\nlinkURL : " + linkURL;
        str += "\nupdateVersion : " + updateVersion;
        str += "\nosVersion : " + osVersion;

        return "+++++++++++++ Notice +++++++++++++" + str;
    }

    public static class Builder {
        private int seq;
        private int type;
        /**
         * Because of these defaults, an unset text field reads and prints as an empty string
         * rather than null. A setter call with null still stores null.
         */
        private String title = "";
        private String content = "";
        private String linkURL = "";
        private String updateVersion = "";
        private String osVersion = "";

        public Builder setSeq(int seq) {
            this.seq = seq;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * The method name uses "Url" but it writes the linkURL field.
         */
        public Builder setLinkUrl(String linkUrl) {
            this.linkURL = linkUrl;
            return this;
        }

        public Builder setUpdateVersion(String updateVersion) {
            this.updateVersion = updateVersion;
            return this;
        }

        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Notice build() {
            return new Notice(this);
        }
    }
}
