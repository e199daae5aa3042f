/*
 * A plain record for one notice. A parser fills it through the public setters, and the Parcelable
 * CREATOR rebuilds it through the static put helpers. A parcel carries seq, type, 15 strings and
 * the visible flag, read in the same order writeToParcel writes them. Fields outside that set come
 * back as null or false after a parcel round trip. Java serialization, by contrast, covers every
 * field.
 */
package com.nhn.android.navernotice;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Does not override equals or hashCode, so lists such as the archive's checkedNotices match
 * notices by identity.
 */
public class NaverNoticeData implements Parcelable, Serializable {

    private String attr;
    private String content;
    private String date;
    private String bottomUrl;
    private String detailFlag;
    private String extra;
    private String extraUrl;
    private String iconUrl;
    private String id;
    private String linkUrl;
    private String moreText;
    private int seq;
    private String subject;
    private String summary;
    private String thumbnailUrl;
    private String title;
    /**
     * The archive screen reads 1 as normal, 2 as update, and 3 and 4 as event; 4 also replaces the
     * body with a fixed text.
     */
    private int type;
    /**
     * Notices with this flag false are left out of the archive list.
     */
    private boolean visible;
    private String body;
    private String appStoreYN;
    private String updateVersion;
    private String updateVersionName;
    private String osVersion;
    private String expsStartDate;
    private String expsEndDate;
    private String expsStartTime;
    private String expsEndTime;
    private String closeOPT;
    private String provide;
    private String required;
    private boolean validNotice;


    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one method must
     * be mirrored in the other, or values land in the wrong fields.
     */
    public static final Creator<NaverNoticeData> CREATOR = new Creator() {
        public NaverNoticeData createFromParcel(Parcel source) {
            NaverNoticeData data = new NaverNoticeData();
            putSeq(data, source.readInt());
            putType(data, source.readInt());
            putId(data, source.readString());
            putDetailFlag(data, source.readString());
            putTitle(data, source.readString());
            putContent(data, source.readString());
            putSummary(data, source.readString());
            putLinkUrl(data, source.readString());
            putExtraUrl(data, source.readString());
            putMoreText(data, source.readString());
            putExtra(data, source.readString());
            putAttr(data, source.readString());
            putDate(data, source.readString());
            putSubject(data, source.readString());
            putBottomUrl(data, source.readString());
            putThumbnailUrl(data, source.readString());
            putIconUrl(data, source.readString());
            // writeToParcel stores a boxed Boolean, so readValue returns a non-null Boolean that
            // unboxes without error.
            putVisible(data, (Boolean) source.readValue(null));

            return data;
        }
        public NaverNoticeData[] newArray(int size) {
            return null;
        }
    };

    /**
     * These helpers set fields directly from parcel values, so seq and type arrive as ints without
     * the parsing that setSeq and setType do.
     */
    static void putIconUrl(NaverNoticeData data, String url) {
        data.iconUrl = url;
    }

    static void putSummary(NaverNoticeData data, String summary) {
        data.summary = summary;
    }

    static void putId(NaverNoticeData data, String id) {
        data.id = id;
    }

    static void putContent(NaverNoticeData data, String content) {
        data.content = content;
    }

    static void putSubject(NaverNoticeData data, String subject) {
        data.subject = subject;
    }

    static void putThumbnailUrl(NaverNoticeData data, String url) {
        data.thumbnailUrl = url;
    }

    static void putDate(NaverNoticeData data, String date) {
        data.date = date;
    }

    static void putBottomUrl(NaverNoticeData data, String url) {
        data.bottomUrl = url;
    }

    static void putLinkUrl(NaverNoticeData data, String url) {
        data.linkUrl = url;
    }

    static void putAttr(NaverNoticeData data, String attr) {
        data.attr = attr;
    }

    static void putDetailFlag(NaverNoticeData data, String detailFlag) {
        data.detailFlag = detailFlag;
    }

    static void putMoreText(NaverNoticeData data, String moreText) {
        data.moreText = moreText;
    }

    static void putSeq(NaverNoticeData data, int seq) {
        data.seq = seq;
    }

    static void putTitle(NaverNoticeData data, String title) {
        data.title = title;
    }

    static void putType(NaverNoticeData data, int type) {
        data.type = type;
    }

    static void putExtraUrl(NaverNoticeData data, String url) {
        data.extraUrl = url;
    }

