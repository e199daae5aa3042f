/*
 * Lets a caller show or hide an implementing view's alarm button, passing an ItemUpdatable along
 * with the request.
 */
package com.nhn.android.nbooks.activities.custom;

import com.nhn.android.nbooks.favorite.adapters.ItemUpdatable;

public interface AlarmButtonVisibilityControllable {
	void setAlarmButtonVisible(boolean isVisible, ItemUpdatable itemUpdatable);
}
