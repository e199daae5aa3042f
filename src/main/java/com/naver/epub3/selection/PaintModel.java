/*
 * Wraps an Android Paint set to a color and alpha; setAlpha runs after setColor because setColor
 * also sets alpha from the color's own alpha byte.
 */
package com.naver.epub3.selection;

import android.graphics.Paint;

public class PaintModel {
	private Paint paint;

	public PaintModel(int color, int alpha) {
		paint = new Paint();
		paint.setColor(color);
		paint.setAlpha(alpha);
	}

	public Paint paint() {
		return paint;
	}
}
