/*
 * Obtains device registration status. A new DeviceRegistrationStatusParser handles each response,
 * and its getResult value becomes the request result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.DeviceRegistrationStatusParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class DeviceRegistrationStatusWorker extends AbstractContentListWorker {

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new DeviceRegistrationStatusParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// A null parser or one of another type falls through silently, so setResult is not called.
		if (parser != null && parser instanceof DeviceRegistrationStatusParser) {
			DeviceRegistrationStatusParser status = (DeviceRegistrationStatusParser)parser;
			request.setResult(status.getResult());
		}			
	}

}
