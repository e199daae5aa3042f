/*
 * Short message payload parsed from XML, with optional message and style strings that are null
 * when their elements are missing.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class Toast {
	@Element(required = false)
	private String msg;
	@Element(required = false)
	private String style;


	public String getMsg() {
		return msg;
	}

	public String getStyle() {
		return style;
	}

	@Override
	public String toString() {
		return "Toast{" +
				"msg='" + msg + '\'' +
				", style='" + style + '\'' +
				'}';
	}

}
