/*
 * Parses a device registration status response into a DeviceRegistrationStatusResult. The start of
 * element 1 creates both the result and a status builder. Elements 803, 804, 810, 811 and 812 fill
 * that builder, and the end of element 1 builds the status into the result. From the start of
 * element 820, a PopupNotificationInfoParsingDelegater with its own builder is offered every
 * element end this class does not consume. Only what it declines reaches the base parser.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.DeviceRegistrationStatus;
import com.nhn.android.nbooks.entry.DeviceRegistrationStatusResult;
import com.nhn.android.nbooks.entry.PopupNotificationInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DeviceRegistrationStatusParser extends ContentXmlParser {

    private DeviceRegistrationStatusResult result;
    private DeviceRegistrationStatus deviceRegistrationStatus;
    private DeviceRegistrationStatus.Builder builder;
    private PopupNotificationInfo popupNotificationInfo;
    private PopupNotificationInfo.Builder popupNotificationInfoBuilder;

    private PopupNotificationInfoParsingDelegater popupNotificationInfoParsingDelegater;

    /**
     * Null until element 1 starts; it holds a status only after element 1 ends.
     */
    public DeviceRegistrationStatusResult getResult() {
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
            case 1:
                result = new DeviceRegistrationStatusResult();
                builder = new DeviceRegistrationStatus.Builder();
                break;
            case 820:
                // Both are replaced on each 820 start and kept afterwards, so the delegater is
                // offered every later unconsumed end, not only the ends inside 820.
                popupNotificationInfoParsingDelegater = new PopupNotificationInfoParsingDelegater();
                popupNotificationInfoBuilder = new PopupNotificationInfo.Builder();

                break;
        }
    }

    @Override
    public void onElementEnd(int elementType, String contents, String qName) throws SAXException {
        switch (elementType) {
            case 1:
                // builder is only ever set together with result, so a non-null builder means
                // result is non-null here.
                if (builder != null) {
                    deviceRegistrationStatus = builder.build();
                    result.setDeviceRegistrationStatus(deviceRegistrationStatus);
                    builder = null;
                    return;
                }
                break;
            case 803:
                if (builder != null) {
                    // Boolean.valueOf gives false for anything but "true" in any case, null
                    // included.
                    builder.setRegisteredDevice(Boolean.valueOf(contents));
                    return;
                }
                break;
            case 804:
                if (builder != null) {
                    builder.setRegistrationAvailable(Boolean.valueOf(contents));
                    return;
                }
                break;
            case 810:
                if (builder != null) {
                    builder.setNotiMessage(contents);
                    return;
                }
                break;
            case 811:
                if (builder != null) {
                    builder.setDeviceMessage(contents);
                    return;
                }
                break;
            case 812:
                if (builder != null) {
                    builder.setRegistrationStore(contents);
                    return;
                }
                break;
        }
        // Unconsumed ends include handled elements that arrive after the builder is cleared. The
        // delegater's boolean reply decides whether super runs.
        if (!(popupNotificationInfoParsingDelegater != null && popupNotificationInfoParsingDelegater.onElementEnd(elementType, contents, qName, popupNotificationInfoBuilder, popupNotificationInfo, result))) {
            super.onElementEnd(elementType, contents, qName);
        }
    }
}
