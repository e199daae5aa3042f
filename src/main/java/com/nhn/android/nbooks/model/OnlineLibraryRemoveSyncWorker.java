/*
 * Parses a remove-sync reply with OnlineLibraryRemoveSyncXmlParser and sets its
 * OnlineLibraryRemoveSyncListData as the request result. There is no singleton, so callers
 * construct their own worker.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.OnlineLibraryRemoveSyncListData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.OnlineLibraryRemoveSyncXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class OnlineLibraryRemoveSyncWorker extends AbstractContentListWorker {
	@Override
	protected ContentXmlParser getContentXmlParser() {
        return new OnlineLibraryRemoveSyncXmlParser();
	}

    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
       // The cast holds only while getContentXmlParser keeps returning this parser type.
       OnlineLibraryRemoveSyncListData entryList = ((OnlineLibraryRemoveSyncXmlParser) parser).getResult();
       contentListRequest.setResult(entryList);
    }
}
