/*
 * Reports license update progress, completion, and failure details.
 */
package com.nhn.android.nbooks.listener;

public interface ILicenseUpdateListener {

	public void onProgressUpdate(int percent);
	
	public void onLicenseUpdateComplete(boolean updateNeeded);
	
	public void onLicenseUpdateFail(boolean isNetworkError, boolean retryNeeded);
}
