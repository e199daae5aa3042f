/*
 * Collects devices into a DeviceList as SAX callbacks arrive. Element 805 opens a list builder,
 * and each element 806 opens a device builder that elements 800, 807, 808, 809, 36, 812 and 813
 * fill. The end of 806 adds the finished device to the list. The end of 805, or of 814 after it
 * stores a removable count, builds the list. Elements not handled here, and field elements seen
 * with no device open, go to the base parser.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Device;
import com.nhn.android.nbooks.entry.DeviceList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DeviceListParser extends ContentXmlParser {
	private DeviceList result;
	private DeviceList.Builder deviceListBuilder;
	private Device.Builder devicebuilder;
	/**
	 * Stays 0, or keeps the last parsed value, when element 814 is missing or its text is not an
	 * integer, such as "" or "2.5".
	 */
	private int removableDeviceCount = 0;


	/**
	 * The count is written on every call that has a result. The result is assigned only when 805
	 * or 814 ends with a list builder open, and is null otherwise.
	 */
	public DeviceList getResult() {
		if (result != null) {
			result.setRemovableDeviceCount(removableDeviceCount);
		}
		return result;
	}

	@Override
	protected DefaultHandler getContentHandler() {
		return new ContentXmlHandler(this);
	}

	@Override
	public void onElementStart(int elementType, Attributes attributes, String qName) throws SAXException {
        super.onElementStart(elementType, attributes, qName);
		switch (elementType) {
		case 805:
			deviceListBuilder = new DeviceList.Builder();
			break;
		case 806:
			// A new 806 start replaces any device builder still open and drops the fields already
			// set on it.
			devicebuilder = new Device.Builder();
			break;
		}
	}

	@Override
	public void onElementEnd(int elementType, String contents, String qName) throws SAXException {
		switch (elementType) {
		case 814:
			try {
				removableDeviceCount = Integer.valueOf(contents);
			} catch (NumberFormatException nfe) {}
			// falls through: the removable device count also closes the list
		case 805:
			if(deviceListBuilder != null){
				result = deviceListBuilder.build();
				deviceListBuilder = null;
				return;
			}
			break;
		case 806:
			// A device that ends with no list open is not added, and its builder stays set until
			// the next 806 starts; either way the base parser never sees this end.
			if(deviceListBuilder != null && devicebuilder != null){
				deviceListBuilder.addDevice(devicebuilder.build());
				devicebuilder = null;
			}
			return;
		case 800:
			if(devicebuilder != null){
				devicebuilder.setDeviceId(contents);
				return;
			}
			break;
		case 807:
			if(devicebuilder != null){
				try {
					// Empty or non-numeric text leaves the registration number unset, but the
					// element still counts as handled and skips the base parser.
					devicebuilder.setDeviceRegistrationNo(Integer.valueOf(contents));
				} catch (NumberFormatException nfe) {}
				return;
			}
			break;
		case 808:
			if(devicebuilder != null){
				devicebuilder.setDeviceCode(contents);
				return;
			}
			break;
		case 809:
			if(devicebuilder != null){
				devicebuilder.setDeviceName(contents);
				return;
			}
			break;
		case 36:
			if(devicebuilder != null){
				devicebuilder.setRegistrationDate(contents);
				return;
			}
			break;
		case 812:
			if(devicebuilder != null){
				devicebuilder.setRegPlatform(contents);
				return;
			}
			break;
		case 813:
			if(devicebuilder != null){
				devicebuilder.setRegistrationStore(contents);
				return;
			}
			break;
		default:
            break;
		}		
        super.onElementEnd(elementType, contents, qName);
	}
}
