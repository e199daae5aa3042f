/*
 * Worker thread that drains a RequestQueuing source, performing each DownloadRequest over HTTP at
 * the lowest priority. run() dequeues a request, checks whether mobile use is approved, calls
 * doHttpRequest, and maps the outcome to a RequestResult. A RETRY keeps the same request for the
 * next loop pass until maxRetries is reached. doHttpRequest configures the connection, guards the
 * connect with a TimeoutMonitor running on its own thread, and hands the input stream to the
 * request's listener. The canceled flag and the current stream are shared with cancel(), which
 * other threads call to close the stream and mark the attempt cancelled.
 */
package com.nhn.android.nbooks.model.downloader;

import android.text.TextUtils;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.request.DownloadRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class DownloadThread extends Thread {
	private static final String TAG = "DownloadThread";
	
	private RequestQueuing downloader;
	private DownloadRequestListener processListener;
	/**
	 * Set by cancel() and cleared at the start of each attempt in doHttpRequest.
	 */
	private boolean canceled;
	/**
	 * Stream of the attempt in progress, kept so cancel() can close it while the listener is
	 * reading.
	 */
	private InputStream inputStream;

	DownloadThread(RequestQueuing dnbase, DownloadRequestListener listener) {
		this.downloader = dnbase;
		this.processListener = listener;
	}

	private synchronized void setStream(InputStream is) {
		this.inputStream = is;
	}

	public boolean isCanceled() {
		synchronized (this) {
			return canceled;
		}
	}

	/**
	 * Closes the stream before setting the flag, both under this lock. A read that then fails
	 * lands in the catch, which waits for this lock, sees canceled as true and returns FAIL
	 * instead of RETRY.
	 */
	public synchronized void cancel() {
		closeStream();
		canceled = true;
	}

	private void closeStream() {
		if (inputStream != null) {
			try {
				try {
					inputStream.reset();
				} catch (IOException e) {
					// A stream without a mark cannot be reset; it is closed regardless.
				}
				inputStream.close();
				inputStream = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void run() {

		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
		this.setPriority(Thread.MIN_PRIORITY);

		int retryCount = 0;
		DownloadRequest request = null;
		RequestResult requestResult = RequestResult.OK;
		NetworkStater networkStater = NaverBooksApplication.getNetworkStaterInstance();
		// One monitor thread per run, shared by every connect in this loop and stopped when the
		// loop ends.
		TimeoutMonitor monitor = new TimeoutMonitor();
		new Thread(monitor).start();
		// A non-null request here is a RETRY carried over from the last pass; otherwise the next
		// queued request is taken, and the loop ends when dequeue returns null.
		while (request != null || (request = downloader.dequeue()) != null) {
			// Counts attempts on the current request; with maxRetries 3, the third attempt in a
			// row that returns RETRY is turned into FAIL.
			retryCount++;
			
			processListener.started(request);
			
			// If mobile use is not approved, the request fails and the loop ends, leaving queued
			// requests until a later enqueue finds the thread dead and starts a new one.
			if (!checkShow3GAlert(networkStater, request, retryCount)){
				requestResult = RequestResult.FAIL;
				requestResult.letRequestKnowResult(request);
				processListener.stopped(request);
				break;
			}
			
			letRequestStarted(request);
			requestResult = doHttpRequest(request, monitor);
			// 재시도이고, 재시도 횟수를 초과할 경우 실패로 강제 처리
			if (requestResult == RequestResult.RETRY && retryCount >= request.maxRetries()) {
				requestResult = RequestResult.FAIL;
			}
			if (requestResult != RequestResult.RETRY) {
				// Reset so the next request starts counting from one.
				retryCount = 0;
			}
			
			// OK and FAIL notify the listener and return null, so the next pass dequeues; RETRY
			// returns the same request.
			request = requestResult.letRequestKnowResult(request);

			processListener.stopped(request);
		}
		// Lets the monitor thread leave its polling loop on its next check, within about 100 ms.
		monitor.stop();
	}

	/**
	 * Performs one attempt and returns OK, FAIL or RETRY. The connection is disconnected in
	 * finally on every path, and exceptions other than FileNotFoundException give RETRY unless the
	 * thread was cancelled.
	 */
	private RequestResult doHttpRequest(DownloadRequest request, TimeoutMonitor monitor) {
		RequestResult requestResult = RequestResult.OK;
		HttpURLConnection conn = null;
		try {
			// Clears a cancel left from the previous attempt so it does not fail this one.
			synchronized (this) {
				canceled = false;
			}
			if (request.url == null) {
				return RequestResult.FAIL;
			}
			conn = (HttpURLConnection) request.url.openConnection();
			if (conn == null)
				return RequestResult.FAIL;
			// 헤더 프로퍼티 설정
			setHeaderProperty(conn, request);
			// 연결 제한 시간 설정
			setConnectionTimeout(conn, request);
			// 읽기 제한 시간 설정
			setReadTimeout(conn, request);
			if (request.isPostMethod()){
				setPost(conn, request);
			}
			
			// Registers this connection with the monitor, which disconnects it if connect()
			// outlasts the connect timeout.
			ConnectionTimeoutChecker connectionChecker = new ConnectionTimeoutChecker(monitor, conn);
			connectionChecker.connect();
			
			// A cancel that arrived during connect fails the attempt with state 3.
			if (canceled) {
				request.state = 3;
				disconnect(conn);
				return RequestResult.FAIL;
			}

			InputStream is = conn.getInputStream();
			final int length = conn.getContentLength();
			
			// A final URL whose host differs from the request's host is handled like a missing
			// stream and retried.
			if (is == null || isConnectionRedirected(conn, request)) {
				DebugLogger.w(TAG, "downloaded stream is null!");
				disconnect(conn);
				return RequestResult.RETRY;
			}

			// Published so cancel() can close it during handleStream.
			setStream(is);

			boolean downloaded = false;
			// Local snapshot of the shared flag, taken under the lock; it shadows the field for
			// the rest of the try block.
			boolean canceled = false;
			synchronized (this) {
				canceled = this.canceled;
			}

			if (canceled) {
				request.state = 3;
				setStream(null);
				disconnect(conn);
				return RequestResult.FAIL;
			}

			// The listener does the reading; its boolean result and a fresh cancel snapshot decide
			// the outcome in checkSendRequest.
			downloaded = request.listener.handleStream(length, is, request);
			synchronized (this) {
				canceled = this.canceled;
			}

			requestResult = checkSendRequest(request, downloaded, canceled);
			setStream(null);
		} catch (FileNotFoundException e) {
			DebugLogger.e(TAG, "FileNotFoundException : " + request.url.toString());
			DebugLogger.e(TAG, e.getMessage());
			e.printStackTrace();
			request.state = 105;
			return RequestResult.FAIL;
		} catch (Exception e) {
			DebugLogger.e(TAG, e.getMessage());
			e.printStackTrace();
			// Failures caused by cancel(), such as a read on a closed stream, end as FAIL instead
			// of RETRY.
			synchronized (this) {
				if (canceled) {
					return RequestResult.FAIL;
				}
			}
			return RequestResult.RETRY;
		} finally {
			disconnect(conn);
		}
		return requestResult;
	}

	/**
	 * Compares hosts only, so a redirect to another path on the same host counts as not
	 * redirected.
	 */
	private boolean isConnectionRedirected(HttpURLConnection conn, DownloadRequest request) {
		boolean isRedirectionHappened = false;
		String connectedHost = conn.getURL().getHost();
		String requestHost = request.url.getHost();
		isRedirectionHappened = !(connectedHost.equals(requestHost));
		return isRedirectionHappened;
	}

	private void disconnect(HttpURLConnection connection) {
		if (connection != null) {
			connection.disconnect();
		}
	}

	private void letRequestStarted(DownloadRequest request) {
	    if(request.listener != null) {
	        request.listener.requestStarted(request);
	    }
	}

	/**
	 * Adapts NetworkStater to NetworkConnectivity so the request can decide, given the attempt
	 * number, whether to proceed on the current network; false ends the loop in run().
	 */
	private boolean checkShow3GAlert(final NetworkStater networkStater, DownloadRequest request, int retryCount) {

		NetworkConnectivity networkConnectivity = new NetworkConnectivity() {

			@Override
			public boolean isNewlyMobileConnected() {
				// True when the previous state was Wi-Fi and mobile data is now connected.
				return (networkStater.getWifiConnectedPrevious() && networkStater.isMobileConnected());
			}

			@Override
			public void setWifiConnectedPrevious(boolean set) {
				networkStater.setWifiConnected(false);
			}

			@Override
			public boolean isWifiConnected() {
				return networkStater.isWifiConnected2();
			}
		};

		return request.validateMobileConnectivity(networkConnectivity, retryCount);
	}

	/**
	 * Downloaded and not cancelled sets state 1 and gives OK; cancelled gives FAIL; otherwise
	 * states 200 to 203 give FAIL and any other state gives RETRY.
	 */
	private RequestResult checkSendRequest(DownloadRequest request, boolean downloaded, boolean canceled) {
		RequestResult requestResult = RequestResult.OK;
		if (downloaded && !canceled) {
			request.state = 1;
		} else if (canceled) {
			return RequestResult.FAIL;
		} else {
			// these states are not retried
			switch (request.state) {
			case 200:
			case 201:
			case 202:
			case 203:
				requestResult = RequestResult.FAIL;
				break;
			default:
				requestResult = RequestResult.RETRY;
			}
		}
		return requestResult;
	}

	/**
	 * Copies every header pair from the request onto the connection; a null map adds none.
	 */
	private void setHeaderProperty(URLConnection conn, DownloadRequest request) {
		HashMap<String, String> property = request.getHeaderProperty();
		if (property != null) {
			Set<Map.Entry<String, String>> entrySet = property.entrySet();
			Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				String key = entry.getKey();
				String value = entry.getValue();
				conn.setRequestProperty(key, value);
			}
		}
	}

	private void setConnectionTimeout(URLConnection conn, DownloadRequest request) {
		conn.setConnectTimeout(request.connectionTimeout());
	}

	private void setReadTimeout(URLConnection conn, DownloadRequest request) {
		conn.setReadTimeout(request.readTimeout());
	}
	
	/**
	 * Switches to POST and writes the body as UTF-8 during setup; a null or empty body writes
	 * nothing, and an exception is only logged, so the attempt continues.
	 */
	private void setPost(URLConnection conn, DownloadRequest request){
		try{
			conn.setDoOutput(true);
			((HttpURLConnection)conn).setRequestMethod("POST");
			String body = request.getBody();
			if (TextUtils.isEmpty(body)){
				return;
			}
			byte[] postData = body.getBytes("utf-8");
			if(postData != null && postData.length > 0)
			{
			    OutputStream os = conn.getOutputStream();
			    os.write(postData);
			    os.flush();
			}
		}catch(Exception e){
			DebugLogger.e(TAG, e.getMessage());
		}
		
	}
}
