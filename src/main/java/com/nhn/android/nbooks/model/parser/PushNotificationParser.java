/*
 * Parses a push notification response. The root element (code 1) opens a builder, codes 42 and 40
 * set a numeric code and a message, and the root end builds the PushNotification kept for
 * getResult. The builder sits behind protected getBuilder and setBuilder, so a subclass can
 * install a more specific builder and reuse the same build step.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.PushNotification;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Push Notification 정보에 대한 서버 응답 데이터에 대응하여
 * 응답 데이터를 파싱하기 위한 클래스
 */
public class PushNotificationParser extends ContentXmlParser {
	
	/**
	 * Holds the last built notification; a later root element replaces it.
	 */
	private PushNotification pushNoti;
	
	/**
	 * Non-null only between the root start and the root end.
	 */
	private PushNotification.Builder pushNotiBuilder;
	
	/**
	 * 마지막으로 파싱한 Push Notification 정보를 반환한다.
	 */
	public PushNotification getResult() {
		return this.pushNoti;
	}
	
	protected void setBuilder(PushNotification.Builder builder) {
		this.pushNotiBuilder = builder;
	}
	
	protected PushNotification.Builder getBuilder() {
		return this.pushNotiBuilder;
	}


	private static final String TAG = "PushNotificationParser";

	@Override
	protected DefaultHandler getContentHandler() {
	    return new ContentXmlHandler(this);
	}
	
	@Override
	public void onElementStart(int code, Attributes attributes, String namespace) throws SAXException {
		switch(code) {
			case 1:
				this.setBuilder(new PushNotification.Builder());
				break;
			default:
				super.onElementStart(code, attributes, namespace);
		}//switch
	}

	@Override
	public void onElementEnd(int code, String value, String namespace) throws SAXException {
		PushNotification.Builder builder = this.getBuilder();
		// With no root open, none of the cases below apply, and the tag goes to ContentXmlParser.
		if(builder == null) {
			super.onElementEnd(code, value, namespace);
			return;
		}
		switch(code) {
			case 1:
				this.pushNoti = builder.build();
				// Clearing the builder makes end tags after the root fall through to the base
				// class.
				this.setBuilder(null);
				break;
			case 42: //Integer!
                try {
                    // Trimming lets " 200\n" parse as 200. A value that still is not an integer is
                    // logged at error level with its raw content, and the code stays unset.
                    builder.setCode(Integer.valueOf(value.trim()));
                } catch (NumberFormatException e) {
                    //서버 응답 오류 또는 데이터 타입 변경 시, 이 부분에서 로그를 확인해야 할 것으로 보인다.
                    DebugLogger.e(TAG, "NumberFormatException : " + e.getMessage());
                    DebugLogger.e(TAG, "code=42");
                    DebugLogger.e(TAG, "content=" + value);
                }
                break;
			case 40:
				builder.setMsg(value.trim());
				break;
			default:
				super.onElementEnd(code, value, namespace);
		}//switch
	}
}
