/*
 * Loads the favorite hashtag list. Each response goes through a new FavoriteHashTagListXmlParser,
 * and its favoriteHashTagList becomes the request result with no null check.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.FavoriteHashTagListData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.FavoriteHashTagListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class FavoriteHashTagListWorker extends AbstractContentListWorker {
	
	private static FavoriteHashTagListWorker instance;
	
	public static FavoriteHashTagListWorker getSingleton() {
		if (instance == null)
			instance = new FavoriteHashTagListWorker();
		return instance;
	}
	
	private FavoriteHashTagListWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new FavoriteHashTagListXmlParser();
	}
	
	/**
	 * The cast has no type check, so the parser must be the FavoriteHashTagListXmlParser made by
	 * getContentXmlParser; any other type throws ClassCastException.
	 */
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		FavoriteHashTagListData favoriteList = ((FavoriteHashTagListXmlParser) parser).favoriteHashTagList;
		request.setResult(favoriteList);
	}

}
