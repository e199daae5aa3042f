/*
 * Request queue that feeds a DownloadThread. enqueue skips a request whose URL is already waiting,
 * puts priority 10 at the head and others at the tail, and starts a thread when none is alive. The
 * thread pulls work through dequeue, which clears the thread field once the list is empty, and
 * reports each attempt through callbacks that record processingRequest. Cancellation removes
 * waiting requests by URL and cancels the thread when the request in progress has that URL.
 * Skipped duplicates can be kept aside for removeDuplicatedRequest to hand back.
 */
package com.nhn.android.nbooks.model.downloader;

import com.nhn.android.nbooks.request.DownloadRequest;

import java.net.URL;
import java.util.ArrayList;

public class Downloader implements RequestQueuing {
	private static final String TAG = "Downloader";
	private DownloadThread thread;
	
	/**
	 * Request the thread is working on, set and cleared by the thread's callbacks and read by
	 * cancelDownloadingRequests.
	 */
	protected DownloadRequest processingRequest;
	protected ArrayList<DownloadRequest> requests = new ArrayList<DownloadRequest>();
	protected ArrayList<DownloadRequest> duplicatedRequests = new ArrayList<DownloadRequest>();
	private boolean processDuplicatedRequest = false;

	@Override
	public boolean enqueue(DownloadRequest request, int priority) {
		if (requests == null) {
			requests = new ArrayList<DownloadRequest>();
		}
		// dequeue nulls the thread field under this same lock once the list is empty, so a request
		// added here reaches either a thread that will still dequeue it or a null field that makes
		// startThread create one.
		synchronized (requests) {
			for (DownloadRequest downloadRequest : requests) {
				// Only the waiting list is checked; the request in progress is not in it, so its
				// URL can be queued again.
				if (request.url.equals(downloadRequest.url)) {
					if (processDuplicatedRequest) {
						addDuplicatedRequest(request);
					}
					return false;
				}
			}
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
	 * Removes and returns every set-aside duplicate with this URL, or null when there are none.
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
				if (count == 0) {
					// Marks the worker finished so the next enqueue starts a new one.
					thread = null;
				} else {
					ret = requests.remove(0);
				}
			}
		}
		return ret;
	}

	/**
	 * No thread counts as cancelled.
	 */
	public boolean isCanceled() {
		return thread == null ? true : thread.isCanceled();
	}

	/**
	 * Drops waiting requests without touching the one in progress, unlike clear().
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

	protected void startThread() {
		if (thread == null || !thread.isAlive()) {
			thread = new DownloadThread(this, new DownloadRequestListener() {
				
				@Override
				public void stopped(DownloadRequest request) {
					processingRequest = null;
				}
				
				@Override
				public void started(DownloadRequest request) {
					processingRequest = request;

				}
			});
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
	}

	/**
	 * Cancels the current attempt and drops the reference; the thread itself keeps dequeuing.
	 */
	protected void cancelThread() {
		if (thread != null) {
			thread.cancel();
			thread = null;
		}
	}

	/**
	 * Removes each waiting request whose URL matches and calls its cancel; a null url skips every
	 * entry and returns 0.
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

	public int cancelDownloadingRequests(URL url) {
		if (thread == null) {
			return 0;
		}

		int canceledCount = 0;
		URL requestUrl = null;
		if (processingRequest != null) {
			requestUrl = processingRequest.url;
		}

		// Cancels only the thread's current attempt; the thread then goes on to the next queued
		// request.
		if (url != null && requestUrl != null && requestUrl.equals(url)) {
			thread.cancel();
			canceledCount++;
		}

		return canceledCount;
	}

	/**
	 * An empty waiting list returns 0 before the request in progress is looked at.
	 */
	public int cancel(URL url) {
		if (requests == null || requests.isEmpty()) {
			return 0;
		}

		// Holds the list lock across both steps; cancelWaitingRequests takes the same lock again,
		// which Java monitors allow because they are reentrant.
		synchronized (requests) {
			int canceledCount = 0;
			canceledCount += cancelWaitingRequests(url);
			canceledCount += cancelDownloadingRequests(url);

			return canceledCount;
		}
	}

	public void processDuplicatedRequest(boolean isDuplicatedRequest) {
		this.processDuplicatedRequest = isDuplicatedRequest;
	}

}
