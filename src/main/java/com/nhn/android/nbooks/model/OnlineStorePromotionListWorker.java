/*
 * Loads the online store promotion list. OnlineStorePromotionListXmlParser reads the reply, and
 * its entryList, which pairs Content entries with PromotionSlotList data, becomes the request
 * result. getSingleton returns the one lazily built instance, and the private constructor blocks
 * any other.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.DoubleEntryList;
import com.nhn.android.nbooks.entry.PromotionSlotList;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.OnlineStorePromotionListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class OnlineStorePromotionListWorker extends AbstractContentListWorker {

	private static OnlineStorePromotionListWorker instance;

	public static OnlineStorePromotionListWorker getSingleton() {
		if (instance == null) {
			instance = new OnlineStorePromotionListWorker();
		}

		return instance;
	}

	private OnlineStorePromotionListWorker() {
	}

	@Override
    protected ContentXmlParser getContentXmlParser() {
		return new OnlineStorePromotionListXmlParser();
	}

	@SuppressWarnings("unchecked")
	@Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
        // The parser's entryList field is passed on directly as the result.
        DoubleEntryList<Content,PromotionSlotList> entryList= ((OnlineStorePromotionListXmlParser) parser).entryList;
        contentListRequest.setResult(entryList);
	}
}
