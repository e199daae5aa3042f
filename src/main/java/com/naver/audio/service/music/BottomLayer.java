/*
 * Bottom-layer message parsed from XML, with a message, title, style and nested Button. Each is
 * optional and null when missing, and style is kept as the raw string.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class BottomLayer {
	@Element(required = false)
	private String msg;
	@Element(required = false)
	private String title;
	@Element(required = false)
	private Button button;
	@Element(required = false)
	private String style;


	public String getMsg() {
		return msg;
	}

	public String getTitle() {
		return title;
	}

	public Button getButton() {
		return button;
	}

	public String getStyle() {
		return style;
	}

	@Override
	public String toString() {
		return "BottomLayer{" +
				"msg='" + msg + '\'' +
				", title='" + title + '\'' +
				", button=" + button +
				", style='" + style + '\'' +
				'}';
	}
}
