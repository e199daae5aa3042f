/*
 * Builds home contents. A new HomeContentsXmlParser parses each response, and its getResult value
 * is stored as the request result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.home.HomeContents;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.HomeContentsXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class HomeContentsWorker extends AbstractContentListWorker {
	private static HomeContentsWorker instance;
	
	public static HomeContentsWorker getSingleton() {
		if (instance == null)
			instance = new HomeContentsWorker();
		return instance;
	}
	
	/**
	 * The constructor is protected rather than private, so subclasses can extend this worker while
	 * getSingleton serves the shared instance.
	 */
	protected HomeContentsWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new HomeContentsXmlParser();
	}
	
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		HomeContents result =  ((HomeContentsXmlParser) parser).getResult();
		request.setResult(result);
	}
}
