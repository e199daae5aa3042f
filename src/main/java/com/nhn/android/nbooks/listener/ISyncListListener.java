/*
 * Receives list results from an AbstractSyncListWorker for a SyncListRequest.
 */
package com.nhn.android.nbooks.listener;

import com.nhn.android.nbooks.model.AbstractSyncListWorker;
import com.nhn.android.nbooks.request.SyncListRequest;

public interface ISyncListListener {

	public void onListCompleted(AbstractSyncListWorker worker, SyncListRequest request);

	/**
	 * Failure passes both the worker and the request.
	 */
	public void onListFailed(AbstractSyncListWorker worker, SyncListRequest request);
}
