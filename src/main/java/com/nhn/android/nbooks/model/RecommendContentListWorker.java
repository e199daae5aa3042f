/*
 * Turns a recommendation response into a DoubleEntryList that pairs Collection and Content
 * entries. Each parse uses a new RecommendContentListXmlParser, and applyParsedItems reads its
 * entryList field straight into the request's result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.DoubleEntryList;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.RecommendContentListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class RecommendContentListWorker extends AbstractContentListWorker {
	private static RecommendContentListWorker instance;

	public static RecommendContentListWorker getSingleton() {
		if(instance == null) {
			instance = new RecommendContentListWorker();
			
		}
		
		return instance;
	}

	private RecommendContentListWorker() {}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new RecommendContentListXmlParser();
	}
	
	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// The cast has no type check, so it relies on the parser being the one getContentXmlParser
		// created; any other type throws ClassCastException here.
		DoubleEntryList<Collection, Content> entryList = ((RecommendContentListXmlParser) parser).entryList;
		request.setResult(entryList);
	}
}
