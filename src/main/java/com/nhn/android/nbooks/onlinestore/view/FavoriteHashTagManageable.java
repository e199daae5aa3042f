/*
 * Contract for a tag view that reports, toggles and marks its favorite state.
 */
package com.nhn.android.nbooks.onlinestore.view;

public interface FavoriteHashTagManageable {
	boolean isFavoriteTag();
	void toggleFavoriteTag();
	void mark(boolean marked);
}
