/*
 * Runs license checks for a content ID and volume. request builds a LicenseCheckRequest from a URL
 * and a listener and queues it on the Downloader. A LicenseCheckResultXmlParser parses the reply
 * into the request result. The completed and failed hooks post the outcome to the request's
 * listener through a Handler. The Handler and Downloader are created only when they are missing
 * and are kept for later calls.
 */
package com.nhn.android.nbooks.model;

import android.os.Handler;

import com.nhn.android.nbooks.entry.LicenseCheckResult;
import com.nhn.android.nbooks.listener.ILicenseCheckListener;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.LicenseCheckResultXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.request.LicenseCheckRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.net.URL;
import java.util.HashMap;

public class LicenseCheckWorker extends AbstractContentListWorker {
	private static final String TAG = "LicenseCheckWorker";
	private static LicenseCheckWorker instance;
	
	public static LicenseCheckWorker getSingleton() {
		if (instance == null) {
			instance = new LicenseCheckWorker();
		}
		return instance;
	}
	
	private LicenseCheckWorker() {
		
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new LicenseCheckResultXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		if (parser instanceof LicenseCheckResultXmlParser) {
			LicenseCheckResult result = ((LicenseCheckResultXmlParser)parser).getResult();
			request.setResult(result);
		}
	}
	
	/**
	 * Returns true once the request is queued. It returns false, after logging, if building or
	 * queuing the request throws, for example on a malformed strUrl. If no Handler is set yet, the
	 * call must come from a thread with a Looper, because new Handler() binds to that thread.
	 */
	public boolean request(int contentId, int volume, int priority, String strUrl, ILicenseCheckListener licenseCheckListener, HashMap<String, String> headerProperty) {
		boolean rv = false;
		if (getHandler() == null) {
			setHandler(new Handler());
		}
		if (downloader == null) {
			downloader = new Downloader();
		}
		
		try {
			LicenseCheckRequest request = new LicenseCheckRequest(new URL(strUrl), this, licenseCheckListener);
			request.contentId = contentId;
			request.volume = volume;
			request.priority = priority;
			request.setHeaderProperty(headerProperty);
			downloader.enqueue(request, 5);
			rv = true;
		} catch(Exception e) {
			DebugLogger.e(TAG, e.getMessage());
		}
		
		return rv;
	}

	/**
	 * Posting through the Handler delivers onListCompleted on the Handler's thread, and the
	 * request is cast to LicenseCheckRequest inside run. A null handler only logs here, while
	 * postListFailed drops the call without logging.
	 */
	protected void postListCompleted(final ContentListRequest request) {
		if (getHandler() == null) {
			DebugLogger.e(TAG, "handler is null");
		} else {
			getHandler().post(new Runnable() {
				public void run() {
					if ((request != null) && (((LicenseCheckRequest)request).licenseCheckListener != null)) {
						((LicenseCheckRequest)request).licenseCheckListener.onListCompleted(LicenseCheckWorker.this, ((LicenseCheckRequest)request));
					}
				}				
			});
		}
	}

	protected void postListFailed(final ContentListRequest request) {
		if (getHandler() != null) {
			getHandler().post(new Runnable() {
				public void run() {
					if ((request != null) && (((LicenseCheckRequest)request).licenseCheckListener != null)) {
						((LicenseCheckRequest)request).licenseCheckListener.onListFailed(LicenseCheckWorker.this, ((LicenseCheckRequest)request));
					}
				}				
			});
		}
	}
}
