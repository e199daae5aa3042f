/*
 * Holds the three values that pick an online store list: a page tab number, a category detail type
 * and a category code string. It is mutable, with plain getters and setters and no checks. Unset
 * values default to 0 and null.
 */
package com.nhn.android.nbooks.entry;

import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;

/**
 * 
 * [NBooks] 온라인스토어 리스트 기본정보
 */
public class OnlineStoreListTypeInfo {

    /** 온라인 스토어 카테고리 - 장르 */
    private int onlineStoreDomainPageTab;
    /** 온라인 스토어 카테고리 - 분류  */
    private OnlineStoreCategoryDetailType onlineStoreCategoryDetailType;
    /** 온라인 스토어 카테고리 - 분류 코드 값  */
    private String categoryTypeValue;

    public int getOnlineStoreDomainPageTab() {
        return onlineStoreDomainPageTab;
    }
    public void setOnlineStoreDomainPageTab(int onlineStoreDomainPageTab) {
        this.onlineStoreDomainPageTab = onlineStoreDomainPageTab;
    }
    public OnlineStoreCategoryDetailType getOnlineStoreCategoryDetailType() {
        return onlineStoreCategoryDetailType;
    }
    public void setOnlineStoreCategoryDetailType(
            OnlineStoreCategoryDetailType onlineStoreCategoryDetailType) {
        this.onlineStoreCategoryDetailType = onlineStoreCategoryDetailType;
    }
    public String getCategoryTypeValue() {
        return categoryTypeValue;
    }
    /**
     * Stored apart from the detail type, and nothing here keeps the two in step, so set both when
     * switching category.
     */
    public void setCategoryTypeValue(String categoryTypeValue) {
        this.categoryTypeValue = categoryTypeValue;
    }

}
