/*
 * Mutable holder for a quick-menu target made of a content item, a store page tab number, a
 * category detail type and a category value string. There is no builder and no validation, so each
 * field is set and read on its own. An unset field stays null, or 0 for the tab.
 */
package com.nhn.android.nbooks.entry;

import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;

public class QuickMenuDataInfo {

	private IContent content;
	/**
	 * A plain int with no range check, so any value a caller sets is returned unchanged.
	 */
	private int onlineStoreDomainPageTab;
	private OnlineStoreCategoryDetailType onlineStoreCategoryDetailType;
	private String categoryTyepValue;

	public IContent getContent() {
		return content;
	}
	public void setContent(IContent content) {
		this.content = content;
	}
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
	public String getCategoryTyepValue() {
		return categoryTyepValue;
	}
	public void setCategoryTyepValue(String categoryTyepValue) {
		this.categoryTyepValue = categoryTyepValue;
	}

}
