/*
 * Looks up a content's lock password, title text and title image by content id.
 */
package com.naver.android.books.v2.mylibrary.contentslock;

public interface UserLockDataGettable {

    String getPassword(int contentId);

    String getTitleText(int contentId);

    int getTitleImage(int contentId);
}
