/*
 * Receives the result of a content list request from an AbstractContentListWorker.
 */
package com.nhn.android.nbooks.listener;

import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;

public interface IContentListListener {
	
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request);

	/**
	 * Failure passes only the worker, with no request.
	 */
	public void onListFailed(AbstractContentListWorker worker);
}
