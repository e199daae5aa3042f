/*
 * Extends PushNotificationParser so that the root element (code 1) opens a
 * PushNotiMannerMode.Builder in place of the plain one, and adds the on/off flag and the start and
 * end times to it. The parent still builds and stores the result when code 1 ends, so getResult
 * and getBuilder only narrow the stored types. Start and end times are kept as trimmed strings.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.PushNotiMannerMode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Push Notification의 MannerMode 정보에 대한 서버 응답 데이터에 대응하여
 * 응답 데이터를 파싱하기 위한 클래스
 *
 */
public class PushNotiMannerModeParser extends PushNotificationParser {

    @Override
    public PushNotiMannerMode getResult() {
        // Returns null until a root element has closed.
        return (PushNotiMannerMode) super.getResult();

    }

    @Override
    protected PushNotiMannerMode.Builder getBuilder() {
        return (PushNotiMannerMode.Builder) super.getBuilder();
    }

    @Override
    public void onElementStart(int code, Attributes attributes, String namespace)
            throws SAXException {
        switch(code) {
        case 1:
            // Takes over code 1 from the parent, so the parent never installs its own builder.
            this.setBuilder(new PushNotiMannerMode.Builder());
            break;
        default:
            super.onElementStart(code, attributes, namespace);
        }
    }


    @Override
    public void onElementEnd(int code, String value, String namespace)
            throws SAXException {
        PushNotiMannerMode.Builder builder = getBuilder();
        // With no builder open, every end tag goes straight to the parent, which applies the same
        // check.
        if(builder == null) {
            super.onElementEnd(code, value, namespace);
            return;
        }
        switch(code) {
        case 1701:
            // After trimming, Boolean.valueOf gives true only for "true" in any letter case.
            // Values such as "1" or "on" become false.
            builder.setMannerOnOff(Boolean.valueOf(value.trim()));
            break;
        case 1702:
            builder.setMannerStartTime(value.trim());
            break;
        case 1703:
            builder.setMannerEndTime(value.trim());
            // falls through so the parent parser also sees the end tag
        default:
            super.onElementEnd(code, value, namespace);
        }//switch
    }
}
