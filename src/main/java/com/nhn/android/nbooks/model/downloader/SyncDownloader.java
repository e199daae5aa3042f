/*
 * Request queue that feeds one DownloadThread through dequeue: enqueue skips URLs already waiting,
 * puts priority 10 first, and starts a thread when none is alive. It keeps no record of the
 * request in progress, since its thread callbacks do nothing. So it can cancel only waiting
 * requests by URL, or the thread's current attempt through clear().
 */
package com.nhn.android.nbooks.model.downloader;

import com.nhn.android.nbooks.request.DownloadRequest;

import java.net.URL;
import java.util.ArrayList;

/**
 * 
 * 다운로드 요청을 위한 Queue
 * 
 */
public class SyncDownloader implements RequestQueuing {
	private static final String TAG = "SyncDownloader";
	private DownloadThread thread;

	/**
	 * Waiting requests, also used as the lock for enqueue, dequeue and cancellation.
	 */
	protected ArrayList<DownloadRequest> requests = new ArrayList<DownloadRequest>();
	protected ArrayList<DownloadRequest> duplicatedRequests = new ArrayList<DownloadRequest>();
	/**
	 * When true, a request skipped as a duplicate is kept in duplicatedRequests instead of being
	 * dropped.
	 */
	private boolean processDuplicatedRequest = false;

	@Override
	public boolean enqueue(DownloadRequest request, int priority) {
		if (requests == null) {
			requests = new ArrayList<DownloadRequest>();
		}
		// dequeue nulls the thread field under this lock once the list is empty, so an add here
		// either reaches a thread that will still dequeue it or makes startThread create one.
		synchronized (requests) {
			for (DownloadRequest downloadRequest : requests) {
				if (request.url.equals(downloadRequest.url)) {
					if (processDuplicatedRequest) {
						addDuplicatedRequest(request);
					}
					return false;
				}
			}
			// Priority 10 goes to the head and any other value to the tail, so two priority-10
			// requests run newest first.
			if (priority == 10) {
				requests.add(0, request);
			} else {
				requests.add(request);
			}
			startThread();
		}
		return true;
	}

	private void addDuplicatedRequest(DownloadRequest request) {
		if (duplicatedRequests == null) {
			duplicatedRequests = new ArrayList<DownloadRequest>();
		}
		synchronized (duplicatedRequests) {
			duplicatedRequests.add(request);
		}
	}

	/**
	 * Collects every set-aside duplicate with this URL, removes them from the list and returns
	 * them; null means none.
	 */
	public ArrayList<DownloadRequest> removeDuplicatedRequest(URL url) {
		if (duplicatedRequests == null) {
			return null;
		}
		synchronized (duplicatedRequests) {
			if (duplicatedRequests.isEmpty()) {
				return null;
			}
			ArrayList<DownloadRequest> requests = new ArrayList<DownloadRequest>();
			for (DownloadRequest request : duplicatedRequests) {
				if (request.url.equals(url)) {
					requests.add(request);
				}
			}
			if (!requests.isEmpty()) {
				duplicatedRequests.removeAll(requests);
			} else {
				requests = null;
			}
			return requests;
		}
	}

	@Override
	public DownloadRequest dequeue() {
		DownloadRequest ret = null;
		if (requests != null) {
			synchronized (requests) {
				int count = requests.size();
				// An empty list ends the worker's loop; clearing the field lets the next enqueue
				// start a new thread.
				if (count == 0) {
					thread = null;
				} else {
					ret = requests.remove(0);
				}
			}
		}
		return ret;
	}

	/**
	 * No thread is reported as cancelled.
	 */
	public boolean isCanceled() {
		return thread == null ? true : thread.isCanceled();
	}

	/**
	 * Empties the waiting list but leaves the running attempt alone.
	 */
	public void requestClear() {
		if (requests != null) {
			synchronized (requests) {
				if (!requests.isEmpty()) {
					requests.clear();
				}
			}
		}
	}

	/**
	 * Empties the waiting list and cancels the thread's current attempt.
	 */
	public void clear() {
		if (requests != null) {
			synchronized (requests) {
				if (!requests.isEmpty()) {
					requests.clear();
				}
				cancelThread();
			}
		}
	}

	/**
	 * Starts a worker when the field is null or the thread has exited; the callbacks are empty
	 * because nothing here tracks the request in progress.
	 */
	protected void startThread() {
		if (thread == null || !thread.isAlive()) {
			thread = new DownloadThread(this, new DownloadRequestListener() {
				
				@Override
				public void stopped(DownloadRequest request) {
				}
				
				@Override
				public void started(DownloadRequest request) {
				}
			});
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
	}

	/**
	 * Cancels the current attempt and forgets the thread; the thread itself keeps draining the
	 * queue.
	 */
	protected void cancelThread() {
		if (thread != null) {
			thread.cancel();
			thread = null;
		}
	}

	/**
	 * Removes each waiting request with a matching URL and calls its cancel; a null url skips
	 * every entry, so the count is 0.
	 */
	public int cancelWaitingRequests(URL url) {
		synchronized (requests) {
			int canceledCount = 0;
			ArrayList<DownloadRequest> delobjs = null;
			for (DownloadRequest req : requests) {
				if (url == null){
					continue;
				}
				if (req.url.equals(url)) {
					if (delobjs == null) {
						delobjs = new ArrayList<DownloadRequest>();
					}
					delobjs.add(req);
					req.cancel();
					canceledCount++;
				}
			}
			if (delobjs != null) {
				requests.removeAll(delobjs);
			}
			return canceledCount;
		}
	}


	/**
	 * Decides whether later duplicate enqueues are remembered for removeDuplicatedRequest.
	 */
	public void processDuplicatedRequest(boolean isDuplicatedRequest) {
		this.processDuplicatedRequest = isDuplicatedRequest;
	}
}
