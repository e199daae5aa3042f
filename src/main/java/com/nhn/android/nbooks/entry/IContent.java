package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

/**
 * Declares read access to a content item: identifiers, title and author values, pricing and volume
 * numbers, display and badge values, and state flags. Only abstract methods are declared, so
 * implementers supply every value and no default behaviour is shared.
 */
public interface IContent {
    public int getAgeRestrictionType();
    public int getAllVolumeLendingFee();
    public ArrayList<Author> getAuthorList();
    public String getBadgeString();
    public String getBadgeType();
    public int getContentId();
    public String getContentsTypeCode();
    public int getEverlastingOwnFee();
    /**
     * Getters ending in Yn return boolean flags even though they use the get prefix.
     */
    public boolean getExperienceEditionYn();
    public int getFreeVolumeCount();
    public String getGenreName();
    public int getId();
    public boolean getMobileServiceYn();
    public String getPublishCompany();
    public String getPublishDate();
    public String getQualityLevelType();
    public String getRemainTimeString();
    public boolean getSerialYn();
    public String getServiceStateCode();
    public String getServiceType();
    public int getSortOrder();
    public boolean getThumbnailEnforceVisibleYn();
    public String getThumbnailImageUrl();
    public boolean getTimeDealYn();
    public String getTitle();
    public String getTop100RankDifference();
    public int getVolume();
    public int getVolumeLendingFee();
    public String getVolumeName();
    public int getVolumePurchaseDiscountRate();
    public int getVolumePurchasePrice();
    public String getWritingAuthor();
    /**
     * Unlike the other methods, these three use the is prefix for boolean state.
     */
    public boolean isDeleteChecked();
    public boolean isInvisibleContent();
    public boolean isPushYn();
}
