/*
 * Declares access to the bookmark list, implemented by EPub3BookmarkImpl.
 */
package com.naver.epub3.api;

import java.util.List;

public interface BookmarkListGettable{


    List getBookmarks();
}
