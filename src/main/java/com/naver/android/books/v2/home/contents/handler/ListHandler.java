/*
 * Contract for handing one section's list to a ListHandleListener.
 */
package com.naver.android.books.v2.home.contents.handler;

import com.nhn.android.nbooks.entry.home.Section;

public interface ListHandler {
    public void handleListForView(Section section, ListHandleListener listHandleListener);
}
