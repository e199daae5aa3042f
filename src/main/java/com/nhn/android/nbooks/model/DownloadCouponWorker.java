/*
 * Fetches a download coupon. getContentXmlParser supplies a new DownloadCouponXmlParser, and
 * applyParsedItems copies its downloadCoupon onto the request as the result. The worker is a
 * lazily created singleton.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.DownloadCoupon;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.DownloadCouponXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class DownloadCouponWorker extends AbstractContentListWorker {
	
	private static DownloadCouponWorker instance;
	
	public static DownloadCouponWorker getSingleton() {
		if (instance == null)
			instance = new DownloadCouponWorker();
		return instance;
	}
	
	private DownloadCouponWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new DownloadCouponXmlParser();
	}
	
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// The cast expects the parser type from getContentXmlParser; any other type throws
		// ClassCastException.
		DownloadCoupon detailContentCoupon = ((DownloadCouponXmlParser) parser).downloadCoupon;
		request.setResult(detailContentCoupon);
	}

}
