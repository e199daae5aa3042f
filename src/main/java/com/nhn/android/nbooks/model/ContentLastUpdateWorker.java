/*
 * Fetches the last-update message. Each request gets a fresh LastUpdateXmlParser, and once parsing
 * is done its lastUpdateMsg becomes the request's result. One shared instance is reached through
 * getSingleton.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.LastUpdateXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class ContentLastUpdateWorker extends AbstractContentListWorker {
	
	private static ContentLastUpdateWorker instance;
	
	/**
	 * Creates the instance on the first call and returns that same one on every later call; the
	 * private constructor blocks any other creation.
	 */
	public static ContentLastUpdateWorker getSingleton() {
		if (instance == null)
			instance = new ContentLastUpdateWorker();
		return instance;
	}
	
	private ContentLastUpdateWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new LastUpdateXmlParser();
	}
	
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		LastUpdateMsgData lastUpdate = ((LastUpdateXmlParser) parser).lastUpdateMsg;
		request.setResult(lastUpdate);
	}

}
