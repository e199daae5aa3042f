/*
 * Parses a preload content list and stores the resulting Content entries as the request result.
 * There is no singleton, so callers create their own instances.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.model.parser.ContentListXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.PreloadContentListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class PreloadContentListWorker extends AbstractContentListWorker {
	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new PreloadContentListXmlParser();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
        // Reads entryList through the ContentListXmlParser type, so this works only while the
        // parser from getContentXmlParser is a ContentListXmlParser.
        EntryList<Content> entryList = ((ContentListXmlParser)parser).entryList;
        contentListRequest.setResult(entryList);
	}
}
