/*
 * Singleton worker that parses an author search's author list and stores the parsed data on the
 * request as the result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.AuthorSearchAuthorListData;
import com.nhn.android.nbooks.model.parser.AuthorSearchAuthorListXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class AuthorSearchAuthorListWorker extends AbstractContentListWorker {

	private static AuthorSearchAuthorListWorker instance;

	/**
	 * Created on the first call and reused; the private constructor keeps it the only instance.
	 */
	public static AuthorSearchAuthorListWorker getSingleton() {
		if (instance == null) {
			instance = new AuthorSearchAuthorListWorker();
		}

		return instance;
	}

	private AuthorSearchAuthorListWorker() {		
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new AuthorSearchAuthorListXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// Casts without a type check; getContentXmlParser above supplies that parser type.
		AuthorSearchAuthorListData result = ((AuthorSearchAuthorListXmlParser)parser).authorSearchAuthorListData;
		
		contentListRequest.setResult(result);
	}
}
