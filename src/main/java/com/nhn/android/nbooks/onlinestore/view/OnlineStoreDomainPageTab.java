/*
 * Integer tab indices of the online store domain pages, compared with a list's current tab.
 */
package com.nhn.android.nbooks.onlinestore.view;

public class OnlineStoreDomainPageTab {
    public static final int TAB_INDEX_TOP100 = 1;
    public static final int TAB_INDEX_CATEGORY = 2;
    public static final int TAB_INDEX_DETAIL_CATEGORY = 5;
    public static final int TAB_INDEX_FREE = 3;
    public static final int TAB_INDEX_SERIAL = 4;
    public static final int TAB_INDEX_EVENT = 6;
}
