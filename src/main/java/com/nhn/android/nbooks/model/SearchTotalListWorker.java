/*
 * Parses a total search response into a SearchTotalEntryList of Content. The base worker gets a
 * new SearchTotalListXmlParser for each parse, and applyParsedItems moves its entryList field onto
 * the request.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.SearchTotalEntryList;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.SearchTotalListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class SearchTotalListWorker extends AbstractContentListWorker {
	private static SearchTotalListWorker instance;

	public static SearchTotalListWorker getSingleton() {
		if(instance == null) {
			instance = new SearchTotalListWorker();
			
		}
		
		return instance;
	}

	private SearchTotalListWorker() {}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new SearchTotalListXmlParser();
	}
	
	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// The unchecked cast assumes the parser came from getContentXmlParser; any other type
		// throws ClassCastException.
		SearchTotalEntryList<Content> entryList = ((SearchTotalListXmlParser) parser).entryList;
		request.setResult(entryList);
	}
}
