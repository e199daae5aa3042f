/*
 * Requests a short URL for sharing to an SNS and parses the reply into a ShortUrl. request builds
 * an SnsShortUrlRequest tagged with the SNSType, sets its headers and enqueues it on the
 * downloader field inherited from AbstractContentListWorker, creating the Handler and Downloader
 * on first use. The base worker later parses the reply with a new SnsShortUrlXmlParser, and
 * applyParsedItems sets the ShortUrl as the result.
 */
package com.nhn.android.nbooks.model;

import android.os.Handler;

import com.nhn.android.nbooks.entry.ShortUrl;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.SnsShortUrlXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.request.SnsShortUrlRequest;
import com.nhn.android.nbooks.sns.SNSType;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.net.URL;
import java.util.HashMap;

public class SnsShortUrlWorker extends AbstractContentListWorker {
	private static final String TAG = "SnsShortUrlWorker";
	private static SnsShortUrlWorker instance;

	public static SnsShortUrlWorker getSingleton() {
		if(instance == null) {
			instance = new SnsShortUrlWorker();

		}
		return instance;
	}

	private SnsShortUrlWorker() {}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new SnsShortUrlXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// The cast has no type check, so it relies on getContentXmlParser having supplied the
		// parser.
		ShortUrl sUrl = ((SnsShortUrlXmlParser) parser).shortUrl;
		request.setResult(sUrl);
	}


	/**
	 * Returns true once the request is enqueued; a malformed url or any other exception is logged
	 * and yields false.
	 */
	public boolean request(SNSType snsType, String url, IContentListListener contentListener,
			HashMap<String, String> headerProperty) {
		if (getHandler() == null) {
			setHandler(new Handler());
		}

		// Created only when still null, so later calls on this singleton reuse the same
		// Downloader.
		if (downloader == null) {
			downloader = new Downloader();
		}

		boolean isRequested = true;
		try {
			SnsShortUrlRequest request = new SnsShortUrlRequest(new URL(url), this, contentListener);
			request.snsType = snsType;
			request.setHeaderProperty(headerProperty);
			downloader.enqueue(request, 10);
		} catch (Exception e) {
			DebugLogger.e("SnsShortUrlWorker", e.getMessage());
			isRequested = false;
		}

		return isRequested;
	}
}
