/*
 * Holds the current page and category type as one shared, mutable state for the whole app. The
 * logger reads this state to decorate each event, and it is written when pages are viewed or the
 * category changes.
 */
package com.naver.series.analytics.internal.core

import com.naver.series.analytics.external.data.model.Page
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ApplicationScopeLogContext @Inject constructor() {

    private var page: Page? = null
    private var categoryType: String? = null

    fun getCategoryType(): String? = categoryType

    fun getPage(): Page? = page

    fun setCategoryType(type: String?) {
        categoryType = type
    }

    /**
     * A null tabName yields a SinglePage, while any non-null tab, even an empty one, yields a
     * HierarchicalPage.
     */
    fun setPageName(pageName: String, tabName: String?) {
        page = if (tabName == null) {
            Page.SinglePage(pageName)
        } else {
            Page.HierarchicalPage(pageName, tabName)
        }
    }
}
