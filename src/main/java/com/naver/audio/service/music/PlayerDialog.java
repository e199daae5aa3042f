/*
 * Player dialog payload parsed from XML, with a display flag and type, message and link strings.
 * Every element is optional.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class PlayerDialog {

	/**
	 * Stays false when the element is absent.
	 */
	@Element(required = false)
	private boolean display;
	@Element(required = false)
	private String type;
	@Element(required = false)
	private String msg;
	@Element(required = false)
	private String link;

	public boolean isDisplay() {
		return display;
	}

	public String getType() {
		return type;
	}

	public String getMsg() {
		return msg;
	}

	public String getLink() {
		return link;
	}

	@Override
	public String toString() {
		return "PlayerDialog{" +
				"isDisplay=" + display +
				", type='" + type + '\'' +
				", msg='" + msg + '\'' +
				", link='" + link + '\'' +
				'}';
	}
}
