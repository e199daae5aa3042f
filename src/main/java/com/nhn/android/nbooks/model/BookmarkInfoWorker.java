/*
 * Singleton worker that parses bookmark info responses with BookmarkInfoXmlParser and stores the
 * resulting BookmarkInfo on the request.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.BookmarkInfo;
import com.nhn.android.nbooks.model.parser.BookmarkInfoXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class BookmarkInfoWorker extends AbstractContentListWorker {

	private static BookmarkInfoWorker instance;

	/**
	 * Created lazily on the first call and reused; the private constructor keeps it the only
	 * instance.
	 */
	public static BookmarkInfoWorker getSingleton() {
		if (instance == null) {
			instance = new BookmarkInfoWorker();
		}

		return instance;
	}

	private BookmarkInfoWorker() {		
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new BookmarkInfoXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// For any other parser type the request is left without a result.
		if (parser instanceof BookmarkInfoXmlParser) {
			BookmarkInfo result = ((BookmarkInfoXmlParser)parser).getResult();
			contentListRequest.setResult(result);
		}
	}
}
