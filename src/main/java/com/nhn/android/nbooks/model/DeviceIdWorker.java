/*
 * Retrieves a device ID. A new DeviceIdXmlParser parses the response and its getResult value is
 * stored on the request; instances are created directly.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.DeviceId;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.DeviceIdXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class DeviceIdWorker extends AbstractContentListWorker {

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new DeviceIdXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser,
			ContentListRequest request) {
		// Any other parser type is ignored without logging, which leaves the result unset.
		if (parser instanceof DeviceIdXmlParser) {
			DeviceId id = ((DeviceIdXmlParser)parser).getResult();
			request.setResult(id);
		}
	}

}
