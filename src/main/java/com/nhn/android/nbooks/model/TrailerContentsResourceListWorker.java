/*
 * Parses a trailer contents resource list. The base worker takes a new
 * TrailerContentsResourceListXmlParser from getContentXmlParser, and applyParsedItems sets the
 * parsed TrailerResourceList as the request's result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.TrailerResourceList;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.TrailerContentsResourceListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class TrailerContentsResourceListWorker extends AbstractContentListWorker {
	private static TrailerContentsResourceListWorker instance;

	/**
	 * Creates the single shared instance lazily, and the private constructor restricts callers to
	 * this method.
	 */
	public static TrailerContentsResourceListWorker getSingleton() {
		if(instance == null) {
			instance = new TrailerContentsResourceListWorker();
			
		}
		
		return instance;
	}

	private TrailerContentsResourceListWorker() {}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new TrailerContentsResourceListXmlParser();
	}
	
	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// Any other parser type is ignored, leaving the result unset.
		if(parser instanceof TrailerContentsResourceListXmlParser) {
			TrailerResourceList trailerContentsResources = ((TrailerContentsResourceListXmlParser) parser).getResult();
			request.setResult(trailerContentsResources);
		}
	}
}
