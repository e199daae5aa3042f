/*
 * Button description parsed from XML, with optional text and action strings that are null when
 * their elements are absent.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class Button {
	
	@Element(required = false)
	private String text;
	@Element(required = false)
	private String buttonAction;
	
	public String getText() {
		return text;
	}
	
	public String getButtonAction() {
		return buttonAction;
	}
	
	@Override
	public String toString() {
		return "Button{" +
				"buttonAction='" + buttonAction + '\'' +
				'}';
	}
}
