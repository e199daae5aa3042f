/*
 * Builds one NudgingNotification from a SAX-parsed response. A builder is created when index 1
 * opens, filled from indexed child ends, and built into the result when index 1 closes. getResult
 * returns that result.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.NudgingNotification;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NudgingNotificationXmlParser extends ContentXmlParser {

	private NudgingNotification notification;
	
	private NudgingNotification.Builder notificationBuilder;

	public NudgingNotification getResult() {
		return notification;
	}

	@Override
	protected DefaultHandler getContentHandler() {
		return new ContentXmlHandler(this);
	}

	public void onElementStart(int index, Attributes attributes, String namespaceURI) throws SAXException {
		switch (index) {
		case 1:
			notificationBuilder = new NudgingNotification.Builder();
			break;
		}
		// The parent parser still sees every start, including index 1.
		super.onElementStart(index, attributes, namespaceURI);
	}

	public void onElementEnd(int index, String value, String name) throws SAXException {
		// While the builder exists, every end is consumed here. Indices with no case are simply
		// ignored and never reach the parent. Only ends that arrive with no builder go to super.
		if (notificationBuilder != null) {
			switch (index) {
			case 1:
				notification = notificationBuilder.build();
				notificationBuilder = null;
				break;
			case 4:
				notificationBuilder.setTitle(value);
				break;

			case 5841:
				notificationBuilder.setPushImageUrl(value);
				break;
				
			case 5842:
				notificationBuilder.setTitleImageUrl(value);
				break;
				
			case 2500:
				notificationBuilder.setMessage(value);
				break;
				
			case 2501:
				notificationBuilder.setUrl(value);
				break;
					
			}
		
		} else {
			super.onElementEnd(index, value, name);
		}
	}

}
