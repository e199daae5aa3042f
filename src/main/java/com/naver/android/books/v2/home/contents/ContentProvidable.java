/*
 * Single-method contract for starting a contents load for one service type.
 */
package com.naver.android.books.v2.home.contents;

import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public interface ContentProvidable {
    public void requestContents(ContentServiceType contentsType);
}
