/*
 * Obtains favorite message data. A fresh FavoriteMsgXmlParser is made per parse, and its
 * favoriteMsg field is stored as the request result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.FavoriteMsgData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.FavoriteMsgXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class FavoriteMsgWorker extends AbstractContentListWorker {
	
	private static FavoriteMsgWorker instance;
	
	/**
	 * Lazily creates one shared instance; the private constructor keeps it the only one.
	 */
	public static FavoriteMsgWorker getSingleton() {
		if (instance == null)
			instance = new FavoriteMsgWorker();
		return instance;
	}
	
	private FavoriteMsgWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new FavoriteMsgXmlParser();
	}
	
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		FavoriteMsgData favoriteMsg = ((FavoriteMsgXmlParser) parser).favoriteMsg;
		request.setResult(favoriteMsg);
	}

}
