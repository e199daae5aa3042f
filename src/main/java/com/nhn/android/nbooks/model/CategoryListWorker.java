/*
 * Singleton worker that parses the category list response and stores the parser's entry list on
 * the request as its result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.CategoryEntryList;
import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.EventCollection;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.SerialCategory;
import com.nhn.android.nbooks.entry.SpecialCollection;
import com.nhn.android.nbooks.entry.Tab;
import com.nhn.android.nbooks.model.parser.CategoryListXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class CategoryListWorker extends AbstractContentListWorker {

	private static CategoryListWorker instance;

	/**
	 * Created lazily on the first call and reused; the private constructor prevents other
	 * instances.
	 */
	public static CategoryListWorker getSingleton() {
		if (instance == null) {
			instance = new CategoryListWorker();
		}

		return instance;
	}

	private CategoryListWorker() {		
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new CategoryListXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// The suppression covers the generic cast of entryList to the eight-parameter
		// CategoryEntryList, with Tab in two positions and Brand last; the parser cast relies on
		// getContentXmlParser above.
		@SuppressWarnings("unchecked")
		CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand> result =
				((CategoryListXmlParser) parser).entryList;
		contentListRequest.setResult(result);
	}
}
