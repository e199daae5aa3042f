/*
 * Fetches detail data for one content item. getContentXmlParser returns a new
 * DetailContentXmlParser, and applyParsedItems moves its detailContent into the request result. A
 * single instance is shared through getSingleton.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.DetailContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class DetailContentWorker extends AbstractContentListWorker {
	
	private static DetailContentWorker instance;
	
	public static DetailContentWorker getSingleton() {
		if (instance == null)
			instance = new DetailContentWorker();
		return instance;
	}
	
	private DetailContentWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new DetailContentXmlParser();
	}
	
	/**
	 * No type check comes before the cast, so only a parser from getContentXmlParser is accepted.
	 */
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		DetailContent detailContent = ((DetailContentXmlParser) parser).detailContent;
		request.setResult(detailContent);
	}

}
