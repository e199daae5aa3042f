/*
 * Reads current-time data from a response. A new CurrentTimeXmlParser is made per parse, and its
 * currentTime field is set as the request result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.CurrentTimeData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.CurrentTimeXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class CurrentTimeWorker extends AbstractContentListWorker {
	
	private static CurrentTimeWorker instance;
	
	public static CurrentTimeWorker getSingleton() {
		if (instance == null)
			instance = new CurrentTimeWorker();
		return instance;
	}
	
	private CurrentTimeWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new CurrentTimeXmlParser();
	}
	
	/**
	 * The field is passed on as it is, null included, with no check; the cast fails for any other
	 * parser type.
	 */
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		CurrentTimeData currentTime = ((CurrentTimeXmlParser) parser).currentTime;
		request.setResult(currentTime);
	}

}
