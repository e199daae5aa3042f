/*
 * Wraps one dialog as parsed from XML: a display flag, a type string, and optional Toast, Alert,
 * Confirm and BottomLayer payloads. The type string is kept raw, and nothing here checks that it
 * matches the payload that is present.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class Dialog {

	/**
	 * Defaults to false when the element is absent, so isDisplay then returns false.
	 */
	@Element(required = false)
	private boolean display;
	@Element(required = false)
	private String type;
	@Element(required = false)
	private Toast toast;
	@Element(required = false)
	private Alert alert;
	@Element(required = false)
	private Confirm confirm;
	@Element(required = false)
	private BottomLayer bottomLayer;

	public boolean isDisplay() {
		return display;
	}

	public String getType() {
		return type;
	}

	public Toast getToast() {
		return toast;
	}

	public Alert getAlert() {
		return alert;
	}

	public Confirm getConfirm() {
		return confirm;
	}

	public BottomLayer getBottomLayer() {
		return bottomLayer;
	}

	@Override
	public String toString() {
		return "Dialog{" +
				"isDisplay=" + display +
				", type='" + type + '\'' +
				", toast=" + toast +
				", alert=" + alert +
				", confirm=" + confirm +
				", bottomLayer=" + bottomLayer +
				'}';
	}
}
