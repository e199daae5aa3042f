/*
 * Accepts a Runnable whose implementer decides when to run it.
 */
package com.nhn.android.nbooks.pushnoti.ui;

public interface PushEnableActionSetter {
	public void runWith(Runnable action);
}
