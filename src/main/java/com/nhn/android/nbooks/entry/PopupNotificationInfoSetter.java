/*
 * Lets a result object receive a popup notice through a single setter call.
 */
package com.nhn.android.nbooks.entry;

public interface PopupNotificationInfoSetter {
	void setPopupNotificationInfo(PopupNotificationInfo popupNotificationInfo);
}
