/*
 * Base for workers that parse a sync list download and post the outcome to the request's sync
 * listener. handleStream gunzips the stream when the request has no body, parses it with the
 * subclass parser and copies errors and the result onto the request. requestProcessed and
 * requestFailed then post the matching callback. The static handler is set only through setHandler
 * and shared by all subclasses; with none set, no callbacks run.
 */
package com.nhn.android.nbooks.model;

import android.os.Handler;
import android.text.TextUtils;

import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.DownloadRequest;
import com.nhn.android.nbooks.request.SyncListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.GZIPStringUtil;

import java.io.InputStream;

public abstract class AbstractSyncListWorker implements IDownloadResponseListener {

	private static final String TAG = "AbstractSyncListWorker";

	private static Handler handler;

	public static void setHandler(Handler h) {
		handler = h;
	}

	public static Handler getHandler() {
		return handler;
	}

	public boolean parseXml(SyncListRequest sListRequest, InputStream is) {
		final ContentXmlParser xmlParser = getContentXmlParser();

		if (!xmlParser.parse(is)) {
			return false;
		}

		sListRequest.errorCode = xmlParser.errorCode;
		sListRequest.errorMsg = xmlParser.errorMsg;

		applyParsedItems(xmlParser, sListRequest);

		return true;
	}
	
	@Override
	public boolean handleStream(int contentLength, InputStream is, DownloadRequest request) {
		boolean isSuccess = false;

		try {
			// Requests with an empty or null body get their stream gunzipped first; requests that
			// carried a body are parsed as received.
			if (TextUtils.isEmpty(request.getBody())) {
				is = GZIPStringUtil.decompress(is);
			}

			isSuccess = parseXml((SyncListRequest) request, is);
		} catch (Exception e) {
			DebugLogger.w(TAG, "handleStream() " + e.getMessage());
		}

		return isSuccess;
	}
	
	@Override
	public void requestFailed(DownloadRequest request) {
		postListFailed((SyncListRequest) request);
	}

	@Override
	public void requestProcessed(DownloadRequest request) {
		postListCompleted((SyncListRequest) request);
	}

	@Override
	public void requestStarted(DownloadRequest request) {
	}
	
	protected abstract void applyParsedItems(ContentXmlParser parser, SyncListRequest sListRequest);
	
	protected abstract ContentXmlParser getContentXmlParser();
	
	protected void postListCompleted(final SyncListRequest sListRequest) {
		// Without a handler the success callback is dropped and only logged.
		if (handler == null) {
			DebugLogger.e(TAG, "handler is null");
		} else {
			handler.post(new Runnable() {
				public void run() {
					if (sListRequest == null || sListRequest.syncListListener == null) {
						return;
					}
	
					sListRequest.syncListListener.onListCompleted(AbstractSyncListWorker.this, sListRequest);
				}
			});
		}
	}

	/**
	 * Unlike the content-list worker, the failure callback receives the request as well as the
	 * worker.
	 */
	protected void postListFailed(final SyncListRequest sListRequest) {
		if (handler != null) {
			handler.post(new Runnable() {
				public void run() {
					if (sListRequest == null || sListRequest.syncListListener == null) {
						return;
					}
	
					sListRequest.syncListListener.onListFailed(AbstractSyncListWorker.this, sListRequest);
				}
			});
		}
	}
}
