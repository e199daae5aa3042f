/*
 * Alert payload parsed from XML. The title, message and button are all optional and stay null when
 * their elements are absent.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class Alert {
	@Element(required = false)
	private String title;
	@Element(required = false)
	private String msg;
	@Element(required = false)
	private Button button;
	
	public String getTitle() {
		return title;
	}
	public String getMsg() {
		return msg;
	}
	public Button getButton() {
		return button;
	}
	@Override
	public String toString() {
		return "Alert{" +
				"title='" + title + '\'' +
				", msg='" + msg + '\'' +
				", button=" + button +
				'}';
	}
}
