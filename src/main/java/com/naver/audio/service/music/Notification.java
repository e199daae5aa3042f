/*
 * Notification payload parsed from XML under a notification root element. The text, group code,
 * icon URL and action are optional strings that are null when absent.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="notification")
public class Notification {

	/**
	 * Unlike the other fields, display is required, so a missing display element makes parsing
	 * fail.
	 */
	@Element
	private boolean display;
	@Element(required = false)
	private String title;
	@Element(required = false)
	private String msg;
	@Element(required = false)
	private String groupCode;
	@Element(required = false)
	private String iconUrl;
	@Element(required = false)
	private String action;
	

	public boolean isDisplay() {
		return display;
	}

	public String getTitle() {
		return title;
	}

	public String getAction() {
		return action;
	}

	public String getMsg() {
		return msg;
	}

	public String getGroupCode() {
		return groupCode;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}

	@Override
	public String toString() {
		return "Notification{" +
				"isDisplay=" + display +
				", title='" + title + '\'' +
				", msg='" + msg + '\'' +
				", groupCode=" + groupCode +
				", iconUrl='" + iconUrl + '\'' +
				", action='" + action + '\'' +
				'}';
	}
}
