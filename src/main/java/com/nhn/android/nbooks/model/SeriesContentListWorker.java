/*
 * Parses a series content list. getContentXmlParser supplies a new SeriesContentListXmlParser for
 * each parse, and applyParsedItems sets its EntryList of SeriesContent as the request's result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.entry.SeriesContent;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.SeriesContentListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class SeriesContentListWorker extends AbstractContentListWorker {
	private static SeriesContentListWorker instance;

	public static SeriesContentListWorker getSingleton() {
		if(instance == null) {
			instance = new SeriesContentListWorker();
			
		}
		
		return instance;
	}

	private SeriesContentListWorker() {}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new SeriesContentListXmlParser();
	}
	
	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// Reads the public entryList field directly; a parser of another type throws
		// ClassCastException.
		EntryList<SeriesContent> entryList = ((SeriesContentListXmlParser) parser).entryList;
		request.setResult(entryList);
	}
}