    static void putExtra(NaverNoticeData data, String extra) {
        data.extra = extra;
    }

    static void putVisible(NaverNoticeData data, boolean visible) {
        data.visible = visible;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getSubject() { return subject;}

    public String getThumbnailUrl() { return thumbnailUrl;}

    public String getDate() {
        return date;
    }

    public String getBottomUrl() { return bottomUrl;}

    public String getLinkUrl() { return linkUrl;}

    public String getAttr() { return attr;}

    public String getDetailFlag() { return detailFlag;}

    public String getMoreText() { return moreText;}

    public int getSeq() {
        return seq;
    }

    public String getTitle() { return title;}

    public int getType() {
        return type;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setIconUrl(String url) { iconUrl = url; }

    public void setSummary(String summary) { this.summary = summary; }

    public void setId(String id) { this.id = id; }

    public void setContent(String content) { this.content = content; }

    public void setSubject(String subject) { this.subject = subject; }

    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }

    public void setDate(String date) {
        this.date = date;
    }

    public void setBottomUrl(String url) { bottomUrl = url; }

    public void setLinkUrl(String url) { linkUrl = url; }

    public void setAttr(String attr) { this.attr = attr; }

    public void setDetailFlag(String detailFlag){this.detailFlag = detailFlag;}

    public void setMoreText(String moreText){this.moreText = moreText;}

    /**
     * Parses a decimal string; null or non-numeric text throws NumberFormatException and leaves
     * seq unchanged.
     */
    public void setSeq(String seq) {
        this.seq = Integer.parseInt(seq);
    }

    public void setTitle(String title) { this.title = title; }

    /**
     * Same parsing rule as setSeq: null or non-numeric text throws NumberFormatException and
     * leaves type unchanged.
     */
    public void setType(String type) {
        this.type = Integer.parseInt(type);
    }

    public void setExtraUrl(String url) {
        extraUrl = url;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Identifies the notice by seq alone.
     */
    public String toString() {
        return "Seq: "+this.seq;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Writes only seq, type, the 15 strings listed and visible. body, appStoreYN, the update
     * version fields, osVersion, the exposure dates and times, closeOPT, provide, required and
     * validNotice are not written and come back as defaults from createFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seq);
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(detailFlag);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(summary);
        dest.writeString(linkUrl);
        dest.writeString(extraUrl);
        dest.writeString(moreText);
        dest.writeString(extra);
        dest.writeString(attr);
        dest.writeString(date);
        dest.writeString(subject);
        dest.writeString(bottomUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(iconUrl);
        // Boxed so that createFromParcel can read it back with readValue.
        dest.writeValue(Boolean.valueOf(visible));
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setBody(String body) { this.body = body; }

    public String getAppStoreYN() { return appStoreYN; }

    public void setAppStoreYN(String appStoreYN) { this.appStoreYN = appStoreYN; }

    public String getUpdateVersion() { return updateVersion; }

    public void setUpdateVersion(String updateVersion) { this.updateVersion = updateVersion; }

    public String getUpdateVersionName() { return updateVersionName; }

    public void setUpdateVersionName(String updateVersionName) { this.updateVersionName = updateVersionName; }

    public String getOsVersion() { return osVersion; }

    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }

    public String getExpsStartDate() { return expsStartDate; }

    public void setExpsStartDate(String expsStartDate) { this.expsStartDate = expsStartDate; }

    public String getExpsEndDate() { return expsEndDate; }

    public void setExpsEndDate(String expsEndDate) { this.expsEndDate = expsEndDate; }

    public String getExpsStartTime() { return expsStartTime; }

    public void setExpsStartTime(String expsStartTime) { this.expsStartTime = expsStartTime; }

    public String getExpsEndTime() { return expsEndTime; }

    public void setExpsEndTime(String expsEndTime) { this.expsEndTime = expsEndTime; }

    public String getCloseOPT() { return closeOPT; }

    public void setCloseOPT(String closeOPT) { this.closeOPT = closeOPT; }

    public void setProvide(String provide) { this.provide = provide; }

    public String getRequired() { return required; }

    public void setRequired(String required) { this.required = required; }

    public boolean getValidNotice() { return validNotice; }

    public void setValidNotice(boolean validNotice) { this.validNotice = validNotice; }
}
