/*
 * Gets the device list. Each parse uses a new DeviceListParser, and its getResult value is put on
 * the request as the result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.DeviceListParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class DeviceListWorker extends AbstractContentListWorker {

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new DeviceListParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// A null parser or one of another type is skipped, so nothing is set on the request here.
		if (parser != null && parser instanceof DeviceListParser) {
			DeviceListParser deviceListParser = (DeviceListParser)parser;
			request.setResult(deviceListParser.getResult());
		}
	}

}
