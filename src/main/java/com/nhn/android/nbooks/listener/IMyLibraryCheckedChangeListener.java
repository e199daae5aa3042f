/*
 * Signals that a my-library checked state changed, with no arguments.
 */
package com.nhn.android.nbooks.listener;

public interface IMyLibraryCheckedChangeListener {
	public void onLibCheckedChanged();
}
