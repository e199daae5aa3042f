/*
 * Receives the outcome of a lock check, with content id and volume on success.
 */
package com.naver.android.books.v2.mylibrary.contentslock;

public interface OnCheckLockListener {

    void onSuccessCheckingLockContent(int contentId, int volume);

    void onFailCheckingLockContent();
}
