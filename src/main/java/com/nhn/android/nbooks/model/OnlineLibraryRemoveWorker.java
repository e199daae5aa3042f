/*
 * Turns the reply into OnlineLibraryRemoveMsgData through OnlineLibraryRemoveMsgXmlParser and
 * stores it as the request result. There is no shared instance, so each caller builds its own.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.OnlineLibraryRemoveMsgData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.OnlineLibraryRemoveMsgXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

/**
 * this class is for removed data information
 * from online library.
 */
public class OnlineLibraryRemoveWorker extends AbstractContentListWorker {
	@Override
	protected ContentXmlParser getContentXmlParser() {
        return new OnlineLibraryRemoveMsgXmlParser();
	}

    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
       // The parser here must be the one getContentXmlParser returned. Any other type throws
       // ClassCastException.
       OnlineLibraryRemoveMsgData entryList = ((OnlineLibraryRemoveMsgXmlParser) parser).getResult();
       contentListRequest.setResult(entryList);
    }

}
