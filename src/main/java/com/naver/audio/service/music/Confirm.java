/*
 * Confirmation payload parsed from XML, with a title, a message and two separate Button elements
 * for the OK and cancel choices. Each part is optional and null when its element is missing.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class Confirm {
	@Element(required = false)
	private String title;
	@Element(required = false)
	private String msg;
	@Element(required = false)
	private Button okButton;
	@Element(required = false)
	private Button cancelButton;
	
	public String getTitle() {
		return title;
	}
	public String getMsg() {
		return msg;
	}
	public Button getOkButton() {
		return okButton;
	}
	public Button getCancelButton() {
		return cancelButton;
	}
	
	@Override
	public String toString() {
		return "Confirm{" +
				"title='" + title + '\'' +
				", msg='" + msg + '\'' +
				", okButton=" + okButton +
				", cancelButton=" + cancelButton +
				'}';
	}
}
