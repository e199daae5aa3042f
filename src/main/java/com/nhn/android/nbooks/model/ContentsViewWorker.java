/*
 * Produces a ContentsView result. A fresh ContentsViewXmlParser parses each response, and
 * applyParsedItems places its contentsView on the request.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.ContentsView;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.ContentsViewXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class ContentsViewWorker extends AbstractContentListWorker {
	
	private static ContentsViewWorker instance;
	
	/**
	 * Lazily builds the one shared instance and reuses it on later calls; the private constructor
	 * keeps it the only instance.
	 */
	public static ContentsViewWorker getSingleton() {
		if (instance == null)
			instance = new ContentsViewWorker();
		return instance;
	}
	
	private ContentsViewWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new ContentsViewXmlParser();
	}
	
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		ContentsView contentsView = ((ContentsViewXmlParser) parser).contentsView;
		request.setResult(contentsView);
	}

}
