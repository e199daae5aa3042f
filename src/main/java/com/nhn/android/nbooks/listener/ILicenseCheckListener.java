/*
 * Receives the outcome of a LicenseCheckWorker run for a LicenseCheckRequest.
 */
package com.nhn.android.nbooks.listener;

import com.nhn.android.nbooks.model.LicenseCheckWorker;
import com.nhn.android.nbooks.request.LicenseCheckRequest;

public interface ILicenseCheckListener {

	public void onListCompleted(LicenseCheckWorker worker, LicenseCheckRequest request);
	
	/**
	 * Failure passes the request too.
	 */
	public void onListFailed(LicenseCheckWorker worker, LicenseCheckRequest request);
}
