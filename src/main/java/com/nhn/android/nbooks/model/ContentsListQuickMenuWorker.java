/*
 * Loads quick-menu data for content lists. getContentXmlParser supplies a new
 * ContentsListQuickMenuXmlParser, and applyParsedItems stores its contentListQuickMenuData as the
 * request result. Callers reach the lazily created shared instance through getSingleton.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.ContentsListQuickMenuData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.ContentsListQuickMenuXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class ContentsListQuickMenuWorker extends AbstractContentListWorker {
	
	private static ContentsListQuickMenuWorker instance;
	
	public static ContentsListQuickMenuWorker getSingleton() {
		if (instance == null)
			instance = new ContentsListQuickMenuWorker();
		return instance;
	}
	
	private ContentsListQuickMenuWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new ContentsListQuickMenuXmlParser();
	}
	
	/**
	 * The cast assumes the parser came from getContentXmlParser; a parser of any other type throws
	 * ClassCastException here.
	 */
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		ContentsListQuickMenuData contentListQuickMenuData = ((ContentsListQuickMenuXmlParser) parser).contentListQuickMenuData;
		request.setResult(contentListQuickMenuData);
	}

}
