/*
 * Builds the touch area for a selection handle: 80 × scale wide, centred on the anchor x, reaching
 * 67 × scale past the anchor on the handle's side and 13 × scale on the other side.
 */
package com.naver.epub.selection;

public class SelectionGrabber {
	/**
	 * The area reaches 13 above the anchor and 67 below it, so at scale 1 an anchor at y 100 gives
	 * 87 to 167.
	 */
	public static SelectionRect endGrabber(float xAnchor, float yAnchor,
			float scale) {
		float width = 40.0f * scale;
		return new SelectionRect(xAnchor - width, yAnchor - 13.0f * scale,
				xAnchor + width, yAnchor + 67.0f * scale);
	}

	public static SelectionRect startGrabber(float xAnchor, float yAnchor,
			float scale) {
		float width = 40.0f * scale;
		return new SelectionRect(xAnchor - width, yAnchor - 67.0f * scale,
				xAnchor + width, yAnchor + 13.0f * scale);
	}
}
