/*
 * Singleton worker that parses author list responses with AuthorListXmlParser and stores the
 * resulting AuthorList on the request.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.AuthorList;
import com.nhn.android.nbooks.model.parser.AuthorListXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class AuthorListWorker extends AbstractContentListWorker {

	private static AuthorListWorker instance;

	/**
	 * Created lazily on the first call and reused; the private constructor keeps it the only
	 * instance.
	 */
	public static AuthorListWorker getSingleton() {
		if (instance == null) {
			instance = new AuthorListWorker();
		}

		return instance;
	}

	private AuthorListWorker() {		
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new AuthorListXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// For any other parser type the request is left without a result.
		if (parser instanceof AuthorListXmlParser) {
			AuthorList result = ((AuthorListXmlParser)parser).getResult();
			contentListRequest.setResult(result);
		}
	}
}
