/*
 * Singleton worker that parses an author search's content list and stores the parsed data on the
 * request as the result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.AuthorSearchContentListData;
import com.nhn.android.nbooks.model.parser.AuthorSearchContentListXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class AuthorSearchContentListWorker extends AbstractContentListWorker {

	private static AuthorSearchContentListWorker instance;

	/**
	 * Created on the first call and reused; the private constructor keeps it the only instance.
	 */
	public static AuthorSearchContentListWorker getSingleton() {
		if (instance == null) {
			instance = new AuthorSearchContentListWorker();
		}

		return instance;
	}

	private AuthorSearchContentListWorker() {		
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new AuthorSearchContentListXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// Casts without a type check; getContentXmlParser above supplies that parser type.
		AuthorSearchContentListData result = ((AuthorSearchContentListXmlParser)parser).contentList;
		contentListRequest.setResult(result);
	}
}
