/*
 * Parses the device registration reply on top of MsgXmlParser. The root element (code 1) creates a
 * RegisterDeviceResult, and code 820 opens a popup-notification section. End tags in that section
 * are offered to a PopupNotificationInfoParsingDelegater together with the builder, the info field
 * and the result. getResult attaches the msg collected by the base class before returning the
 * result.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.PopupNotificationInfo;
import com.nhn.android.nbooks.entry.RegisterDeviceResult;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Device를 등록하기 위해 NBooks Server에 보낸 HTTP Request에 대한 응답 XML 데이터를
 * 파싱하기 위한 클래스
 */
public class RegisterDeviceXmlParser extends MsgXmlParser {
	
	private PopupNotificationInfo popupNotificationInfo;
	
	/**
	 * Created fresh at each code 820 start and passed to the delegater on every later end tag.
	 */
	private PopupNotificationInfo.Builder popupNotificationInfoBuilder;
	
	/**
	 * Device 정보를 파싱한 결과
	 */
	private RegisterDeviceResult result;
	
	/**
	 * 파싱한 Device 등록정보 반환
	 */
	public RegisterDeviceResult getResult() {
		// Copies msg at call time, so the result carries whatever message the base parser holds at
		// that moment.
		result.setMsgData(msg);
		return result;
	}

	private PopupNotificationInfoParsingDelegater popupNotificationInfoParsingDelegater;
    
	@Override
	public void onElementStart(int code, Attributes attributes, String namespace) throws SAXException {
		// The base start handler runs first for every code, including 1 and 820, so MsgXmlParser
		// keeps its own state alongside this class's state.
		super.onElementStart(code, attributes, namespace);
			switch(code) {
			case 1: {
				result = new RegisterDeviceResult();
				break;
			}
			case 820:
				this.popupNotificationInfoParsingDelegater = new PopupNotificationInfoParsingDelegater();
                this.popupNotificationInfoBuilder = new PopupNotificationInfo.Builder();
				break;
			default: {
				break;
			}
		}
	}

	@Override
	public void onElementEnd(int code, String value, String namespace) throws SAXException {
	     // Before any code 820 start there is no delegater, and all end tags go to the base. After
	     // that, a tag reaches the base only when the delegater returns false.
	     if (this.popupNotificationInfoParsingDelegater == null
                 || !this.popupNotificationInfoParsingDelegater.onElementEnd(code, value, namespace,
                         this.popupNotificationInfoBuilder, this.popupNotificationInfo, this.result)) {
             super.onElementEnd(code, value, namespace);
         }
	}
}
