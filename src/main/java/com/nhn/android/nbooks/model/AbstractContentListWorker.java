/*
 * Base for workers that fetch an XML list, parse it and hand the result to a listener on a Handler
 * thread. Each request overload first makes sure the static handler and Downloader exist. It then
 * wraps the URL in a ContentListRequest with this worker as the download listener and enqueues it.
 * handleStream parses through the subclass's parser and stores errors and the result on the
 * request. requestProcessed and requestFailed post the listener callback through the handler.
 * Because handler and downloader are static, every subclass shares them.
 */
package com.nhn.android.nbooks.model;

import android.os.Handler;

import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.model.handler.AliveEnsureHandler;
import com.nhn.android.nbooks.model.handler.AppWidgetEnsureHandler;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.request.DownloadRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractContentListWorker implements IDownloadResponseListener {

	private static final String TAG = "AbstractContentListWorker";

	private static AliveEnsureHandler handler;

	/**
	 * Created by the first request call; until then both cancel methods do nothing.
	 */
	protected static Downloader downloader;

	public static void setHandler(Handler handler) {
		AbstractContentListWorker.handler = new AliveEnsureHandler(handler);
	}

	public static void setHandler() {
		AbstractContentListWorker.handler = new AppWidgetEnsureHandler();
	}

	/**
	 * Returns null both when no handler is set and when the wrapper reports it is not a UI
	 * handler, so the request methods then try to install a fresh Handler.
	 */
	public static AliveEnsureHandler getHandler() {
		return (handler != null && handler.isUIHandler()) ? handler : null;
	}

	/**
	 * Acts on the downloader shared by every subclass, not just one worker.
	 */
	public static void cancel() {
		if (downloader != null) {
			downloader.clear();
		}
	}
	
	public static void cancel(URL url) {
		if (downloader != null) {
			downloader.cancel(url);
		}
	}
	
	/**
	 * Here a failure of new Handler() is not caught and reaches the caller; only enqueue errors
	 * become false.
	 */
	public boolean request(ContentListRequest request) {
		boolean success = false;
		
		if (getHandler() == null) {
			setHandler(new Handler());
		}
		if (downloader == null) {
			downloader = new Downloader();
		}

		try {
			downloader.enqueue(request, 10);
			success = true;
		} catch (Exception e) {
			DebugLogger.e(TAG, e.getMessage());
		}

		return success;
	}

	public boolean request(String strUrl, IContentListListener contentListener, HashMap<String, String> headerProperty, Map<String, String> parameter) {
		if (getHandler() == null) {
			setHandler(new Handler());
		}
		if (downloader == null) {
			downloader = new Downloader();
		}
		
		boolean success = false;
		try {
			// A malformed URL throws inside the try, is logged and yields false instead of an
			// exception.
			ContentListRequest request = new ContentListRequest(new URL(strUrl), this, contentListener);
			request.setHeaderProperty(headerProperty);
			downloader.enqueue(request, 10);
			success = true;
		} catch (Exception e) {
			DebugLogger.e(TAG, e.getMessage());
		}
		
		return success;
	}
	
	public boolean request(String strUrl, IContentListListener contentListener, HashMap<String, String> headerProperty) {
		if (getHandler() == null) {
			try{
				setHandler(new Handler());
			}catch(RuntimeException e){ // 앱위젯은 Ui Thread가 아니기때문에 exception이 발생한다;
				// Falls back to the widget handler from the no-argument setHandler.
				setHandler();
			}
		}
		if (downloader == null) {
			downloader = new Downloader();
		}

		boolean success = false;
		try {
			ContentListRequest request = new ContentListRequest(new URL(strUrl), this, contentListener);
			request.setHeaderProperty(headerProperty);
			downloader.enqueue(request, 10);
			success = true;
		} catch (Exception e) {
			DebugLogger.e(TAG, e.getMessage());
		}
		
		return success;
	}
	
	public boolean request(String strUrl, String body, IContentListListener contentListener, HashMap<String, String> headerProperty, boolean isPost) {
		// Fills in 3, 5000 and 15000 for maxRetry, connectTimeout and readTimeout.
		return this.request(strUrl, body, contentListener, headerProperty, isPost, 3, 5000, 15000);
	}

	/**
	 * Same setup as the other overloads, plus the POST flag and body are set on the request before
	 * enqueueing.
	 */
	public boolean request(String strUrl, String body, IContentListListener contentListener, HashMap<String, String> headerProperty, boolean isPost, int maxRetry, long connectTimeout, long readTimeout) {
		if (AbstractContentListWorker.getHandler() == null) {
			setHandler(new Handler());
		}
		if (downloader == null) {
			downloader = new Downloader();
		}
		
		boolean success = false;
		try {
			ContentListRequest request = new ContentListRequest(new URL(strUrl), this, contentListener);
			request.setPost(isPost);
			request.setBody(body);
			request.setHeaderProperty(headerProperty);
			downloader.enqueue(request, 10);
			success = true;
		} catch (Exception e) {
			DebugLogger.e(TAG, e.getMessage());
		}
		
		return success;
	}
	
	/**
	 * On a parse failure returns false and leaves the request untouched; otherwise the server
	 * error code and message are copied before the subclass attaches its result.
	 */
	public boolean parseXml(ContentListRequest request, InputStream is) {
		final ContentXmlParser xmlParser = getContentXmlParser();

		if (!xmlParser.parse(is)) {
			return false;
		}

		request.errorCode = xmlParser.errorCode;
		request.errorMsg = xmlParser.errorMsg;

		applyParsedItems(xmlParser, request);

		return true;
	}
	
	@Override
	public boolean handleStream(int contentLength, InputStream is, DownloadRequest request) {
		boolean isSuccess = false;

		try {
			isSuccess = parseXml((ContentListRequest) request, is);
		} catch (Exception e) {
			e.printStackTrace();
			DebugLogger.w(TAG, "handleStream() " + e.getMessage());
		}

		return isSuccess;
	}
	
	@Override
	public void requestFailed(DownloadRequest request) {
		postListFailed((ContentListRequest) request);
	}

	@Override
	public void requestProcessed(DownloadRequest request) {
		postListCompleted((ContentListRequest) request);
	}

	@Override
	public void requestStarted(DownloadRequest request) {
	}
	
	protected abstract void applyParsedItems(ContentXmlParser parser, ContentListRequest request);
	
	protected abstract ContentXmlParser getContentXmlParser();
	
	/**
	 * The listener runs on the handler's thread; a null request or listener is checked inside the
	 * Runnable and skipped.
	 */
	protected void postListCompleted(final ContentListRequest request) {
		if (getHandler() == null) {
			DebugLogger.e(TAG, "handler is null");
		} else {
			getHandler().post(new Runnable() {
				public void run() {
					if (request == null || request.contentListListener == null) {
						return;
					}
	
					request.contentListListener.onListCompleted(AbstractContentListWorker.this, request);
				}
			});
		}
	}

	/**
	 * Unlike postListCompleted, a missing handler is ignored without logging, and the listener
	 * receives only this worker, not the request.
	 */
	protected void postListFailed(final ContentListRequest request) {
		if (getHandler() == null) {
			return;
		}
		
		getHandler().post(new Runnable() {
			public void run() {
				if (request == null || request.contentListListener == null) {
					return;
				}

				request.contentListListener.onListFailed(AbstractContentListWorker.this);
			}
		});
	}
}
