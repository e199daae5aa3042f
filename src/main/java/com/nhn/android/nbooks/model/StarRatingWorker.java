/*
 * Parses a star rating response. Each parse uses a new StarRatingXmlParser, and applyParsedItems
 * copies its starRating field onto the request as the result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.StarRating;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.StarRatingXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class StarRatingWorker extends AbstractContentListWorker {
	private static StarRatingWorker instance;

	public static StarRatingWorker getSingleton() {
		if(instance == null) {
			instance = new StarRatingWorker();
			
		}
		
		return instance;
	}

	private StarRatingWorker() {}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new StarRatingXmlParser();
	}
	
	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// The cast is unchecked, so it relies on getContentXmlParser having supplied the parser.
		StarRating starRating = ((StarRatingXmlParser) parser).starRating;
		request.setResult(starRating);
	}
}
