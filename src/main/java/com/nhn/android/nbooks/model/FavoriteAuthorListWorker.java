/*
 * Loads the favorite-author list. A new FavoriteAuthorListXmlParser parses each response, and its
 * favoriteAuthorList field is stored unchanged, null included, as the request result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.FavoriteAuthorListData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.FavoriteAuthorListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class FavoriteAuthorListWorker extends AbstractContentListWorker {
	
	private static FavoriteAuthorListWorker instance;
	
	/**
	 * Creates the shared instance on the first call and returns it on every later call; the
	 * private constructor stops other instances.
	 */
	public static FavoriteAuthorListWorker getSingleton() {
		if (instance == null)
			instance = new FavoriteAuthorListWorker();
		return instance;
	}
	
	private FavoriteAuthorListWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new FavoriteAuthorListXmlParser();
	}
	
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		FavoriteAuthorListData favoriteList = ((FavoriteAuthorListXmlParser) parser).favoriteAuthorList;
		request.setResult(favoriteList);
	}

}
