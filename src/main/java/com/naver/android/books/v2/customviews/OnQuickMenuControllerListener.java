/*
 * Callback delivering the favorite state and whether preview content exists.
 */
package com.naver.android.books.v2.customviews;

public interface OnQuickMenuControllerListener {
    public void onCompletedRequestQuickMenuData(boolean isMyFavorite, boolean isExistPreViewContent);
}
