/*
 * Callback for a category grid item click, carrying the filter, detail type, keyword and category
 * level.
 */
package com.nhn.android.nbooks.listener;

import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;

public interface ICategoryGridItemClickListener {
	public void onGridItemClick(String categoryFilter, OnlineStoreCategoryDetailType categoryDetailType, String keyword, int categoryLevel);
}
