/*
 * Notified when media is unmounted.
 */
package com.nhn.android.nbooks.listener;

public interface IIntentReceiverListener {

	public void onMediaUnmounted();
}
