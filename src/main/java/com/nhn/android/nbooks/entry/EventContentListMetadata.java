/*
 * Mutable bean filled field by field through its setters and read through its getters; nothing is
 * checked, so any value, including null strings or a null list, is stored as given.
 */
package com.nhn.android.nbooks.entry;

import java.util.List;

import com.nhn.android.nbooks.entry.home.HomeBanner;

/**
 * List-level data of an event (or category) content list: the event itself, its banners and
 * whether the list belongs to a hash tag the user follows. Unset fields stay 0/null/false.
 */
public class EventContentListMetadata {
    /**
     * Stays 0 until setEventNo is called, so a 0 here cannot be told apart from an event number
     * that was never set.
     */
    private int eventNo;
    private String eventTitle;
    private String imageUrl;
    private String description;
    private String trailerBannerURL;
    private String imageTargetUrlScheme;
    private boolean concernHashTag;
    private List<HomeBanner> floatingBannerList;

    public int getEventNo() {
        return eventNo;
    }

    public void setEventNo(int eventNo) {
        this.eventNo = eventNo;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTrailerBannerURL() {
        return trailerBannerURL;
    }

    public void setTrailerBannerURL(String trailerBannerURL) {
        this.trailerBannerURL = trailerBannerURL;
    }

    public String getImageTargetUrlScheme() {
        return imageTargetUrlScheme;
    }

    public void setImageTargetUrlScheme(String imageTargetUrlScheme) {
        this.imageTargetUrlScheme = imageTargetUrlScheme;
    }

    public boolean isConcernHashTag() {
        return concernHashTag;
    }

    public void setConcernHashTag(boolean concernHashTag) {
        this.concernHashTag = concernHashTag;
    }

    /**
     * Returns the stored list itself, so changes made through it, or by whoever passed it to
     * setFloatingBannerList, show up here; null until set.
     */
    public List<HomeBanner> getFloatingBannerList() {
        return floatingBannerList;
    }

    /**
     * Stores the reference as given; passing null puts the list back to its unset state.
     */
    public void setFloatingBannerList(List<HomeBanner> floatingBannerList) {
        this.floatingBannerList = floatingBannerList;
    }
}
