/*
 * Merges several library items into one list entry whose displayed title, author, thumbnail and
 * ids come from its first item. A Builder gathers items with addMyLibraryData. build then sorts
 * them by title with LibrarySort before the private constructor runs, so the first element is the
 * title-first item. The group's sort date is the latest access or modify date across all items,
 * computed once at construction. Later remove calls change the list but not these cached values.
 */
package com.nhn.android.nbooks.data;

import old.com.nhn.android.nbooks.data.MyLibraryData;

import android.text.TextUtils;

import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySort;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;

import java.util.ArrayList;

public class MyLibraryGroupData implements LibrarySortItem {

    /**
     * This and the following final fields are copied from the first item at construction and never
     * refreshed afterwards.
     */
    private final String title;
    private final String thumbnailUrl;
    private final String displayAuthorName;
    private final boolean serialYn;
    private final String serviceType;
    private final int contentId;
    private final int volume;
    private final int ageRestrictionType;
    private final boolean thumbnailEnforceVisibleYn;
    private final String userId;

    // 정렬을 위한 최근접근 및 최신다운로드 날짜
    private long readDate;
    /**
     * readDate above and this field hold the maxima of every item's last access and modify dates,
     * and getDate returns the larger of the two.
     */
    private long downloadDate;

    private boolean isDisplay = false;
    private ArrayList<MyLibraryData> contents;

    private MyLibraryGroupData(Builder builder) {

        // A group needs at least one item. A Builder whose list is empty throws
        // IllegalArgumentException here.
        if (builder.contents == null || builder.contents.size() == 0) {
            throw new IllegalArgumentException();
        }

        // The Builder's own list is kept by reference rather than copied, so adding through that
        // Builder after build also changes this group.
        contents = builder.contents;

        MyLibraryData myLibDisplayItem = contents.get(0);

        title = myLibDisplayItem.getTitle();
        displayAuthorName = myLibDisplayItem.getDisplayAuthorName();
        serialYn = myLibDisplayItem.isSerial();
        serviceType = myLibDisplayItem.getServiceType();
        thumbnailUrl = myLibDisplayItem.getThumbnailUrl();
        contentId = myLibDisplayItem.getContentId();
        volume = myLibDisplayItem.getVolume();
        ageRestrictionType = myLibDisplayItem.getAgeRestrictionType();
        // The thumbnail visibility flag comes from the first item's isPurchased result.
        thumbnailEnforceVisibleYn = myLibDisplayItem.isPurchased();
        userId = myLibDisplayItem.getUserId();
        readDate = myLibDisplayItem.getLastAccessDate();
        // Starts from the first item's value and raises it for any later date. For example, access
        // dates 300, 900 and 500 give 900, and the modify-date loop below works the same way.
        for(MyLibraryData content : contents){
            if(readDate < content.getLastAccessDate()){
                readDate = content.getLastAccessDate();
            }
        }
        downloadDate = myLibDisplayItem.getModifyDate();
        for(MyLibraryData content : contents){
            if(downloadDate < content.getModifyDate()){
                downloadDate = content.getModifyDate();
            }
        }

    }

    /**
     * An item without a content file is judged by its download expiry, and an item with one by its
     * license expiry. The first item that is still valid under its rule stops the loop and makes
     * the result false. An empty list yields true.
     */
    public boolean isAllInvalidContents(){
        boolean isAllInvalid = true;

        ArrayList<MyLibraryData> contents = getList();
        for(MyLibraryData content : contents){
            if(TextUtils.isEmpty(content.getContentFilePath())){
                // 다운로드 도서의 만료기간 체크
                if(!content.isAbleDownloadExpired()){
                    isAllInvalid = false;
                    break;
                }
            }else{
                // 라이센스가 아직 유효하면 기간 만료된 도서가 아니다.
                if(!content.isExpired()){
                    isAllInvalid = false;
                    break;
                }
            }
        }
        return isAllInvalid;
    }

    /**
     * Returns null only after remove has emptied the list, because construction rejects an empty
     * list.
     */
    public MyLibraryData getRepresentMyLibraryData(){
        if(contents.isEmpty()){
            return null;
        } else {
            return contents.get(0);
        }
    }


    @Override
    public boolean getSerialYn() {
        return serialYn;
    }

    public boolean isSerialYn() {
        return serialYn;
    }


    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getDisplayAuthorName() {
        return displayAuthorName;
    }

    @Override
    public int getVolume() {
        return volume;
    }

    @Override
    public long getDate() {
        return Math.max(readDate, downloadDate);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }

    @Override
    public int getContentId() {
        return contentId;
    }

    public int getAgeRestrictionType() {
        return ageRestrictionType;
    }

    public String getUserId() {
        return userId;
    }

    public int size() {
        return contents.size();
    }

    /**
     * Matching uses equals. The cached title, ids and dates stay those taken from the original
     * first item.
     */
    public void remove(MyLibraryData item) {
        if (contents.contains(item)) {
            contents.remove(item);
        }
    }

    /**
     * Returns the live list itself, so changes made through it show up in size, remove and
     * isAllInvalidContents.
     */
    public ArrayList<MyLibraryData> getList() {
        return contents;
    }

    public boolean getThumbnailEnforceVisibleYn() {
        return thumbnailEnforceVisibleYn;
    }

    public static class Builder {
        private ArrayList<MyLibraryData> contents;

        public void addMyLibraryData(MyLibraryData obj) {
            if (contents == null) {
                contents = new ArrayList<MyLibraryData>();
            }
            contents.add(obj);
        }

        /**
         * The sort runs before construction so that the constructor's contents.get(0) picks the
         * title-first item as the group's display source.
         */
        public MyLibraryGroupData build() {
            LibrarySort.sort(contents, LibraryOptionConstants.LibraryContentSortType.TITLE);

            return new MyLibraryGroupData(this);
        }

    }

}
