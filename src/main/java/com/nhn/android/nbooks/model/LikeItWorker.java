/*
 * Sends like-related API requests through a shared Downloader and turns each JSON response into a
 * typed result stored on the request. request builds a LikeItRequest that carries the caller's
 * listener and the API type, then enqueues it. The downloader calls back into handleStream, which
 * dispatches to parseJSON by API type, and later into requestProcessed or requestFailed. Those two
 * post the listener call to the handler, so listeners run on the handler's thread, not the
 * download thread. The downloader and handler are created lazily and shared by every request made
 * through the one instance.
 */
package com.nhn.android.nbooks.model;

import android.os.Handler;

import com.nhn.android.nbooks.constants.ServerAPIConstants.APItype;
import com.nhn.android.nbooks.controller.HttpHeader;
import com.nhn.android.nbooks.entry.LikeItContentAddData;
import com.nhn.android.nbooks.entry.LikeItContentData;
import com.nhn.android.nbooks.entry.LikeItContentFriendListData;
import com.nhn.android.nbooks.entry.UnLikeItContentData;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.listener.ILikeItListener;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.model.parser.LikeItContentAddJSONParser;
import com.nhn.android.nbooks.model.parser.LikeItContentFriendListJSONParser;
import com.nhn.android.nbooks.model.parser.LikeItContentJSONParser;
import com.nhn.android.nbooks.model.parser.UnLikeItContentJSONParser;
import com.nhn.android.nbooks.request.DownloadRequest;
import com.nhn.android.nbooks.request.LikeItRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class LikeItWorker implements IDownloadResponseListener {
	private static final String TAG = "LikeItWorker";
	/**
	 * Created on the first request, so cancel and cancelAll do nothing until then.
	 */
	private Downloader downloader;
	private static LikeItWorker instance;
    /**
     * Callbacks are posted here. If setHandler was never called, request creates one bound to the
     * calling thread's Looper, so that first caller's thread receives every later callback.
     */
    private Handler handler;

	public static LikeItWorker getSingleton() {
		if (instance == null) {
			instance = new LikeItWorker();
		}

		return instance;
	}

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
	
	/**
	 * Cancels a queued request by its URL. A string that is not a valid URL is logged and ignored.
	 */
	public void cancel(String strUrl) {
		if (downloader != null) {
			try {
				downloader.cancel(new URL(strUrl));
			} catch(MalformedURLException e) {
				DebugLogger.w(TAG, "MalformedURLException-" + strUrl);
			}
		}
	}

	public void cancelAll() {
		if (downloader != null) {
			downloader.clear();
		}
	}

	/**
	 * Returns false only when building or enqueueing the request throws, for example on a
	 * malformed URL. A true result means the request was queued, not that the call succeeded.
	 */
	public boolean request(String strUrl, APItype likeitApiType, ILikeItListener listener) {
		boolean bResult = true;
        if (handler == null) {
            handler = new Handler();
        }

		if(downloader == null) {
			downloader = new Downloader();
		}

		try {
            LikeItRequest request = new LikeItRequest(new URL(strUrl), this, listener, likeitApiType);
            // Copies the shared HTTP header properties onto each request.
            request.setHeaderProperty(HttpHeader.getProperty());
            downloader.enqueue(request, 5);
        } catch(Exception e) {
			DebugLogger.e(TAG, e.getMessage());
            bResult = false;
		}

		return bResult;
	}

	/**
	 * Returns false if the parser for the request's type rejects the stream. An API type outside
	 * the four handled here returns true with no result set.
	 */
	public boolean parseJSON(LikeItRequest request, InputStream is) {
        if (request.getLikeitApiType() == APItype.likeItContent) {
            LikeItContentJSONParser parser = new LikeItContentJSONParser();
            if(!parser.parse(is)) return false;
            LikeItContentData result = parser.getResult();
            request.setResult(result);
        } else if (request.getLikeitApiType() == APItype.likeItContentAdd) {
            LikeItContentAddJSONParser parser = new LikeItContentAddJSONParser();
            if(!parser.parse(is)) return false;
            LikeItContentAddData result = parser.getResult();
            request.setResult(result);
        } else if (request.getLikeitApiType()	 == APItype.likeItContentFriendList) {
            LikeItContentFriendListJSONParser parser = new LikeItContentFriendListJSONParser();
            if(!parser.parse(is)) return false;
            LikeItContentFriendListData result = parser.getResult();
            request.setResult(result);
        }  else if (request.getLikeitApiType() == APItype.unLikeItContent) {
            UnLikeItContentJSONParser parser = new UnLikeItContentJSONParser();
            if(!parser.parse(is)) return false;
            UnLikeItContentData result = parser.getResult();
            request.setResult(result);
        }

        return true;
	}

	@Override
	public boolean handleStream(int length, InputStream in,
			DownloadRequest downloadRequest) {
		boolean result = false;
		try {
			// A request of any other class throws ClassCastException here, which is caught below
			// so the method returns false.
			LikeItRequest request = (LikeItRequest)downloadRequest;
			result = parseJSON(request, in);
		} catch (Exception e) {
			DebugLogger.w(TAG, "handleStream() " + e.getMessage());
		}
		return result;
	}

	@Override
	public void requestFailed(DownloadRequest downloadRequest) {
		LikeItRequest request = (LikeItRequest)downloadRequest;
		postLikeItFailed(request);
	}

	@Override
	public void requestProcessed(DownloadRequest downloadRequest) {
		LikeItRequest request = (LikeItRequest)downloadRequest;
		postLikeItCompleted(request);
	}
	@Override
	public void requestStarted(DownloadRequest downloadRequest) {
	}
	
	/**
	 * With no handler the failure is dropped silently, while the completed path below logs an
	 * error instead.
	 */
	protected void postLikeItFailed(final LikeItRequest request) {
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (request != null && request.likeItListner != null) {
	                    // The failure callback gets no details; it is passed null as its argument.
	                    request.likeItListner.onLikeItFailed(null);
					}
				}
			});
		}
	}
	protected void postLikeItCompleted(final LikeItRequest request) {
		if (handler == null) {
			DebugLogger.e(TAG, "handler is null");
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (request != null && request.likeItListner != null ) {
                        // The listener reads the parsed result from the request, which parseJSON
                        // filled in.
                        request.likeItListner.onLikeItCompleted(null,request);
					}
				}
			});
		}
	}
}
