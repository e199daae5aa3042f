/*
 * Sends comment API requests through a shared Downloader and also receives that downloader's
 * callbacks. handleStream picks a JSON parser from the request's APItype and stores the parsed
 * data on the request. requestProcessed and requestFailed then post the outcome to the request's
 * own listener through a Handler. The single instance holds one Handler and one Downloader for all
 * callers, and request creates either one if it is missing.
 */
package com.nhn.android.nbooks.model;

import android.os.Handler;

import com.naver.android.books.v2.comment.listener.ICommentListener;
import com.nhn.android.nbooks.constants.ServerAPIConstants.APItype;
import com.nhn.android.nbooks.entry.CommentCountData;
import com.nhn.android.nbooks.entry.CommentListData;
import com.nhn.android.nbooks.entry.CommentVoteData;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.model.parser.AbstractCommentListJSONParser;
import com.nhn.android.nbooks.model.parser.CategoryCommentListJSONParser;
import com.nhn.android.nbooks.model.parser.CommentCountJSONParser;
import com.nhn.android.nbooks.model.parser.CommentListJSONParser;
import com.nhn.android.nbooks.model.parser.CommentVoteJSONParser;
import com.nhn.android.nbooks.request.CommentRequest;
import com.nhn.android.nbooks.request.DownloadRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class CommentWorker implements IDownloadResponseListener {

	private static final String TAG = "CommentWorker";
	/**
	 * Created on the first getSingleton call and reused after that, so handler and downloader
	 * state is shared by every caller.
	 */
	private static CommentWorker instance;
	
	/**
	 * Listener callbacks run on this Handler. It stays null until setHandler or the first request,
	 * so a completion before then is only logged.
	 */
	private Handler handler;
	
	private Downloader downloader;
	
	public static CommentWorker getSingleton() {
		if ( instance == null ) {
			instance = new CommentWorker();
		}
		return instance;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * The string is turned into a URL so the downloader can match the queued request. A malformed
	 * string is only logged and nothing is cancelled, and before the first request the call does
	 * nothing.
	 */
	public void cancel(String strUrl) {
		if (downloader != null) {
			try {
				downloader.cancel(new URL(strUrl));
			} catch (MalformedURLException e) {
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
	 * Returning true means only that the request was queued. False is returned when the URL is
	 * malformed or when building or enqueuing the request throws.
	 */
	public boolean request(APItype commentApiType, String strUrl, String body, ICommentListener commentListner, HashMap<String, String> headerProperty, boolean post) {

		if (handler == null) {
			handler = new Handler();
		}

		if (downloader == null) {
			downloader = new Downloader();
		}

		try {

			CommentRequest request = new CommentRequest(new URL(strUrl), this, commentListner, commentApiType);

			request.setHeaderProperty(headerProperty);
			
			// The body is attached only for POST, so a body passed with post false is ignored.
			if (post) {
				request.setPost(post);
				request.setBody(body);
			}

			downloader.enqueue(request, 5);

		} catch (Exception e) {
			DebugLogger.e(TAG, e.getMessage());
			return false;
		}

		return true;
	}

	/**
	 * Both count types go to the count parser and vote_comment goes to the vote parser. Every
	 * other type, including list_category_comment, goes to the list parser.
	 */
	private boolean parseJSON(CommentRequest request, InputStream is) {
		
		if ( APItype.count_by_object_ids == request.getCommentApiType()  || APItype.count_by_category_ids == request.getCommentApiType()) {
			return parseCommentCountJSON(request, is);
		} else if ( APItype.vote_comment == request.getCommentApiType() ) {
			return parseCommentVoteJSON(request, is);
		} else {
			return parseCommentListJSON(request, is);
		}
		
	}
	
	private boolean parseCommentListJSON(CommentRequest request, InputStream is) {
	
		AbstractCommentListJSONParser parser;
		
		// Category lists need their own parser. Every other list type uses CommentListJSONParser,
		// and both produce CommentListData through getResult.
		if ( APItype.list_category_comment == request.getCommentApiType() ) {
			parser = new CategoryCommentListJSONParser ();
		} else  {
			parser = new CommentListJSONParser ();
		}
		
		// On a parse failure the request's result is left unset and false goes back to
		// handleStream.
		if (parser.parse(is) == false) {
			return false;	
		}
		
		CommentListData commentListData = parser.getResult();
		request.setResult(commentListData);
		
		return true;
	}
	
	/**
	 * 코멘트에 대한 추천/비추천 데이터 처리...
	 */
	private boolean parseCommentVoteJSON(CommentRequest request, InputStream is) {
		
		CommentVoteJSONParser parser = new CommentVoteJSONParser ();
		
		if (parser.parse(is) == false) {
			return false;	
		}
		
		CommentVoteData commentVoteData = parser.getResult();
		request.setResult(commentVoteData);
		
		return true;
	}
	
	private boolean parseCommentCountJSON(CommentRequest request, InputStream is) {
		CommentCountJSONParser parser = new CommentCountJSONParser();
		
		if ( parser.parse(is) == false) {
			return false;
		}
		
		CommentCountData commentCountData = parser.getResult();
		
		request.setResult(commentCountData);
		
		return true;
	}
	
	/**
	 * Any exception is logged and turned into false, including a ClassCastException when the
	 * request is not a CommentRequest.
	 */
	public boolean handleStream(int contentLength, InputStream stream, DownloadRequest request) {
		try {
			return parseJSON((CommentRequest) request, stream);
		} catch (Exception e) {
			DebugLogger.w(TAG, "handleStream() " + e.getMessage());
		}

		return false;
	}

	public void requestFailed(DownloadRequest request) {
		postCommentFailed((CommentRequest) request);
	}

	public void requestProcessed(DownloadRequest request) {
		postCommentCompleted((CommentRequest) request);
	}

	public void requestStarted(DownloadRequest request) {
	}

	/**
	 * Without a handler this returns silently, unlike postCommentCompleted, which logs. The
	 * listener always receives null as its argument.
	 */
	protected void postCommentFailed(final CommentRequest request) {
		
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (request != null && request.commentListner != null) {
						request.commentListner.onCommentFailed(null);
					}
				}
			});
		}
	}

	protected void postCommentCompleted(final CommentRequest request) {
		
		if ( handler == null ) {
			DebugLogger.e(TAG, "handler is null");
			return ;
		}
		
		// Posting moves the listener call onto the Handler's thread instead of the download
		// thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (request != null && request.commentListner != null) {
					// The request itself is passed so the listener can read the result that the
					// parser stored on it.
					request.commentListner.onCommentCompleted(null, request);
				}
			}
		});
	}


}
