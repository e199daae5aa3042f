/*
 * Singleton worker that parses a list of an author's other contents and stores it on the request
 * as the result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.AuthorOtherContentsList;
import com.nhn.android.nbooks.model.parser.AuthorOtherContentsListXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class AuthorOtherContentsListWorker extends AbstractContentListWorker {

	private static AuthorOtherContentsListWorker instance;

	/**
	 * Created on the first call and reused; the private constructor keeps it the only instance.
	 */
	public static AuthorOtherContentsListWorker getSingleton() {
		if (instance == null) {
			instance = new AuthorOtherContentsListWorker();
		}

		return instance;
	}

	private AuthorOtherContentsListWorker() {		
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new AuthorOtherContentsListXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// Casts without a type check; getContentXmlParser above supplies that parser type.
		AuthorOtherContentsList result = ((AuthorOtherContentsListXmlParser)parser).otherContentList;
		contentListRequest.setResult(result);
	}
}
