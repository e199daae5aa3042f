/*
 * Receives the outcome of a sync run from an AbstractSyncListWorker for a SyncListRequest.
 */
package com.nhn.android.nbooks.listener;

import com.nhn.android.nbooks.model.AbstractSyncListWorker;
import com.nhn.android.nbooks.request.SyncListRequest;

public interface IServerSyncListener {

	public void onSyncCompleted(AbstractSyncListWorker worker, SyncListRequest request);

	/**
	 * Failure passes the same worker and request as success.
	 */
	public void onSyncFailded(AbstractSyncListWorker worker, SyncListRequest request);
}
