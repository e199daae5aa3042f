/*
 * Fetches and parses a combined recent-page-and-bookmark save response. The base content-list
 * worker asks getContentXmlParser for a new RecentPageAndBookmarkSaveParser for each parse, then
 * passes it to applyParsedItems, which stores its RecentPageAndBookmarkSave on the request.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.RecentPageAndBookmarkSave;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.RecentPageAndBookmarkSaveParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class RecentPageAndBookmarkSaveWorker extends AbstractContentListWorker {
	private static RecentPageAndBookmarkSaveWorker instance;

	/**
	 * Creates the one shared instance lazily on the first call; the private constructor keeps
	 * callers on this path.
	 */
	public static RecentPageAndBookmarkSaveWorker getSingleton() {
		if(instance == null) {
			instance = new RecentPageAndBookmarkSaveWorker();
			
		}
		
		return instance;
	}

	private RecentPageAndBookmarkSaveWorker() {}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new RecentPageAndBookmarkSaveParser();
	}
	
	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// If the parser is of another type, the request's result is left unset rather than
		// failing.
		if(parser instanceof RecentPageAndBookmarkSaveParser) {
			RecentPageAndBookmarkSave recentPageAndBookmarkSave = ((RecentPageAndBookmarkSaveParser) parser).getResult();
			request.setResult(recentPageAndBookmarkSave);
		}
	}
}
