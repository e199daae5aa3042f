/*
 * Builds a UserInfo from SAX element events: tag 5550 opens and closes the builder, and tags 5551,
 * 5552 and 1802 set the nickname, photo URL and id while it is open. getResult never returns null
 * and falls back to an empty UserInfo when no 5550 element closed. Other tags are handled by the
 * ContentXmlParser base class.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.UserInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**사용자 정보 조회 XML Parser 클래스 
 * 
 * UserInfo 데이터 엔트리 생성
 * */
public class UserProfileByCookieXmlParser extends ContentXmlParser
{
	private static final String TAG = "UserProfileByCookieXmlParser";
	
	/**
	 * Public field that stays null until tag 5550 closes; use getResult for a value that is never
	 * null.
	 */
	public UserInfo userInfo;						//사용자 정보 데이터 엔트리
	private UserInfo.Builder userInfoBuilder;		//사용자 정보 빌더

	public UserInfo getResult() {
		// The fallback is a new object on every call, so two calls before any parse return
		// different instances.
		return userInfo == null ? new UserInfo() : userInfo;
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
	public void onElementStart(int tagIndex, Attributes attributes, String tagName) throws SAXException 
	{
		switch (tagIndex) {
		case 5550:	// 사용자 정보
			// A repeated start replaces any builder that was left unfinished.
			userInfoBuilder = new UserInfo.Builder();
			break;
		default:
			super.onElementStart(tagIndex, attributes, tagName);
			break;
		}
	}
	
	@Override
	public void onElementEnd(int tagIndex, String value, String tagName) throws SAXException {
		switch (tagIndex) 
		{
		case 5550:	// 사용자 정보
            if (userInfoBuilder != null) {
            	userInfo = userInfoBuilder.build();
            	// Clearing the builder means nickname, photo or id tags that come after the
            	// closing tag are ignored.
            	userInfoBuilder = null;
            }
            break;
		case 5551:	//닉네임
        	if(userInfoBuilder != null) {
    			userInfoBuilder.setNickname(value);
    		}
        	break;
		case 5552:	//사진URL
        	if(userInfoBuilder != null) {
    			userInfoBuilder.setPhotoUrl(value);
    		}
        	break;
		// This case and the two above it consume their tags even when no builder is open, so the
		// base class never receives them.
		case 1802:	// ID
        	if(userInfoBuilder != null) {
    			userInfoBuilder.setId(value);
    		}
        	break;
    	default:
        	super.onElementEnd(tagIndex, value, tagName);
        	break;
		}
	}
}
