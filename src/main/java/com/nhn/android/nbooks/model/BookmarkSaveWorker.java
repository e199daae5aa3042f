/*
 * Singleton worker that parses a bookmark save response and stores the parser's String result on
 * the request.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.model.parser.BookmarkSaveParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class BookmarkSaveWorker extends AbstractContentListWorker {

	private static BookmarkSaveWorker instance;

	/**
	 * Created lazily on the first call and reused; the private constructor keeps it the only
	 * instance.
	 */
	public static BookmarkSaveWorker getSingleton() {
		if (instance == null) {
			instance = new BookmarkSaveWorker();
		}

		return instance;
	}

	private BookmarkSaveWorker() {		
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new BookmarkSaveParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// For any other parser type no result is set.
		if (parser instanceof BookmarkSaveParser) {
			String result = ((BookmarkSaveParser) parser).getResult();
			contentListRequest.setResult(result);
		}
	}
}
