/*
 * Collects a UserData from SAX element events that arrive as integer tag indexes. Starting tag 1
 * opens a builder, and ending tags 50 and 51 set the adult check flag and the device hash. Ending
 * tag 1 builds the entry that getResult returns. Values that arrive while no builder is open are
 * ignored, and other tags go to the ContentXmlParser base class.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.UserData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**사용자 정보 XML Parser 클래스 
 * 
 * UserData 데이터 엔트리 생성
 * */
public class UserDataXmlParser extends ContentXmlParser{
	
	/**
	 * Public and equal to what getResult returns; it is null until tag 1 closes.
	 */
	public UserData userData;							//사용자 엔트리
	private UserData.Builder userDataBuilder;			//사용자 정보 빌더
	
	public UserData getResult() {
		return userData;
	}

	@Override
	protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
	}

	
	@Override
	public void onDocumentStart() {
		super.onDocumentStart();
	}

	@Override
	public void onDocumentEnd() {
		super.onDocumentEnd();
    }
	
	@Override
	public void onElementStart(int tagIndex, Attributes attributes, String tagName) throws SAXException {
		switch (tagIndex) {
		case 1:	// 사용자 정보
			// A repeated start replaces any builder that was left unfinished.
			userDataBuilder = new UserData.Builder();	// 사용자 정보 엔트리 생성
			break;
	    default:
	        super.onElementStart(tagIndex, attributes, tagName);
	        break;
		}
		
	}

    @Override
    public void onElementEnd(int tagIndex, String value, String tagName) throws SAXException {

        switch (tagIndex) {
	        case 1:	// 사용자 정보
	            if (userDataBuilder != null) {
					// The builder is cleared so that field tags after the closing tag cannot
					// change the built entry.
					userData = userDataBuilder.build();
					userDataBuilder = null;
	            }
	            break;
	        case 50:	// 성인인증 확인
	        	if(userDataBuilder != null) {
        			// Boolean.valueOf gives true only for "true" in any letter case; "1", "yes",
        			// an empty string or null all give false.
        			userDataBuilder.setAdultCheck(Boolean.valueOf(value));
        		}
				break;
	        case 51:	// 기기 해시
	        	if(userDataBuilder != null) {
        			userDataBuilder.setDeviceHash(value);
        		}
				break;
        	default:
            	super.onElementEnd(tagIndex, value, tagName);
            	break;
        }
    }
}
