/*
 * Loads the favorite list. getContentXmlParser gives a new FavoriteListXmlParser, and
 * applyParsedItems sets its favoriteList as the request result. One shared instance comes from
 * getSingleton.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.FavoriteListData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.FavoriteListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class FavoriteListWorker extends AbstractContentListWorker {
	
	private static FavoriteListWorker instance;
	
	public static FavoriteListWorker getSingleton() {
		if (instance == null)
			instance = new FavoriteListWorker();
		return instance;
	}
	
	private FavoriteListWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new FavoriteListXmlParser();
	}
	
	/**
	 * favoriteList is passed on as it is; a parser of another type fails the cast.
	 */
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		FavoriteListData favoriteList = ((FavoriteListXmlParser) parser).favoriteList;
		request.setResult(favoriteList);
	}

}
