/*
 * Builds one DeviceId from SAX callbacks routed through ContentXmlHandler. The start of element
 * type 1 opens a DeviceId.Builder, the ends of elements 800, 801 and 802 fill it, and the end of
 * element 1 builds the result and drops the builder. Elements not handled here go to
 * ContentXmlParser, and getResult stays null until element 1 has ended.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.DeviceId;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DeviceIdXmlParser extends ContentXmlParser {
	private static final String TAG = "DeviceIdXmlParser";

    private DeviceId deviceId;

    private DeviceId.Builder builder;

    public DeviceId getResult() {
        return deviceId;
    }

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onElementStart(int elementType, Attributes attributes, String qName) throws SAXException {
        super.onElementStart(elementType, attributes, qName);
        switch (elementType) {
            case 1:
                builder = new DeviceId.Builder();
                break;
        }
    }

    @Override
    public void onElementEnd(int elementType, String contents, String qName) throws SAXException {
		switch (elementType) {
		case 1:
			if (builder != null) {
				deviceId = builder.build();
				// Clearing the builder makes any element ending after this one go to the base
				// parser, so a built value is not changed.
				builder = null;
				return;
			}		
			break;
		case 800:
            if (builder != null) {
				builder.setDeviceId(contents);
				return;
			}			
			break;
		case 801:
			if (builder != null) {
				builder.setDeviceRegDate(contents);
				return;
			}			
			break;	
		case 802:
			if (builder != null) {
				try {
					// Boolean.valueOf gives true only for "true" in any letter case; "Y", "1" and
					// null all give false.
					builder.setDeviceIdUpdateableYN(Boolean.valueOf(contents));
				} catch(Exception ex) {
					DebugLogger.w(TAG, "TAG_DEVICE_ID_UPDATEABLE_YN" + " " + ex.getMessage());
				}
				return;
			}			
			break;		
			
		default:
			break;
		}
		// unhandled elements, and known ones seen without a builder, go to the base parser
        super.onElementEnd(elementType, contents, qName);
    }	

}
