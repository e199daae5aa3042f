/*
 * Represents one saved reader annotation (highlight, memo or bookmark) with its location, time and
 * sync and edit state. A Builder collects the values and build() fixes them. toString() turns the
 * record into a single <scrap> XML fragment. deleteChecked and contentsFileType are left out of
 * the builder and can be changed on the built object.
 */
package com.nhn.android.nbooks.viewer.entry;

import android.text.TextUtils;

import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.utils.ViewerUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PocketViewerScrap {
    /**
     * Pattern used by getTimeByString; the Z adds the numeric time-zone offset, for example +0900.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public final int contentId;
    public final int volume;
    public final int pageNum;
    public final int tocIdx;
    /**
     * Milliseconds since the epoch, as passed to new Date(long) in getTimeByString.
     */
    public final long saveDate;
    public final boolean isSync;
    public final String serviceType;
    public final String scrapUri;
    public final String userId;
    public final String highlightText;
    public final String memo;
    public final String tocParagraph;

    /**
     * toString() switches on both scrapType and status, so both must be set before it is called;
     * switching on a null enum throws NullPointerException.
     */
    public final ConfigConstants.ScrapType scrapType;
    public final ConfigConstants.EditStatus status;

    /**
     * These two fields are not part of the builder: deleteChecked starts false and
     * contentsFileType starts null until their setters are called.
     */
    private boolean deleteChecked;
    private ViewerUtil.ServiceContentsFileType contentsFileType;

    private PocketViewerScrap(Builder builder) {
        this.contentId = builder.contentId;
        this.volume = builder.volume;
        this.pageNum = builder.pageNum;
        this.tocIdx = builder.tocIdx;
        this.saveDate = builder.saveDate;
        this.isSync = builder.isSync;
        this.serviceType = builder.serviceType;
        this.scrapUri = builder.scrapUri;
        this.userId = builder.userId;
        this.highlightText = builder.highlightText;
        this.memo = builder.memo;
        this.tocParagraph = builder.tocParagraph;
        this.scrapType = builder.scrapType;
        this.status = builder.status;
    }

    public static class Builder {

        private int contentId;
        private int volume;
        private int pageNum;
        /**
         * -1 is written to <tocIdx> when setTocIndex is never called.
         */
        private int tocIdx = -1;
        private long saveDate;
        private boolean isSync;
        private String serviceType;
        private String scrapUri;

        private String userId;
        private String highlightText;
        private String memo;
        private String tocParagraph;
        private ConfigConstants.ScrapType scrapType;
        private ConfigConstants.EditStatus status;

        public Builder setContentId(int contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setTocIndex(int tocIdx) {
            this.tocIdx = tocIdx;
            return this;
        }

        public Builder setVolume(int volume) {
            this.volume = volume;
            return this;
        }

        public Builder setPageNum(int pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setSaveDate(long saveDate) {
            this.saveDate = saveDate;
            return this;
        }

        public Builder setScrapUri(String scrapUri) {
            this.scrapUri = scrapUri;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setHighlightText(String highlightText) {
            this.highlightText = highlightText;
            return this;
        }

        public Builder setMemo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder setTocParagraph(String tocParagraph) {
            this.tocParagraph = tocParagraph;
            return this;
        }

        public Builder setScrapType(ConfigConstants.ScrapType type) {
            this.scrapType = type;
            return this;
        }

        public Builder setStatus(ConfigConstants.EditStatus status) {
            this.status = status;
            return this;
        }

        public Builder setSync(boolean isSync) {
            this.isSync = isSync;
            return this;
        }

        public PocketViewerScrap build() {
            return new PocketViewerScrap(this);
        }
    }

    @Override
    public String toString() {
        // Output order is fixed: type, then the two text elements, location, lastUpdate, percent,
        // tocIdx, delYn, all inside <scrap>.
        StringBuffer sb = new StringBuffer();
        sb.append("<scrap>");
        // TextUtils.isEmpty treats null and "" alike, so a missing text becomes a self-closing tag
        // instead of an empty CDATA block.
        switch (scrapType) {
        case HIGHLIGHT:
            sb.append("<type>" + ConfigConstants.ScrapType.HIGHLIGHT.toString() + "</type>");
            if (TextUtils.isEmpty(highlightText)) {
                sb.append("<highlightText/>");
            } else {
                sb.append("<highlightText><![CDATA[" + escapeCdata(highlightText) + "]]></highlightText>");
            }
            // A highlight never carries memo text, so <memo/> is always empty here even if memo
            // was set.
            sb.append("<memo/>");
            break;
        // A memo is the only type that writes both memo and highlight text.
        case MEMO:
            sb.append("<type>" + ConfigConstants.ScrapType.MEMO.toString() + "</type>");
            if (TextUtils.isEmpty(memo)) {
                sb.append("<memo/>");
            } else {
                sb.append("<memo><![CDATA[" + escapeCdata(memo) + "]]></memo>");
            }
            if (TextUtils.isEmpty(highlightText)) {
                sb.append("<highlightText/>");
            } else {
                sb.append("<highlightText><![CDATA[" + escapeCdata(highlightText) + "]]></highlightText>");
            }
            break;
        // Covers BOOKMARK and any other type value: the output is always labelled BOOKMARK and its
        // memo is always empty.
        default:
            sb.append("<type>" + ConfigConstants.ScrapType.BOOKMARK.toString() + "</type>");
            if (TextUtils.isEmpty(highlightText)) {
                sb.append("<highlightText/>");
            } else {
                sb.append("<highlightText><![CDATA[" + escapeCdata(highlightText) + "]]></highlightText>");
            }
            sb.append("<memo/>");
            break;
        }
        // scrapUri goes through the same CDATA escaping; if it is null, escapeCdata returns null
        // and concatenation writes the text "null" inside the section.
        sb.append("<location><![CDATA[" + escapeCdata(scrapUri) + "]]></location>");
        sb.append("<lastUpdate>" + getTimeByString(saveDate) + "</lastUpdate>");
        // The <percent> element carries pageNum as it is.
        sb.append("<percent>" + pageNum + "</percent>");
        sb.append("<tocIdx>" + tocIdx + "</tocIdx>");

        // Only REMOVE gives delYn Y; every other status gives N.
        switch (status) {
        case REMOVE:
            sb.append("<delYn>Y</delYn>");
            break;
        default:
            sb.append("<delYn>N</delYn>");
            break;
        }

        sb.append("</scrap>");
        return sb.toString();
    }

    // Splits any "]]>" so the text cannot close the surrounding CDATA section early
    private static String escapeCdata(String text) {
        if (text == null) {
            return null;
        }
        // Example: "a]]>b" becomes "a]]]]><![CDATA[>b", so in the output the first section ends
        // after "a]]" and a second one starts with ">b", and an XML reader joins them back into
        // "a]]>b".
        return text.replace("]]>", "]]]]><![CDATA[>");
    }

    /**
     * Builds a new formatter on every call and uses the device's default time zone; with a UTC
     * zone, time 0 formats as 1970-01-01T00:00:00+0000.
     */
    private String getTimeByString(long time) {
        Date date = new Date(time);
        SimpleDateFormat df = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.KOREA);
        return df.format(date);
    }

    public void setDeleteChecked(boolean checked) {
        deleteChecked = checked;
    }
    public boolean isDeleteChecked() {
        return deleteChecked;
    }

    public void setContentsFileType(ViewerUtil.ServiceContentsFileType contentsFileType) {
        this.contentsFileType = contentsFileType;
    }
    public ViewerUtil.ServiceContentsFileType getContentsFileType() {
        return contentsFileType;
    }
}
